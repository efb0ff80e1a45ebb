package unnamed;

/**
 * A handle that can be cancelled with a cause and has a parent job.
 */
public interface CancellableFuture extends DisposeHandle {
    /**
     * Cancels with the given cause.
     *
     * @param cause the cancellation cause
     */
    boolean cancelWithCause(Throwable cause);

    ParentJob getParent();
}
