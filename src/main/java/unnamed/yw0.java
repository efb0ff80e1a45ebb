package unnamed;

/**
 * String builder helpers.
 */
public final class yw0 {
    private yw0() {
    }

    /** Appends the four strings in order. */
    public static void x(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
