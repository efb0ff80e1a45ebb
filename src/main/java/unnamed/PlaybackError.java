package unnamed;

/**
 * An error of playback.
 */
public class PlaybackError extends Exception {
}
