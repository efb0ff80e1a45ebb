/*
 * Continuation state for SuspendingOperation.execute: invokeSuspend saves the resume value in
 * result, sets the sign bit of state, and calls execute again with this object, so the suspended
 * operation continues from its saved fields.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {
    public final SuspendingOperation owner;
    public PendingValue pending;
    public Object result;
    public int state;
    public boolean started;

    public ResumableContinuation(SuspendingOperation owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the resume flag before re-entering the operation.
        this.state |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
