/*
 * Lists every entry of one directory as a List, closing the directory stream on both the success
 * and the failure path.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public abstract class FileUtils extends DescriptorUtils {
    public static List listFiles(Path path) throws IOException {
        // The "*" glob matches every entry of this directory only, without descending into
        // subdirectories.
        DirectoryStream<Path> newDirectoryStream = Files.newDirectoryStream(path, "*");
        List list;
        try {
            list = kotlin.collections.CollectionsKt.toList(newDirectoryStream);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                kotlin.io.CloseableKt.closeFinally(newDirectoryStream, th);
            }
        }
        kotlin.io.CloseableKt.closeFinally(newDirectoryStream, null);
        return list;
    }
}
