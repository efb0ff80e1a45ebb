package unnamed;

/**
 * Told of the events of a player's surface (surfaceCreated, surfaceDestroyed, firstFrameRendered).
 */
public interface SurfaceCallbackHandler {
    /**
     * Events arrive as strings, so handlers match on names, not types.
     */
    void notifyEvent(String event);
}
