package io.bidmachine.utils.task;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A task that a scheduler posts and can cancel; once cancelled, running it does nothing.
 */
public abstract class CancellableTask implements Runnable {
    public final AtomicBoolean cancelled = new AtomicBoolean(false);

    @Override
    public void run() {
        if (!cancelled.get()) {
            execute();
        }
    }

    protected void execute() {
    }
}
