package unnamed;

/**
 * Sums the lengths of the parts of a string, to size a StringBuilder ahead.
 */
public final class StringSizes {
    private StringSizes() {
    }

    public static int total(int... lengths) {
        int total = 0;
        for (int length : lengths) {
            total += length;
        }
        return total;
    }
}
