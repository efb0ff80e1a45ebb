package unnamed;

/**
 * Thrown when data holds a field that the reader does not know.
 */
public class UnknownFieldException extends IllegalArgumentException {
    /**
     * Unchecked through IllegalArgumentException, so readers need no throws clause.
     */
    public UnknownFieldException(String message) {
        super(message);
    }
}
