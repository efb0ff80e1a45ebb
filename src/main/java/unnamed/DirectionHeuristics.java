package unnamed;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;

/**
 * The text direction rules of androidx.core (always left to right, always right to left, first
 * strong character else left to right).
 */
public final class DirectionHeuristics {
    /**
     * Built once at class load and shared; each wraps one androidx heuristic.
     */
    public static final DirectionHeuristic LTR = of(TextDirectionHeuristicsCompat.LTR);
    public static final DirectionHeuristic RTL = of(TextDirectionHeuristicsCompat.RTL);
    public static final DirectionHeuristic FIRST_STRONG_LTR =
            of(TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR);

    private DirectionHeuristics() {
    }

    private static DirectionHeuristic of(TextDirectionHeuristicCompat heuristic) {
        // Always checks from index 0, so count is a length from the text's start.
        return (text, count) -> heuristic.isRtl(text, 0, count);
    }
}
