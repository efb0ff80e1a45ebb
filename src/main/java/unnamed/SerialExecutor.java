/*
 * Executor with two modes, set by which constructor is used; the other three fields hold different
 * types in each mode. The no-argument form runs tasks on one pool thread that exits when idle, and
 * runs a task inline when it is called from the thread held in state. The ExecutorService form
 * passes execute straight through. In that form, submit and submitCallable chain tasks onto a Task
 * tail under a lock, so each task starts only after the previous one completes.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class SerialExecutor implements Executor {
    /**
     * The mode is 0 when built around an ExecutorService and 1 when built by the no-argument
     * constructor.
     */
    public final int mode;
    public final Object delegate;
    public Object state;
    public final Object threadPool;

    public SerialExecutor() {
        this.mode = 1;
        AtomicInteger atomicInteger = new AtomicInteger(1);
        this.delegate = atomicInteger;
        this.state = new WeakReference(null);
        ExecutorThreadFactory threadFactory = new ExecutorThreadFactory(this, 1);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // One thread with an unbounded queue means tasks run one at a time, in the order they were
        // queued.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 30L, timeUnit, new LinkedBlockingQueue(), threadFactory);
        this.threadPool = threadPoolExecutor;
        // The single thread exits after 30 idle seconds, and a new one is created for the next
        // task.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                ((ExecutorService) this.delegate).execute(runnable);
                return;
            default:
                // A runnable executed from the thread held in state runs at once, instead of
                // waiting in the queue behind the task that is running.
                if (Thread.currentThread() == ((WeakReference) this.state).get()) {
                    runnable.run();
                    return;
                } else {
                    ((ThreadPoolExecutor) this.threadPool).execute(runnable);
                    return;
                }
        }
    }

    public SerialExecutor(ExecutorService executorService) {
        this.mode = 0;
        // This plain object serves only as the monitor for submit and submitCallable.
        this.threadPool = new Object();
        // The chain starts from a task that is already complete, so the first submission can begin
        // at once.
        this.state = Tasks.forResult(null);
        this.delegate = executorService;
    }

    /**
     * Use this only with the ExecutorService constructor: in mode 1, state holds a WeakReference,
     * and the cast to Task throws ClassCastException.
     */
    public Task submit(Runnable runnable) {
        synchronized (this.threadPool) {
            // Each new task continues from the previous tail on the delegate. The lock stops two
            // callers from chaining onto the same tail, which keeps tasks in submission order.
            Task taskContinueWithTask = ((Task) this.state).continueWithTask((ExecutorService) this.delegate, new RunnableContinuation(runnable));
            this.state = taskContinueWithTask;
            return taskContinueWithTask;
        }
    }

    public Task submitCallable(Callable callable) {
        synchronized (this.threadPool) {
            // Same chaining as submit, but the new task completes with the callable's outcome.
            Task taskContinueWithTask = ((Task) this.state).continueWithTask((ExecutorService) this.delegate, new DelegatingFunction(callable, 13));
            this.state = taskContinueWithTask;
            return taskContinueWithTask;
        }
    }
}
