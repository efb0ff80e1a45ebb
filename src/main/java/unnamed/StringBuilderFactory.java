package unnamed;

/**
 * Helpers for building strings.
 */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    /** The capacity for a builder of parts of the given lengths. */
    public static int totalLength(int... lengths) {
        int total = 0;
        for (int length : lengths) {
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
