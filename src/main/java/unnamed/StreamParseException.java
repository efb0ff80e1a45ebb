package unnamed;

/**
 * Thrown by a StreamParser when the stream's content is not what it expects.
 */
public class StreamParseException extends Exception {
}
