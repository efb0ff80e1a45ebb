/*
 * Supplies the failure behind a wait on a job. It returns the cause held in the job's completion
 * state if there is one, else the cause of an exceptional completion, else the exception the
 * parent job creates.
 */
package unnamed;

public final class AwaitContinuation extends AbstractContinuation {
    public final JobState deferred;

    public AwaitContinuation(Continuation2 continuation, JobState deferred) {
        super(1, continuation);
        this.deferred = deferred;
    }

    @Override
    public final Throwable getFailure(JobState parent) {
        // Reads the deferred job's state through the shared STATE accessor.
        Object state = JobState.STATE.get(this.deferred);
        if (state instanceof CompletionState) {
            Throwable cause = ((CompletionState) state).getCause();
            if (cause != null) {
                return cause;
            }
        }
        if (state instanceof CompletedExceptionally) {
            return ((CompletedExceptionally) state).cause;
        }
        return parent.createException();
    }

    @Override
    public final String getName() {
        return "AwaitContinuation";
    }
}
