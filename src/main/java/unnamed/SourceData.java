package unnamed;

/**
 * The data that a SourceWrapper wraps.
 */
public interface SourceData {
}
