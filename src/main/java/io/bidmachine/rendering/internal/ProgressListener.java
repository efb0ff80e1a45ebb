package io.bidmachine.rendering.internal;

/**
 * Told how far the playback of an ad element has got.
 */
public interface ProgressListener {
    void onProgress(long currentMs, long durationMs, float fraction);
}
