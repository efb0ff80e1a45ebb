/*
 * Resumable state for owner.downloadFile. Resuming stores the result, sets the sign bit of label
 * while keeping its lower bits, and calls downloadFile again with itself as the continuation.
 */
package io.bidmachine.util.cache;

import unnamed.BaseContinuation;
import unnamed.CoroutineSingletons;
import unnamed.ResultWrapper;

public final class CacheFetchContinuation extends BaseContinuation {
    public final MediaFileCacheManager owner;
    public Object result;
    public int label;
    public Object input;
    public String path;

    public CacheFetchContinuation(MediaFileCacheManager cacheManager, BaseContinuation completion) {
        super(completion);
        this.owner = cacheManager;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.downloadFile(null, null, this);
        // Only the suspension marker is returned unwrapped; a finished result goes out inside a
        // ResultWrapper.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new ResultWrapper(outcome);
    }
}
