/*
 * Runs delayed tasks on one dedicated scheduler thread, one at a time; close() refuses new tasks,
 * while by default already-scheduled delayed ones still run.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ScheduledRunner implements DelayedScheduler {

    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    @Override
    public final void scheduleDelayed(Runnable runnable, long delayMs) {
        executor.schedule(runnable, delayMs, TimeUnit.MILLISECONDS);
    }

    @Override
    public final void close() {
        executor.shutdown();
    }

}
