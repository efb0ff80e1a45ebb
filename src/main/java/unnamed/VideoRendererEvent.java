/*
 * Runnable that delivers a video enable or disable event, together with its decoder counters, to
 * the dispatcher's listener. The mode given at construction picks the event.
 */
package unnamed;

import androidx.media3.common.util.Util;

public final class VideoRendererEvent implements Runnable {
    public final int mode;
    public final VideoEventDispatcher holder;
    public final DecoderStats counters;

    public VideoRendererEvent(VideoEventDispatcher holder, DecoderStats counters, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.counters = counters;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 reports enabling, and every other mode reports disabling.
        switch (this.mode) {
            case 0:
                ((VideoRendererListener) Util.castNonNull(this.holder.listener)).onVideoEnabled(this.counters);
                return;
            default: {
                DecoderStats counters = this.counters;
                // Locks the counters once so that their latest updates are visible here
                synchronized (counters) {
                }
                ((VideoRendererListener) Util.castNonNull(this.holder.listener)).onVideoDisabled(counters);
                return;
            }
        }
    }
}
