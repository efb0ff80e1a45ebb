package unnamed;

/**
 * String helpers.
 */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
