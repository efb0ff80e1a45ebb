/*
 * Signal task that waits a bounded time for one future from a map and copies the result's data and
 * timestamp into a shared payload builder. The trace is started on each call and finished in the
 * finally block, so it closes on every exit. Every normal return is null. Interruption, timeout,
 * cast and execution failures are absorbed and reported through the trace, the trace factory or
 * the thread's interrupt flag.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ResultFutureCallable implements SignalTask {
    public final Map futures;
    public final SignalPayloadBuilder session;
    public final TraceFactory traceFactory;
    public final long timeoutMs;
    public final Trace trace;

    public ResultFutureCallable(SignalPayloadBuilder session, Map futures, ExperimentFlags experiments, TraceFactory traceFactory) {
        this.futures = futures;
        this.session = session;
        this.traceFactory = traceFactory;
        // The trace is created only once, so repeated calls on one instance start and finish the
        // same trace.
        this.trace = traceFactory.create(112);
        // The timeout is read only at construction, so later experiment changes do not affect this
        // instance.
        this.timeoutMs = experiments.getSignalTimeoutMs();
    }

    @Override
    public final Object call() {
        ListenableFuture future;
        try {
            try {
                trace.start();
                future = (ListenableFuture) futures.get("");
                // With no future in the map, the call skips waiting and only finishes the trace.
                if (future != null) {
                    // get blocks for at most timeoutMs before throwing TimeoutException; a timeout
                    // of 0 or less does not wait.
                    SignalPayload result = (SignalPayload) future.get(timeoutMs, TimeUnit.MILLISECONDS);
                    if (result != null) {
                        MessageBuilderBase builder = this.session;
                        // Holding the builder's lock keeps the data and timestamp writes together
                        // with respect to other code that synchronizes on the same builder.
                        synchronized (builder) {
                            SignalData data = result.getData();
                            // copyOnWrite comes before each write to builder.instance, so each
                            // setter changes the builder's own copy of the message.
                            builder.copyOnWrite();
                            ((SignalPayload) builder.instance).setData(data);
                            long timestamp = result.getTimestamp();
                            builder.copyOnWrite();
                            ((SignalPayload) builder.instance).setTimestamp(timestamp);
                        }
                    }
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag that get cleared, so callers further up can still
                // see the interruption.
                Thread.currentThread().interrupt();
                return null;
            } catch (TimeoutException e) {
                // A timeout is logged as event 127 on the factory and does not mark the trace as
                // failed.
                traceFactory.logEvent(127);
                return null;
            } catch (ClassCastException e) {
                // Reached when the future holds something other than a SignalPayload.
                trace.fail(e);
                return null;
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                // Records the task's own failure when there is one, rather than the wrapping
                // exception.
                trace.fail(cause != null ? cause : e);
                return null;
            }
        } finally {
            trace.finish();
        }
        return null;
    }
}
