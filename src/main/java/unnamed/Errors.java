package unnamed;

/**
 * Fails on a branch that should never be reached.
 */
public final class Errors {
    private Errors() {
    }

    /**
     * Always throws, with no message.
     */
    public static void unreachable() {
        throw new IllegalStateException();
    }
}
