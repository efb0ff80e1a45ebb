package unnamed;

/**
 * Holds the VideoRendererListener that video renderer events go to (VideoRendererEvent).
 */
public final class VideoEventDispatcher {
    /**
     * Mutable and null until set, and the listener can be swapped at any time.
     */
    public VideoRendererListener listener;
}
