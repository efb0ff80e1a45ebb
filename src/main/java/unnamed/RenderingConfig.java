package unnamed;

/**
 * Holds the {@link ConfigFlag} related to rendering.
 */
public abstract class RenderingConfig {

    /**
     * Rendering timeout in milliseconds, 60 seconds by default.
     */
    public static final ConfigFlag RENDERING_TIMEOUT_MS =
            ConfigFlag.longFlag(60000L, "gads:rendering:timeout_ms");
}
