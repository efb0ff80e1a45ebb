/*
 * Continuation used to resume a suspended emit on the collector. When resumed, it stores the
 * result, sets the sign bit of resumeState and calls emit again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.internal.SafeCollector;

public final class ResumingContinuation extends ContinuationImpl {
    public final SafeCollector owner;
    public Object result;
    public int resumeState;

    public ResumingContinuation(SafeCollector sc, Continuation cont) {
        super(cont);
        this.owner = sc;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the low 31 bits unchanged.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
