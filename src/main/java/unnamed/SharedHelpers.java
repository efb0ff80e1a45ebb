/*
 * Each check returns its argument unchanged when it passes, so a caller can check and assign in
 * one expression.
 */
package unnamed;

/**
 * Argument checks.
 */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            // Zero passes, and -1 gives e.g. "count cannot be negative but was: -1".
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /** Throws if any of the first length elements is null. */
    public static Object[] checkElementsNotNull(int length, Object[] array) {
        // Only indices below length are checked, so the array must hold at least length elements.
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }
}
