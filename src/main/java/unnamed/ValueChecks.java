package unnamed;

/**
 * Checks on the values that suppliers give.
 */
public final class ValueChecks {
    private ValueChecks() {
    }

    /** Throws a NullPointerException when a supplier has no value to give. */
    public static void ensurePresent(Object value) {
        // Only null throws; empty strings or zero values pass.
        if (value == null) {
            throw new NullPointerException("The supplier has no value");
        }
    }
}
