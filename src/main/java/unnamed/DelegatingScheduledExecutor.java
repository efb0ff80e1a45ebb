/*
 * Wraps a ScheduledExecutorService so that each scheduled task is wrapped first. The wrapper goes
 * to the delegate and comes back paired with the delegate's future as a ForwardingScheduledFuture.
 * One-shot Runnables are turned into callables, so both schedule overloads share the CallableTask
 * path, while the periodic methods use RunnableTask. close shuts the executor down and blocks
 * until it terminates.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelegatingScheduledExecutor extends ForwardingExecutorService implements ScheduledExecutorService {
    public final ScheduledExecutorService delegate;

    public DelegatingScheduledExecutor(ScheduledExecutorService scheduledExecutorService) {
        super(scheduledExecutorService);
        this.delegate = scheduledExecutorService;
    }

    @Override
    public final void close() {
        if (this != ForkJoinPool.commonPool()) {
            boolean isTerminated = isTerminated();
            if (!isTerminated) {
                shutdown();
                boolean interrupted = false;
                // Waits in one-day slices until termination; the first interrupt escalates to
                // shutdownNow, later ones are swallowed and the loop keeps waiting.
                while (!isTerminated) {
                    try {
                        isTerminated = awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                // The interrupt status cleared by awaitTermination is restored only after the
                // executor has fully terminated.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override
    public final ScheduledFuture schedule(Runnable runnable, long j, TimeUnit timeUnit) {
        // The null becomes the result the returned future reports once the task completes.
        Callable callable = Executors.callable(runnable, null);
        CallableTask callableTask = new CallableTask(callable);
        return new ForwardingScheduledFuture(callableTask, this.delegate.schedule(callableTask, j, timeUnit));
    }

    @Override
    public final ScheduledFuture scheduleAtFixedRate(Runnable runnable, long j, long j2, TimeUnit timeUnit) {
        RunnableTask runnableTask = new RunnableTask(runnable);
        return new ForwardingScheduledFuture(runnableTask, this.delegate.scheduleAtFixedRate(runnableTask, j, j2, timeUnit));
    }

    @Override
    public final ScheduledFuture scheduleWithFixedDelay(Runnable runnable, long j, long j2, TimeUnit timeUnit) {
        RunnableTask runnableTask = new RunnableTask(runnable);
        return new ForwardingScheduledFuture(runnableTask, this.delegate.scheduleWithFixedDelay(runnableTask, j, j2, timeUnit));
    }

    @Override
    public final ScheduledFuture schedule(Callable callable, long j, TimeUnit timeUnit) {
        CallableTask callableTask = new CallableTask(callable);
        return new ForwardingScheduledFuture(callableTask, this.delegate.schedule(callableTask, j, timeUnit));
    }
}
