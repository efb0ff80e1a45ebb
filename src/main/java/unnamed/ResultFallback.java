package unnamed;

/**
 * What a ResultHolder2 holds in place of a value and its handler.
 */
public interface ResultFallback {
}
