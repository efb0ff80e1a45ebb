package io.bidmachine;

import io.bidmachine.utils.task.CancellableTask;

/**
 * Expiry of loaded ads: a listener told when an ad expires, and the scheduler of its timer.
 */
public final class ExpirationHandler {

    private ExpirationHandler() {
    }

    public interface Listener {
    }

    public interface TaskScheduler {
        /**
         * The task passed here is the one cancelTask takes to stop it.
         */
        void scheduleTask(CancellableTask task, long delay);

        void cancelTask(CancellableTask task);
    }
}
