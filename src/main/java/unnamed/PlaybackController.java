package unnamed;

import androidx.media3.common.PlaybackParameters;

/** Clock whose speed and playback position is controlled by its owner. */
public interface PlaybackController {

  /** Returns the current playback parameters. */
  PlaybackParameters getPlaybackParameters();

  /**
   * Sets the playback parameters.
   *
   * @param playbackParameters The playback parameters to set.
   */
  void setPlaybackParameters(PlaybackParameters playbackParameters);

  /** Returns the position according to the clock, in microseconds. */
  long getPositionUs();

  /** Returns whether the clock's position should be suppressed; false by default. */
  default boolean isPlaybackSuppressed() {
    return false;
  }
}
