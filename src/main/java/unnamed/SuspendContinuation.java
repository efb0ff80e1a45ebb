/*
 * Continuation that stores the value it is resumed with and re-enters SuspendOwner.execute,
 * passing itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation extends BaseContinuation {
    public int resumeState;
    public final SuspendOwner owner;

    public PendingState coroutineState;

    public Object lastResult;

    public String stringTag;

    public SuspendContinuation(SuspendOwner owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.lastResult = o;
        // Sets the top bit of resumeState before re-entry and keeps all the other bits as they
        // were.
        this.resumeState |= 0x80000000;
        return SuspendOwner.execute(this.owner, null, null, this);
    }
}
