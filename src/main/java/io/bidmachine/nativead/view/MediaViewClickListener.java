/*
 * One click listener class serves two MediaView buttons, chosen by the action code: 0 starts
 * playback and any other value toggles sound. It writes MediaView's playRequested, muted and
 * player volume fields directly.
 */
package io.bidmachine.nativead.view;

import android.media.MediaPlayer;
import android.view.View;

public final class MediaViewClickListener implements View.OnClickListener {
    public final int action;
    public final MediaView mediaView;

    public MediaViewClickListener(MediaView mediaView, int action) {
        this.action = action;
        this.mediaView = mediaView;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 sets playRequested before calling playVideo. Every other value, not just 1,
        // falls through to the mute toggle.
        switch (this.action) {
            case 0:
                this.mediaView.playRequested = true;
                this.mediaView.playVideo();
                return;
            default:
                MediaView mediaView = this.mediaView;
                // Clicks before the player is ready do nothing. Volume 1.0 on both channels
                // unmutes and 0.0 mutes. The muted flag flips even when mediaPlayer is null.
                if (mediaView.isPlayerReady()) {
                    if (mediaView.muted) {
                        MediaPlayer mediaPlayer = mediaView.mediaPlayer;
                        if (mediaPlayer != null) {
                            mediaPlayer.setVolume(1.0f, 1.0f);
                        }
                        mediaView.muted = false;
                    } else {
                        MediaPlayer mediaPlayer2 = mediaView.mediaPlayer;
                        if (mediaPlayer2 != null) {
                            mediaPlayer2.setVolume(0.0f, 0.0f);
                        }
                        mediaView.muted = true;
                    }
                    // The button is redrawn after the flag changes, so its icon matches the new
                    // state.
                    mediaView.updateMuteButton();
                    return;
                }
                return;
        }
    }
}
