package unnamed;

/**
 * Sink that a BaseReader hands what it reads to.
 */
public interface ReaderSink {
}
