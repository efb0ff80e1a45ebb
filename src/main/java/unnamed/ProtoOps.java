package unnamed;

/**
 * Small shared helpers of the merged classes.
 */
public final class ProtoOps {
    private ProtoOps() {
    }

    /** A StringBuilder that starts with the given text. */
    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }
}
