package unnamed;

import android.net.Uri;

import java.util.Map;

/**
 * Values of a DataSourceRequest to build another from (DataSourceRequest.toBuilder).
 */
public final class DataSourceBuilder {
    /**
     * Public mutable fields with no checks; objects are null and numbers 0 until set.
     */
    public Uri uri;
    public long position;
    public int httpMethod;
    public byte[] httpBody;
    public Map httpRequestHeaders;
    public long offset;
    public long length;
    public String key;
    public int flags;
}
