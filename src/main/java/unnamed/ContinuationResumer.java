/*
 * Callback that, when invoked, resumes the stored continuation with Unit, ignores the cause
 * argument and returns Unit as Function1 requires.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ContinuationResumer implements Function1 {
    public final Continuation continuation;

    public ContinuationResumer(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object cause) {
        continuation.resumeWith(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
