package unnamed;

/**
 * Settings of the futures: with lightweightCancellation, no shared preallocated results are made.
 */
public final class FutureSettings {
    /**
     * Static and not volatile, so set it before futures read it.
     */
    public static boolean lightweightCancellation;

    private FutureSettings() {
    }
}
