/*
 * Callback with boolean-returning hooks for a result payload and for an exception.
 */
package unnamed;

public interface ResultHandler {
    boolean onException(Exception exception);

    boolean onResult(ResultPayload payload);
}
