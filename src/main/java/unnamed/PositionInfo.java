package unnamed;

/**
 * A playback position, before and after a discontinuity (PlaybackEventListener).
 */
public class PositionInfo {
}
