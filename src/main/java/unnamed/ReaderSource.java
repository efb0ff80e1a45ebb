package unnamed;

/**
 * Source that a BaseReader reads from.
 */
public interface ReaderSource {
}
