package unnamed;

/**
 * String helpers.
 */
public final class StringHelper {
    private StringHelper() {
    }

    /** Appends the value and the suffix, and returns the built string. */
    public static String finish(long value, String suffix, StringBuilder builder) {
        // The value is boxed to a Long and prints as decimal, e.g. 42 and then the suffix.
        return StringBuilderFactory.appendAndBuild(builder, value, suffix);
    }
}
