package unnamed;

/**
 * Appends strings to a builder sized beforehand.
 */
public final class StringAppend {
    private StringAppend() {
    }

    public static String concat(StringBuilder builder, String... parts) {
        // Adds to whatever the builder already holds, with no separator between parts.
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
