/*
 * Immutable, GET-only read request holding a URI, read-only headers, start position, length and
 * flags; the constructor checks ranges and copies headers, and toString sizes its builder up
 * front.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MediaDataSpec {

    public static final int MODULE_VERSION;

    static {
        MODULE_VERSION = 0;
        ModuleRegistry.register("media3.datasource");
    }

    public final Uri uri;

    public final Map httpRequestHeaders;

    public final long position;

    public final long length;

    public final int flags;

    public MediaDataSpec(Uri uri, long position, long length) {
        // No headers and flags 0.
        this(uri, Collections.emptyMap(), position, length, 0);
    }

    public MediaDataSpec(Uri uri, Map headers, long position, long length, int flags) {
        Checks.checkArgument(position >= 0);
        Checks.checkArgument(position >= 0);
        // Only -1 is accepted below 1.
        Checks.checkArgument(length > 0 || length == -1);
        // Throws NullPointerException for a null uri before anything is stored.
        uri.getClass();
        this.uri = uri;
        this.httpRequestHeaders = Collections.unmodifiableMap(new HashMap(headers));
        this.position = position;
        this.length = length;
        this.flags = flags;
    }

    public String toString() {
        String uriString = this.uri.toString();
        long position = this.position;
        long length = this.length;
        int flags = this.flags;
        // Fixed text adds 26 chars to the URI and digit lengths; uri "a", position 0, length -1,
        // flags 0 gives 1+15+1+2+2+8+1+1 = 31.
        StringBuilder sb = new StringBuilder(uriString.length() + 15 + String.valueOf(position).length() + 2 + String.valueOf(length).length() + 8 + String.valueOf(flags).length() + 1);
        StringHelpers.appendStrings(sb, "DataSpec[GET ", uriString, ", ");
        sb.append(position);
        StringHelpers.appendWithLong(sb, ", ", length, ", null, ");
        return StringBuilders.appendAndBuild(flags, "]", sb);
    }
}
