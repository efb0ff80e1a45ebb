/*
 * Holds the resume state of a suspended owner.fetch call: resuming stores the value, sets label's
 * sign bit and calls fetch again with this continuation.
 */
package unnamed;

public final class ResultContinuation extends BaseContinuation {
    public final SuspendSource owner;
    public Object result;
    public int label;

    public ResultContinuation(SuspendSource owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.fetch(null, 0, 0L, this);
        // A suspension marker is returned as it is, so the caller suspends as well; any other
        // value comes back wrapped in a ResultValue.
        if (value == CoroutineState.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ResultValue(value);
    }
}
