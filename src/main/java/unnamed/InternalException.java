package unnamed;

/**
 * Thrown on an internal failure while handling a request.
 */
public class InternalException extends Exception {
}
