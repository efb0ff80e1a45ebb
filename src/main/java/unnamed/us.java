package unnamed;

/**
 * Joins a message prefix and a value.
 */
public final class us {

    private us() {
    }

    public static String o(String prefix, String value) {
        // A null part prints as "null", as Java string concatenation does.
        return prefix + value;
    }
}
