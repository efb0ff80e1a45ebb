/*
 * Wraps a caught throwable as a RequestError by passing it to the parent.
 */
package unnamed;

public final class ErrorWrapper extends RequestError {
    public ErrorWrapper(Throwable th) {
        super(th);
    }
}
