/*
 * Closeable byte source that reports end of input, reads into a buffer range, rewinds, and gives
 * its size and position.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public interface RandomAccessSource extends Closeable {
    boolean isEof() throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    void rewind();

    long getSize();

    long position();
}
