package unnamed;

/**
 * Callback that a ConfigHolder may hold.
 */
public interface ConfigCallback {
}
