package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.ThreadFactory;

/**
 * Makes the worker thread of a SerialExecutor and records it there, so that a task that the
 * worker itself hands in runs at once.
 */
public final class ExecutorThreadFactory implements ThreadFactory {
    public final SerialExecutor owner;
    public final int id;

    public ExecutorThreadFactory(SerialExecutor owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        // Overwrites any earlier record, so only the latest thread counts; weak so a dead thread
        // is not kept alive.
        owner.state = new WeakReference(thread);
        return thread;
    }
}
