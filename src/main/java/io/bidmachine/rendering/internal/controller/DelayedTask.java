/*
 * Schedules a DelayedRunnable for the ad form view it holds, using a delay in milliseconds. A
 * positive delay posts the runnable to TaskHandler.handler after that many milliseconds. Zero or a
 * negative delay runs it through MainThreadRunner.runOnMainThread instead.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.AdFormHost;
import io.bidmachine.rendering.internal.AdFormListener;
import io.bidmachine.rendering.internal.DelayedRunnable;
import io.bidmachine.rendering.internal.RenderTask;
import io.bidmachine.rendering.utils.MainThreadRunner;
import io.bidmachine.rendering.utils.taskmanager.TaskHandler;
import io.bidmachine.util.Cancellable;

public final class DelayedTask implements RenderTask {

    public final Object view;
    public final long delayMs;

    public DelayedTask(
            Object view,
            long delayMs
    ) {
        this.view = view;
        this.delayMs = delayMs;
    }

    @Override
    public final void run() {
        // view must be both an AdFormHost and an AdFormListener, or this line throws
        // ClassCastException.
        AdFormListener listener = (AdFormListener) (AdFormHost) this.view;
        DelayedRunnable delayed = new DelayedRunnable(listener);
        long delay = delayed.delayMs = this.delayMs;
        // The due time is wall-clock now plus the delay: 1500 ms scheduled at time T gives T +
        // 1500. On the immediate path it is at or before now.
        delayed.dueTimeMs = System.currentTimeMillis() + delay;
        long scheduledDelay = delayed.delayMs;
        if (scheduledDelay > 0L) {
            // Reset the cancelled state before scheduling again
            try {
                // The flag is cleared only when DelayedRunnable implements Cancellable. Any throw
                // is swallowed, so the post below still happens.
                if ((Object) delayed instanceof Cancellable) {
                    ((Cancellable) (Object) delayed).setCancelled(false);
                }
            } catch (Throwable ignored) {
            }
            TaskHandler.handler.postDelayed(delayed, scheduledDelay);
            return;
        }
        MainThreadRunner.runOnMainThread(delayed);
    }
}
