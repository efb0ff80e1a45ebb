package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

/**
 * A handle that can be cancelled with a cause and has a parent job.
 */
public interface CancellableFuture extends DisposableHandle {
    /**
     * Cancels with the given cause.
     *
     * @param cause the cancellation cause
     */
    boolean cancelWithCause(Throwable cause);

    Job getParent();
}
