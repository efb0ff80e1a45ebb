/*
 * Holds four request settings copied once from a builder. Its fields are final, so later changes
 * to the builder don't reach an existing instance.
 */
package unnamed;

public final class RequestConfig {
    public final boolean enabled;
    public final boolean cached;
    public final boolean strict;
    public final int retryCount;

    static {
        new RequestConfigBuilder().build();
    }

    /**
     * Copies the builder's values.
     *
     * @param builder the source builder
     */
    public RequestConfig(RequestConfigBuilder builder) {
        this.enabled = builder.enabled;
        this.cached = builder.cached;
        this.strict = builder.strict;
        this.retryCount = builder.retryCount;
    }
}
