package unnamed;

/**
 * Where an OptionalValue takes its value from when it has none.
 */
public interface FallbackSource {
}
