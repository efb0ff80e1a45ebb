package unnamed;

/**
 * Thrown when a request handled by an AsyncRequestHandler fails.
 */
public class RequestFailedException extends Exception {
}
