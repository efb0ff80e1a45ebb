/*
 * Joins the parts in order through a new StringBuilder and returns the result.
 */
package unnamed;

/**
 * String helpers.
 */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static String concat(String... parts) {
        return StringAppend.concat(new StringBuilder(), parts);
    }
}
