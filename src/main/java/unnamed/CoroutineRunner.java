/*
 * Runs a two-argument function as a coroutine body through a small label machine: the first resume
 * calls the function, the second returns the delivered result, and any later resume is rejected.
 */
package unnamed;

public final class CoroutineRunner extends BaseContinuation {
    public final Continuation2 completion;
    public final Function2 function;
    public int label;

    public CoroutineRunner(Continuation2 continuation2, CoroutineContext coroutineContext, Function2 function2, Continuation2 continuation22) {
        super(continuation2, coroutineContext);
        this.function = function2;
        this.completion = continuation22;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Label 0 means not started, 1 means the body was called and suspended, and 2 means
        // finished; in both live states a failed incoming result is rethrown.
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                Internal.throwIllegalState("This coroutine had already completed");
                return null;
            }
            this.label = 2;
            ResultKt.throwOnFailure(obj);
            return obj;
        }
        this.label = 1;
        ResultKt.throwOnFailure(obj);
        Function2 function2 = this.function;
        function2.getClass();
        TypeChecks.checkFunctionArity(2, function2);
        // The function receives the stored completion first and this runner as its continuation
        // second.
        return ((Function2) function2).invoke(this.completion, this);
    }
}
