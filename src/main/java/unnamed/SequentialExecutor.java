/*
 * Runs submitted tasks through one worker runnable posted to a delegate executor. execute queues
 * each task under the queue's lock and posts the worker unless the state shows a worker already
 * lined up, and the worker then drains the queue. The state and runCount fields are shared with
 * the worker and decide whether a new post is needed.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

/**
 * Queues submitted tasks and hands a single worker to the underlying executor.
 */
public final class SequentialExecutor implements Executor {
    public static final LazyLogger LOG = new LazyLogger(2, SequentialExecutor.class);

    /**
     * Underlying executor that the worker is submitted to.
     */
    public final Executor delegate;

    /**
     * Pending tasks, in submission order.
     */
    public final ArrayDeque queue = new ArrayDeque();

    /**
     * Worker state; while it is 3 or 4, new tasks are only queued.
     */
    public int state = 1;

    /**
     * Compared with a captured value to tell whether a worker has started in the meantime.
     */
    public long runCount = 0;

    public SequentialExecutor(ExecutorService delegate) {
        // One worker is created here and reused for every post to the delegate.
        this.workerRunnable = new QueueWorker(this);
        // A null delegate throws here.
        delegate.getClass();
        this.delegate = delegate;
    }

    public final QueueWorker workerRunnable;

    @Override
    public final String toString() {
        int identityHashCode = System.identityHashCode(this);
        String valueOf = String.valueOf(this.delegate);
        StringBuilder sb = new StringBuilder(String.valueOf(identityHashCode).length() + 20 + valueOf.length());
        sb.append("SequentialExecutor@").append(identityHashCode).append("{").append(valueOf).append("}");
        return sb.toString();
    }

    @Override
    public final void execute(Runnable task) {
        task.getClass();
        ArrayDeque queue = this.queue;
        long startRunCount;
        RunCountTask runnableWithRunCount;
        synchronized (queue) {
            int currentState = this.state;
            if (currentState == 4 || currentState == 3) {
                queue.add(task);
                return;
            }
            startRunCount = this.runCount;
            // In states 1 and 2 the task is wrapped with a RunCountTask and the worker is posted
            // again; runCount is captured first for the later check.
            runnableWithRunCount = new RunCountTask(this, task);
            queue.add(runnableWithRunCount);
            this.state = 2;
        }
        try {
            this.delegate.execute(this.workerRunnable);
        } catch (Throwable th) {
            synchronized (queue) {
                int currentState = this.state;
                // The wrapped task is taken back out only while the state is still 1 or 2. The
                // error is rethrown unless it was a RejectedExecutionException and the task could
                // not be removed; in that case the task stays queued and execute returns normally.
                boolean removed = (currentState == 1 || currentState == 2) && queue.removeLastOccurrence(runnableWithRunCount);
                if (!(th instanceof RejectedExecutionException) || removed) {
                    throw th;
                }
                return;
            }
        }
        // If runCount is unchanged, so no worker has started since the post, and the state is
        // still 2, the state moves to 3 and later calls only queue. The unlocked read is checked
        // again under the lock.
        if (this.state == 2) {
            synchronized (queue) {
                if (this.runCount == startRunCount && this.state == 2) {
                    this.state = 3;
                }
            }
        }
    }
}
