package unnamed;

/**
 * String builder helpers.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** Appends the value and the suffix, and returns the built string. */
    public static String appendAndBuild(int value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
