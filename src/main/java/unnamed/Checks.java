/*
 * Static guards that return their argument unchanged when it is valid, so a call can wrap a value
 * inline.
 */
package unnamed;

/**
 * Precondition checks.
 */
public final class Checks {
    private Checks() {
    }

    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            // Thrown without a message.
            throw new NullPointerException();
        }
        return reference;
    }

    /** Throws when the radix is outside Character.MIN_RADIX..Character.MAX_RADIX. */
    public static int checkRadix(int radix) {
        // Character.MIN_RADIX is 2 and MAX_RADIX is 36, so 10 and 16 pass while 1 or 37 throw.
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range "
                    + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }
}
