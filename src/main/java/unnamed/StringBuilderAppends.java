package unnamed;

/**
 * String builder helpers.
 */
public final class StringBuilderAppends {
    private StringBuilderAppends() {
    }

    /** Appends the four strings in order. */
    public static void append(StringBuilder builder, String first, String second, String third, String fourth) {
        // No separators are added, and a null string appends as "null".
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
