/*
 * An IllegalStateException subtype that only passes its message to the parent.
 */
package unnamed;

public final class StateException extends IllegalStateException {
    public StateException(String message) {
        super(message);
    }
}
