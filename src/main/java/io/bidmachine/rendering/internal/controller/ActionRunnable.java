/*
 * Dispatches one action, chosen by `kind`, to one target object: activating or deactivating a form
 * host, rendering, pausing or playing, refreshing state, ticking a timer, applying a deferred form
 * state, starting or stopping an element, or advancing a progress countdown. Several kinds share
 * one action, so `kind` only has to match the target's runtime type, and a mismatch fails with
 * ClassCastException when `run()` executes. The countdown kind keeps itself going by handing this
 * same instance back to the scheduler until the countdown is over.
 */
package io.bidmachine.rendering.internal.controller;

import android.os.SystemClock;

import io.bidmachine.rendering.internal.AdElement;
import io.bidmachine.rendering.internal.AdFormHost;
import io.bidmachine.rendering.internal.AdFormListener;
import io.bidmachine.rendering.internal.AdFormRenderer;
import io.bidmachine.rendering.internal.AdFormState;
import io.bidmachine.rendering.internal.AdFormTimer;
import io.bidmachine.rendering.internal.PlaybackControl;
import io.bidmachine.rendering.internal.RenderTask;
import io.bidmachine.rendering.internal.adform.AdForm;
import io.bidmachine.rendering.internal.view.AdProgressView;
import io.bidmachine.rendering.internal.view.ProgressListener;
import io.bidmachine.rendering.internal.view.ProgressTimer;
import io.bidmachine.util.Scheduler;

import unnamed.MathUtils;

public final class ActionRunnable implements RenderTask {

    /**
     * Values 0 to 27 map to named actions, and any other value runs the progress countdown in the
     * default branch.
     */
    public final int kind;
    /**
     * Cast without checks in `run()`, so its type must fit `kind`.
     */
    public final Object target;

    public ActionRunnable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kinds 0 and 25 to 27 run the same call, and the target must be both an AdFormHost
            // and an AdFormListener.
            case 0:
                ((AdFormListener) ((AdFormHost) this.target)).onActivated();
                return;
            case 1:
            case 2:
            case 3:
            case 4:
                ((AdFormListener) ((AdFormHost) this.target)).onDeactivated();
                return;
            case 5:
            case 6:
            case 7:
            case 8:
                ((AdFormRenderer) this.target).render();
                return;
            case 9:
                ((PlaybackControl) this.target).pause();
                return;
            case 10:
                ((PlaybackControl) this.target).play();
                return;
            case 11:
                ((AdFormState) this.target).refresh();
                return;
            case 12:
            case 13:
            case 14:
            case 15:
                ((AdFormTimer) this.target).tick();
                return;
            case 16:
                // Clears `updateScheduled`, then applies whatever `pendingState` holds when this
                // runs, not its value when the task was created.
                AdForm adForm = (AdForm) this.target;
                adForm.updateScheduled = false;
                adForm.applyState(adForm.pendingState);
                return;
            case 17:
            case 18:
            case 19:
            case 20:
                ((AdElement) this.target).start();
                return;
            case 21:
            case 22:
            case 23:
            case 24:
                ((AdElement) this.target).stop();
                return;
            case 25:
            case 26:
            case 27:
                ((AdFormListener) ((AdFormHost) this.target)).onActivated();
                return;
            default:
                // Updates the countdown progress and reschedules itself until the timer has elapsed.
                AdProgressView adProgressView = (AdProgressView) this.target;
                ProgressTimer progressTimer = adProgressView.timer;
                // A stopped timer keeps its elapsed value, so the view is redrawn with unchanged
                // numbers.
                if (progressTimer.running) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // Adds the time since the last tick, using elapsedRealtime so wall-clock
                    // changes do not affect it. It is capped at duration, so elapsed never
                    // overshoots.
                    progressTimer.elapsed = Math.min(progressTimer.duration, progressTimer.elapsed + (elapsedRealtime - progressTimer.lastTickTime));
                    progressTimer.lastTickTime = elapsedRealtime;
                }
                long j = progressTimer.duration;
                long j2 = progressTimer.elapsed;
                // Example: duration 5000 and elapsed 1200 give ceil(3.8) = 4 seconds left and 24
                // percent progress.
                int ceil = (int) Math.ceil((j - j2) / 1000.0d);
                float f2 = (((float) j2) * 100.0f) / ((float) j);
                adProgressView.progress = MathUtils.clamp(f2, 0.0f, 100.0f);
                adProgressView.remainingSeconds = ceil;
                adProgressView.postInvalidate();
                if (progressTimer.elapsed >= progressTimer.duration) {
                    // Only the first run that sees a finished, attached view calls `onComplete`.
                    // If the view is detached, the countdown stops here without notifying anyone
                    // and without rescheduling.
                    if (adProgressView.attached.get() && adProgressView.finished.compareAndSet(false, true)) {
                        ProgressListener progressListener = adProgressView.progressListener;
                        if (progressListener != null) {
                            progressListener.onComplete();
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Not finished yet, so this instance runs again after `updateInterval`.
                Scheduler.INSTANCE.schedule(this, adProgressView.updateInterval);
                return;
        }
    }
}
