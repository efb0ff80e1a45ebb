/*
 * Immutable description of one data read: URI, position and offset, length, HTTP method, optional
 * body and headers, key and flags. The constructor checks the numeric ranges and copies headers
 * into a read-only map; toBuilder hands every field to a DataSourceBuilder for edited copies, and
 * toString gives a one-line summary.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.MediaLibraryInfo;
import androidx.media3.common.util.Assertions;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DataSourceRequest {

    public static final int MODULE_VERSION;

    static {
        // Loading the class registers the module name with the media library.
        MODULE_VERSION = 0;
        MediaLibraryInfo.registerModule("media3.datasource");
    }

    public final int httpMethod;
    public final String key;
    public final byte[] httpBody;
    public final Uri uri;
    public final Map httpRequestHeaders;
    public final long position, offset, length;
    public final int flags;

    public DataSourceRequest(
            Uri uri, long position, int httpMethod, byte[] httpBody, Map httpRequestHeaders, long offset, long length, String key, int flags) {
        // position may be negative as long as offset makes up for it; length must be positive,
        // with -1 the only other value accepted.
        Assertions.checkArgument(position + offset >= 0);
        Assertions.checkArgument(offset >= 0);
        Assertions.checkArgument(length > 0 || length == -1);

        this.uri = Assertions.checkNotNull(uri);
        this.position = position;
        this.httpMethod = httpMethod;
        // Null and empty bodies both end up stored as null.
        this.httpBody = (httpBody != null && httpBody.length != 0) ? httpBody : null;
        // Copied, so later changes to the caller's map don't show here; a null map throws from the
        // HashMap constructor.
        this.httpRequestHeaders = Collections.unmodifiableMap(new HashMap<>(httpRequestHeaders));
        this.offset = offset;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }

    public DataSourceBuilder toBuilder() {
        DataSourceBuilder requestBuilder = new DataSourceBuilder();
        requestBuilder.uri = uri;
        requestBuilder.position = position;
        requestBuilder.httpMethod = httpMethod;
        // The body array and header map are passed by reference, not copied.
        requestBuilder.httpBody = httpBody;
        requestBuilder.httpRequestHeaders = httpRequestHeaders;
        requestBuilder.offset = offset;
        requestBuilder.length = length;
        requestBuilder.key = key;
        requestBuilder.flags = flags;
        return requestBuilder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("DataSpec[");
        // Method codes 1, 2 and 3 print GET, POST and HEAD; any other reaches Errors.unreachable
        // and, if that returns, toString yields null.
        switch (httpMethod) {
            case 1:
                builder.append("GET");
                break;
            case 2:
                builder.append("POST");
                break;
            case 3:
                builder.append("HEAD");
                break;
            default:
                Errors.unreachable();
                return null;
        }
        // Prints offset, not position; with offset 0, length -1 and no key this gives
        // "DataSpec[GET uri, 0, -1, null, " before the flags.
        builder.append(" ").append(uri).append(", ").append(offset).append(", ").append(length)
                .append(", ").append(key).append(", ");
        return StringHelper.finish(flags, "]", builder);
    }

}
