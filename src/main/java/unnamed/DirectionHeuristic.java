package unnamed;

/**
 * Tells whether the first characters of a text read right to left.
 */
public interface DirectionHeuristic {
    /**
     * count is how many characters from the start are checked.
     */
    boolean isRtl(CharSequence text, int count);
}
