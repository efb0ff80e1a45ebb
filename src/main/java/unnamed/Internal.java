package unnamed;

/**
 * Failures of the merged classes.
 */
public final class Internal {
    private Internal() {
    }

    /** Throws an IllegalStateException with the message. */
    public static void fail(String message) {
        // Unchecked, so callers need no throws clause; this never returns normally.
        throw new IllegalStateException(message);
    }
}
