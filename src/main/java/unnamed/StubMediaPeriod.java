/*
 * A media period with one track group, built from a format that sets only the given MIME type, and
 * it stores the URI string as bytes. It never loads from a source. selectStreams creates
 * StubPeriodStream objects tied to this period, prepare reports readiness at once, and the loading
 * flag then marks loading as finished. Seeks and seek adjustments return the requested position
 * unchanged.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class StubMediaPeriod
        implements LoadablePeriod {
    public final TrackGroupSet trackGroups;
    /**
     * Becomes true once prepare has run and means loading is finished. isLoading and
     * continueLoading return its negation, and both position getters then return Long.MIN_VALUE,
     * media3's end-of-source marker.
     */
    public final AtomicBoolean loading;
    public final AtomicReference pendingCallback;
    public final byte[] uriBytes;

    public StubMediaPeriod(Uri uri, String str) {
        Format format = new Format.Builder().setSampleMimeType(str).build();
        this.trackGroups = new TrackGroupSet(new TrackGroup(format));
        this.uriBytes = uri.toString().getBytes(CharsetHolder.DEFAULT_CHARSET);
        this.loading = new AtomicBoolean();
        this.pendingCallback = new AtomicReference();
    }

    @Override
    public final long selectStreams(SelectedTrack[] trackSelections,
                        boolean[] mayRetainStreamFlags,
                        PeriodStream[] streams,
                        boolean[] streamResetFlags,
                        long positionUs) {
        // For each slot, a stream is dropped when its selection was cleared or may not be
        // retained. Any selected slot left without a stream then gets a new one and its reset flag
        // set. Example: selection present, stream present, retain false gives a replaced stream
        // with the reset flag true.
        for (int i = 0; i < trackSelections.length; i++) {
            if (streams[i] != null) {
                if (trackSelections[i] == null || !mayRetainStreamFlags[i]) {
                    streams[i] = null;
                }
            }
            if (streams[i] == null) {
                if (trackSelections[i] != null) {
                    streams[i] = new StubPeriodStream(this);
                    streamResetFlags[i] = true;
                }
            }
        }
        return positionUs;
    }

    @Override
    public final long adjustSeekPosition(long positionUs, SeekConfig playbackParameters) {
        return positionUs;
    }

    @Override
    public final void discardBuffer(long positionUs, boolean toKeyframe) {
    }

    @Override
    public final void prepare(PreparedCallback callback, long positionUs) {
        callback.onPrepared(this);
        // The sample (the URI's bytes) is held already and no loader is set, so loading is done.
        this.loading.set(true);
    }

    @Override
    public final long getBufferedPositionUs() {
        if (this.loading.get()) {
            return Long.MIN_VALUE;
        }
        return 0L;
    }

    @Override
    public final long getNextLoadPositionUs() {
        if (this.loading.get()) {
            return Long.MIN_VALUE;
        }
        return 0L;
    }

    @Override
    public final TrackGroupSet getTrackGroups() {
        return this.trackGroups;
    }

    @Override
    public final boolean continueLoading(LoadingState loadingInfo) {
        return !this.loading.get();
    }

    @Override
    public final boolean isLoading() {
        return !this.loading.get();
    }

    @Override
    public final void maybeThrowPrepareError() {
    }

    @Override
    public final long readDiscontinuity() {
        // This value is media3's C.TIME_UNSET (Long.MIN_VALUE + 1), meaning there is no
        // discontinuity to report.
        return -9223372036854775807L;
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
    }

    @Override
    public final long seekToUs(long positionUs) {
        return positionUs;
    }
}
