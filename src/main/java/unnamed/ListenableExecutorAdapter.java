/*
 * Adapts either a plain Executor or an ExecutorService to the ListeningExecutor interface, so
 * submitted tasks come back as ListenableFuture instances. The mode field is fixed by the
 * constructor used. In mode 0 only execute is forwarded, the adapter reports itself never shut
 * down or terminated, and the lifecycle calls throw UnsupportedOperationException. In mode 1 every
 * lifecycle call goes to the wrapped service. AbstractExecutorService.submit builds each task
 * through the two newTaskFor overrides before handing it to execute, which lets the submit methods
 * cast their results.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

public class ListenableExecutorAdapter extends AbstractExecutorService implements ListeningExecutor, AutoCloseable {
    // 0: wraps a plain Executor, 1: wraps an ExecutorService
    public final int mode;
    /**
     * In mode 1 this always holds an ExecutorService, which the lifecycle methods rely on when
     * they cast it.
     */
    public final Executor delegate;

    public ListenableExecutorAdapter(ExecutorService executorService) {
        this.mode = 1;
        // Throws NullPointerException when given null, so a mode-1 adapter never holds a null
        // delegate.
        executorService.getClass();
        this.delegate = executorService;
    }

    @Override
    final public boolean awaitTermination(long j, TimeUnit timeUnit) throws InterruptedException {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                return ((ExecutorService) this.delegate).awaitTermination(j, timeUnit);
        }
    }

    @Override
    public final void close() {
        if ((Object) this != ForkJoinPool.commonPool()) {
            boolean isTerminated = isTerminated();
            // Waits in one-day rounds until the service terminates. The first interrupt triggers
            // shutdownNow, later interrupts are absorbed, and the thread's interrupt flag is set
            // again once waiting ends so callers still see it.
            boolean restoreInterrupt = false;
            if (!isTerminated) {
                // In mode 0, isTerminated is false and shutdown throws
                // UnsupportedOperationException, so close on such an adapter ends in that
                // exception.
                shutdown();
                boolean interrupted = false;
                do {
                    try {
                        isTerminated = awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                } while (!isTerminated);
                restoreInterrupt = interrupted;
            }
            if (restoreInterrupt) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    final public void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                this.delegate.execute(runnable);
                return;
            default:
                ((ExecutorService) this.delegate).execute(runnable);
                return;
        }
    }

    @Override
    final public boolean isShutdown() {
        switch (this.mode) {
            case 0:
                return false;
            default:
                return ((ExecutorService) this.delegate).isShutdown();
        }
    }

    @Override
    final public boolean isTerminated() {
        switch (this.mode) {
            case 0:
                return false;
            default:
                return ((ExecutorService) this.delegate).isTerminated();
        }
    }

    /**
     * Both submit helpers go through AbstractExecutorService.submit, which wraps the task via
     * newTaskFor, so the result is a ListenableTask.
     */
    public final ListenableFuture submitCallable(Callable callable) {
        return (ListenableFuture) super.submit(callable);
    }

    public final ListenableFuture submitRunnable(Runnable runnable) {
        return (ListenableFuture) super.submit(runnable);
    }

    @Override
    final public void shutdown() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                ((ExecutorService) this.delegate).shutdown();
                return;
        }
    }

    @Override
    final public List shutdownNow() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                return ((ExecutorService) this.delegate).shutdownNow();

        }
    }

    @Override
    public final RunnableFuture newTaskFor(Runnable runnable, Object obj) {
        // The runnable is turned into a callable that returns obj, then wrapped the same way as
        // any Callable.
        return new ListenableTask(Executors.callable(runnable, obj));
    }

    @Override
    public String toString() {
        // Mode 1 appends the delegate's own text in square brackets to the default Object text;
        // mode 0 returns the default text alone.
        switch (this.mode) {
            case 1:
                ExecutorService executorService = (ExecutorService) this.delegate;
                String base = super.toString();
                String delegateText = String.valueOf(executorService);
                return TextUtil.build(new StringBuilder(IntHelpers.sum(String.valueOf(base).length(), 1, delegateText.length(), 1)), base, "[", delegateText, "]");
            default:
                return super.toString();
        }

    }

    /**
     * These overrides keep the Future return type but still hand back ListenableFuture instances,
     * because the tasks come from newTaskFor.
     */
    @Override
    public final Future submit(Runnable runnable) {
        return (ListenableFuture) super.submit(runnable);
    }

    @Override
    final public Future submit(Runnable runnable, Object obj) {
        return (ListenableFuture) super.submit(runnable, obj);
    }

    @Override
    final public Future submit(Callable callable) {
        return (ListenableFuture) super.submit(callable);
    }

    @Override
    public final RunnableFuture newTaskFor(Callable callable) {
        return new ListenableTask(callable);
    }

    public ListenableExecutorAdapter(Executor executor) {
        this.mode = 0;
        this.delegate = executor;
    }
}
