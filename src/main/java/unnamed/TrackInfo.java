package unnamed;

/**
 * A track that a PlaybackEventListener is told was changed or selected.
 */
public class TrackInfo {
}
