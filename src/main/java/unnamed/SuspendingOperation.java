package unnamed;

import kotlin.coroutines.Continuation;

/**
 * An operation that may suspend; a ResumableContinuation resumes it.
 */
public interface SuspendingOperation {
    /**
     * The result comes back either returned here or later through continuation.
     */
    Object execute(Object argument, Continuation continuation);
}
