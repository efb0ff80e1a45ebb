package unnamed;

/**
 * Messages for a position outside a list of the given size.
 */
public final class BoundsMessages {
    private BoundsMessages() {
    }

    /**
     * A negative index gets the first message; any other, e.g. 5 of size 3, the second.
     */
    public static String positionMessage(int index, int size, String name) {
        if (index < 0) {
            return name + " (" + index + ") must not be negative";
        }
        return name + " (" + index + ") must not be greater than size (" + size + ")";
    }
}
