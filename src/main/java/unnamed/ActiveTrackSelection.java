/*
 * Describes a chosen subset of one TrackGroup's tracks with one selected among them; the lifecycle
 * and play-when-ready hooks default to doing nothing, so implementers override only what they
 * need.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

public interface ActiveTrackSelection {
    default void onPlayWhenReadyChanged(boolean playWhenReady) {
    }

    default void onStart() {
    }

    default void onStop() {
    }

    void disable();

    void enable();

    Format getFormat(int i);

    int getIndexInTrackGroup(int i);

    Format getSelectedFormat();

    int getSelectedIndexInTrackGroup();

    TrackGroup getTrackGroup();

    int indexOf(int i);

    int length();

    void onPlaybackSpeed(float f);
}
