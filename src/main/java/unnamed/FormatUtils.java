package unnamed;

/**
 * Text helpers of the merged classes.
 */
public final class FormatUtils {
    private FormatUtils() {
    }

    /** The prefix followed by the text built so far. */
    public static String prefixed(StringBuilder text, String prefix) {
        // E.g. text "bc" with prefix "a" gives "abc"; text is left unchanged.
        return prefix.concat(text.toString());
    }
}
