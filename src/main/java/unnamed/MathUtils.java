package unnamed;

/**
 * Arithmetic helpers of the merged classes.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /** base + (end - start) * fraction: linear interpolation from start towards end. */
    public static float interpolate(float end, float start, float fraction, float base) {
        // Example: end 10, start 2, fraction 0.5, base 1 gives 1 + 8 * 0.5 = 5.
        return base + (end - start) * fraction;
    }
}
