package unnamed;

/**
 * Source of the configuration that a ConfigHolder holds.
 */
public interface ConfigSource {
}
