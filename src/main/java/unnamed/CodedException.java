package unnamed;

/**
 * Exception with a cause and a numeric code.
 */
public class CodedException extends Exception {
    public final int code;

    /**
     * The exception's message is the cause's toString, as Exception(Throwable) sets it.
     */
    public CodedException(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }
}
