/*
 * Runs one of four MediaView jobs, picked by mode. Mode 0 handles completion, 1 refreshes the
 * views, 2 updates progress and may stop the timer, and any other value starts playback. It
 * changes MediaView's timer, flags and state directly.
 */
package io.bidmachine.nativead.view;

import io.bidmachine.core.ErrorLogger;
import io.bidmachine.iab.vast.VastConfig;
import io.bidmachine.nativead.NativeMediaData;
import io.bidmachine.nativead.NativeMediaDataImpl;

import java.util.Timer;

public final class VideoTimerTask implements Runnable {
    public final int mode;
    public final MediaView mediaView;

    public VideoTimerTask(MediaView mediaView, int mode) {
        this.mode = mode;
        this.mediaView = mediaView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Completion first clears playRequested, refreshes the views and sets state 1. It
                // then cancels and drops the timer so no more progress ticks run. Last, it marks
                // the video completed and not started, and sends the VAST COMPLETE event. Any
                // exception on the way is logged and swallowed.
                try {
                    MediaView mediaView = this.mediaView;
                    mediaView.playRequested = false;
                    mediaView.updateViews();
                    mediaView.setState(1);
                    Timer timer = mediaView.videoTimer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    mediaView.videoTimer = null;
                    mediaView.videoCompleted = true;
                    mediaView.videoStarted = false;
                    NativeMediaData nativeMediaData = mediaView.nativeMediaData;
                    // COMPLETE is tracked only when media data exists and holds a VAST config, so
                    // a plainly downloaded video sends nothing.
                    if (nativeMediaData != null) {
                        VastConfig vastConfig = ((NativeMediaDataImpl) nativeMediaData).vastConfig;
                        if (vastConfig != null) {
                            vastConfig.trackEvent(io.bidmachine.iab.vast.VastEventType.COMPLETE);
                        }
                    }
                    return;
                } catch (Exception e) {
                    ErrorLogger.logError(e);
                    return;
                }
            case 1:
                this.mediaView.updateViews();
                return;
            case 2:
                MediaView mediaView = this.mediaView;
                // Progress updates on every tick, including the last one. The timer is cancelled
                // and cleared only after timerStopRequested is set.
                mediaView.updateProgress();
                if (mediaView.timerStopRequested) {
                    Timer timer = mediaView.videoTimer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    mediaView.videoTimer = null;
                    return;
                }
                return;
            default:
                // Every mode above 2, and any negative mode, lands here and starts playback.
                this.mediaView.playVideo();
                return;
        }
    }
}
