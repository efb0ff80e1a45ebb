/*
 * Holds the threads, exception, app exit info, profiling manager info, signal and binaries of one
 * execution in final fields. equals, hashCode and toString are based on those values. The first
 * four fields are handled null-safely, and signal and binaries are dereferenced directly.
 */
package unnamed;

import java.util.List;

public final class ExecutionState extends Execution {
    public final List binaries;
    public final ExceptionReport exception;
    public final AppExitInfoReport appExitInfo;
    public final List threads;
    public final ProfilingManagerInfo profilingManagerInfo;
    public final SignalReport signal;

    public ExecutionState(
            List threads,
            ExceptionReport exception,
            AppExitInfoReport appExitInfo,
            ProfilingManagerInfo profilingManagerInfo,
            SignalReport signal,
            List binaries) {
        this.threads = threads;
        this.exception = exception;
        this.appExitInfo = appExitInfo;
        this.profilingManagerInfo = profilingManagerInfo;
        this.signal = signal;
        this.binaries = binaries;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Execution) {
            ExecutionState that = (ExecutionState) object;
            // threads, exception, appExitInfo and profilingManagerInfo match when both sides are
            // null. signal and binaries are called without a null check, so this object must hold
            // non-null values there for equals to return normally.
            return (this.threads == null
                    ? that.threads == null
                    : this.threads.equals(that.threads))
                    && (this.exception == null
                    ? that.exception == null
                    : this.exception.equals(that.exception))
                    && (this.appExitInfo == null
                    ? that.appExitInfo == null
                    : this.appExitInfo.equals(that.appExitInfo))
                    && (this.profilingManagerInfo == null
                    ? that.profilingManagerInfo == null
                    : this.profilingManagerInfo.equals(that.profilingManagerInfo))
                    && this.signal.equals(that.signal)
                    && this.binaries.equals(that.binaries);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from the threads hash XOR 1000003. Each later field multiplies the running int by
        // 1000003 (wrapping on overflow) and XORs in that field's hash, with null counting as 0.
        // With the four nullable fields null, the steps are h=1000003, h*=1000003 three times,
        // then h=h*1000003^signal.hashCode(), then h=h*1000003^binaries.hashCode().
        return (((((((threads == null ? 0 : threads.hashCode()) ^ 1000003) * 1000003
                ^ (exception == null ? 0 : exception.hashCode())) * 1000003
                ^ (appExitInfo == null ? 0 : appExitInfo.hashCode())) * 1000003
                ^ (profilingManagerInfo == null ? 0 : profilingManagerInfo.hashCode())) * 1000003
                ^ this.signal.hashCode()) * 1000003)
                ^ this.binaries.hashCode();
    }

    @Override
    public final String toString() {
        // The label printed is Execution, the supertype's name, and null fields appear as null
        // through string concatenation.
        return "Execution{threads=" + threads + ", exception=" + exception + ", appExitInfo=" + appExitInfo + ", profilingManagerInfo=" + profilingManagerInfo + ", signal=" + signal + ", binaries=" + binaries + "}";
    }
}
