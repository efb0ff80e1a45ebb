/*
 * UnknownFieldException subtype that only passes its message to the parent constructor.
 */
package unnamed;

public final class StringException extends UnknownFieldException {
    public StringException(String message) {
        super(message);
    }
}
