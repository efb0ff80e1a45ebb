/*
 * Resumable state for owner.removeFiles. Each resumption records the result, ORs Integer.MIN_VALUE
 * into label, and calls removeFiles with a null first argument and itself.
 */
package io.bidmachine.util.cache;

import unnamed.BaseContinuation;
import unnamed.CoroutineSingletons;
import unnamed.ResultWrapper;

public final class CacheTrimContinuation extends BaseContinuation {
    public final MediaFileCacheManager owner;
    public Object result;
    public int label;

    public CacheTrimContinuation(MediaFileCacheManager cacheManager, BaseContinuation completion) {
        super(completion);
        this.owner = cacheManager;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.removeFiles(null, this);
        // Suspension is reported as the bare marker, and completion as a ResultWrapper around the
        // outcome.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new ResultWrapper(outcome);
    }
}
