package unnamed;

/**
 * Collects the settings of a RequestConfig; every setting starts off (false, 0 retries).
 */
public final class RequestConfigBuilder {
    public boolean enabled;
    public boolean cached;
    public boolean strict;
    public int retryCount;

    public RequestConfig build() {
        // Each call returns a new RequestConfig that is handed this builder.
        return new RequestConfig(this);
    }
}
