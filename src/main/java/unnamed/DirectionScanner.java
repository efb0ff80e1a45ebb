package unnamed;

/**
 * Walks a text by characters and gives their bidirectional character types
 * (Character.getDirectionality), code points outside the BMP counted as one.
 */
public final class DirectionScanner {
    /** Directionality of the characters below 0x700, computed once. */
    public static final byte[] DIRECTION_CACHE = new byte[0x700];

    static {
        // Covers 0..0x6FF; characters above fall back to Character.getDirectionality.
        for (int i = 0; i < DIRECTION_CACHE.length; i++) {
            DIRECTION_CACHE[i] = Character.getDirectionality(i);
        }
    }

    public final CharSequence text;
    public final int length;
    public int index;
    public char lastChar;

    public DirectionScanner(CharSequence text) {
        this.text = text;
        this.length = text.length();
    }

    /** The type of the character before index, moving index back over it. */
    public byte previousDirectionality() {
        // Precondition: index > 0, else charAt(-1) throws.
        lastChar = text.charAt(index - 1);
        if (Character.isLowSurrogate(lastChar)) {
            // A low surrogate after its high one forms one code point, so index moves back by two.
            int codePoint = Character.codePointBefore(text, index);
            index -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        }
        index--;
        // Only chars below 0x700 use the cache.
        return lastChar < DIRECTION_CACHE.length
                ? DIRECTION_CACHE[lastChar] : Character.getDirectionality(lastChar);
    }
}
