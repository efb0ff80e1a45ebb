package unnamed;

/**
 * Holds the {@link AdsFlag} related to rendering.
 */
public abstract class RenderingConfig {

    /**
     * Rendering timeout in milliseconds, 60 seconds by default.
     */
    public static final AdsFlag RENDERING_TIMEOUT_MS =
            AdsFlag.longFlag(60000L, "gads:rendering:timeout_ms");
}
