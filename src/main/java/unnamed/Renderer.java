/*
 * Contract for a renderer feature. Its defaults make release and speed changes do nothing, and
 * getDurationToProgressUs returns 10000 whatever its arguments.
 */
package unnamed;

public interface Renderer extends Feature {
    default void release() {
    }

    default long getDurationToProgressUs(long positionUs, long elapsedRealtimeUs) {
        return 10000L;
    }

    default void setPlaybackSpeed(float currentSpeed, float targetSpeed) {
    }

    PlaybackController getMediaClock();

    String getName();

    boolean isEnded();

    boolean isReady();

    void render(long positionUs, long elapsedRealtimeUs) throws PlaybackError;
}
