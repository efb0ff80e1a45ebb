package unnamed;

/**
 * Precondition checks.
 */
public final class Checks {
    private Checks() {
    }

    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
