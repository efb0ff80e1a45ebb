package unnamed;

/**
 * Ends a generated toString: appends the last value and its closing character.
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static String appendChar(StringBuilder builder, String value, char end) {
        // Converted with String.valueOf because appendAndBuild takes a String suffix.
        return StringBuilderFactory.appendAndBuild(builder, value, String.valueOf(end));
    }
}
