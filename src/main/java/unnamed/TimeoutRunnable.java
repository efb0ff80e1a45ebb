/*
 * Runs as a timeout for a pending load: if the future has not completed by then, it records a
 * failure with the elapsed time and completes the future with false.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzt;

public final class TimeoutRunnable implements Runnable {
    public final LoadFuture future;
    public final LoadTracker tracker;
    public final Object lock;
    public final String requestId;
    public final long startTime;
    public final RequestTiming timing;


    public TimeoutRunnable(long startTime, Object lock, String requestId, LoadFuture future, LoadTracker loadTracker, RequestTiming timing) {
        this.tracker = loadTracker;
        this.lock = lock;
        this.future = future;
        this.requestId = requestId;
        this.startTime = startTime;
        this.timing = timing;
    }

    @Override
    public final void run() {
        LoadTracker tracker = this.tracker;
        Object lock = this.lock;
        LoadFuture future = this.future;
        String requestId = this.requestId;
        long startTime = this.startTime;
        RequestTiming timing = this.timing;
        // Checking isDone under the lock means a completion made earlier while holding the same
        // lock wins, and the timeout then does nothing.
        synchronized (lock) {
            if (future.isDone()) {
                return;
            }
            long time = zzt.zzk().elapsedRealtime();
            // Elapsed time is now minus the start, truncated to int; e.g. start 10000 and now
            // 12500 give 2500.
            int elapsedRealtime = (int) (time - startTime);
            tracker.recordResult(elapsedRealtime, requestId, "Timeout.", false);
            tracker.eventLogger.logFailure(requestId, "timeout");
            tracker.failureTracker.recordFailure(requestId, "timeout");
            timing.setMessage("Timeout");
            timing.setSuccess(false);
            tracker.timingSink.report(timing.build());
            // Completing last, still inside the lock, lets every failure record finish before
            // waiters see the false result.
            future.complete(Boolean.FALSE);
        }
    }
}
