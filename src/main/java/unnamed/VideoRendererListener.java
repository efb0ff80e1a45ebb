/*
 * Callback interface for a video renderer's events: enable and disable with decoder counters,
 * decoder setup and release, input format changes with the reuse evaluation, dropped frames,
 * processing offsets, first rendered frame, size changes and codec errors. None of its methods has
 * a default body, so an implementer must define all of them.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.VideoSize;

public interface VideoRendererListener {

    void onVideoEnabled(DecoderStats decoderCounters);

    void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs,
                                   long initializationDurationMs);

    void onVideoInputFormatChanged(Format format,
                                   DecoderReuseResult decoderReuseEvaluation);

    void onDroppedFrames(int droppedFrameCount, long elapsedMs);

    void onVideoFrameProcessingOffset(long totalVideoProcessingOffsetUs, int frameCount);

    void onRenderedFirstFrame(Object output, long renderTimeMs);

    void onVideoDisabled(DecoderStats decoderCounters);

    void onVideoDecoderReleased(String decoderName);

    void onVideoCodecError(Exception videoCodecError);

    void onVideoSizeChanged(VideoSize videoSize);
}
