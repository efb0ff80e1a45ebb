/*
 * Delivers a single progress update to a ProgressListener when run, passing the stored current
 * position, duration and fraction to onProgress in that order.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.ProgressListener;
import io.bidmachine.rendering.internal.RenderTask;

public final class ProgressTask implements RenderTask {

    /**
     * Cast only at run time, so a target that is not a ProgressListener fails only when the task
     * runs.
     */
    public final Object target;
    public final long currentMs;
    public final long durationMs;
    public final float fraction;

    public ProgressTask(
            Object target,
            long currentMs,
            long durationMs,
            float fraction) {
        this.target = target;
        this.currentMs = currentMs;
        this.durationMs = durationMs;
        this.fraction = fraction;
    }

    @Override
    public final void run() {
        ((ProgressListener) target).onProgress(currentMs, durationMs, fraction);
    }
}
