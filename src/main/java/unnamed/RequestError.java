package unnamed;

/**
 * Error of a request, caused by a throwable.
 */
public class RequestError extends Exception {
    /**
     * Cause only: getMessage() gives the cause's toString(), or null when the cause is null.
     */
    public RequestError(Throwable cause) {
        super(cause);
    }
}
