/*
 * Schedules and cancels CancellableTask runs on CoreDispatcher's shared handler, keeping each
 * task's cancelled flag in step with posting and removal.
 */
package io.bidmachine;

import io.bidmachine.core.CoreDispatcher;
import io.bidmachine.utils.task.CancellableTask;

public final class HandlerTaskScheduler implements ExpirationHandler.TaskScheduler {

    public HandlerTaskScheduler() {
    }

    @Override
    public void scheduleTask(CancellableTask task, long delay) {
        // Cleared before posting so that a task cancelled earlier can be scheduled again and run.
        task.cancelled.set(false);
        CoreDispatcher.handler.postDelayed(task, delay);
    }

    @Override
    public void cancelTask(CancellableTask task) {
        task.cancelled.set(true);
        CoreDispatcher.handler.removeCallbacks(task);
    }
}
