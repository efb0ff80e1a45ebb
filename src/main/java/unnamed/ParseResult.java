package unnamed;

/**
 * What a StreamParser makes of a stream.
 */
public interface ParseResult {
}
