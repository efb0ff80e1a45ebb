package io.bidmachine.utils.task;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A task that a scheduler posts and can cancel. What its subclasses tell when it runs is the SDK
 * core's, which is not in the tree, so running it does nothing here.
 */
public abstract class CancellableTask implements Runnable {
    /**
     * Set once cancelled; atomic so the scheduler and the running thread see one flag.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean(false);

    @Override
    public void run() {
    }
}
