package unnamed;

/**
 * Small string and enum helpers shared by generated code.
 */
public final class StringBuilderFactory {

    private StringBuilderFactory() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String first, int second, String third, int fourth, String fifth) {
        // The ints are appended as decimal text: ("a", 1, "b", 2, "c") gives a1b2c.
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * The values 1 to count of an enum held as ints, in order.
     */
    public static int[] allocate(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            // Values start at 1, not 0: count 3 gives [1, 2, 3], and count 0 gives an empty array.
            values[i] = i + 1;
        }
        return values;
    }

    /** The capacity for a builder of parts of the given lengths. */
    public static int totalLength(int... lengths) {
        int total = 0;
        for (int length : lengths) {
            // Example: lengths 3, 4 and 5 give 12, and no lengths give 0.
            total += length;
        }
        return total;
    }

    /** Appends the value and the suffix, and returns the built string. */
    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
