/*
 * Continuation state machine that invokes a two-argument block once, with the receiver and itself,
 * and passes through the result it is resumed with.
 */
package unnamed;

public final class SuspendInvokeCoroutine extends BaseContinuation {
    public int label;
    public final Function2 block;
    public final Continuation receiver;

    public SuspendInvokeCoroutine(Continuation continuation, Continuation receiver, Function2 block) {
        super(continuation);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int state = this.label;
        // Label 1 means the block already ran; a resume then checks the result with
        // throwOnFailure, returns it and moves the label to 2. Any other nonzero label reports an
        // error.
        if (state != 0) {
            if (state == 1) {
                this.label = 2;
                CommonChecks.throwOnFailure(obj);
                return obj;
            }
            Internal.error("This coroutine had already completed");
            return null;
        }
        // The label becomes 1 before the block is invoked, so a later resume takes the label-1
        // branch.
        this.label = 1;
        CommonChecks.throwOnFailure(obj);
        Function2 function = this.block;
        ArityChecks.checkArity(2, function);
        return ((Function2) function).invoke(this.receiver, this);
    }
}
