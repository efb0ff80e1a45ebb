/*
 * Resumable state for MediaFileCacheManager.evictFiles on this owner. When resumed, it keeps the
 * incoming result and re-enters evictFiles with itself as the continuation.
 */
package io.bidmachine.util.cache;

import unnamed.BaseContinuation;
import unnamed.CoroutineSingletons;
import unnamed.ResultWrapper;

public final class CacheClearContinuation extends BaseContinuation {
    public final MediaFileCacheManager owner;
    public Object result;
    public int label;

    public CacheClearContinuation(MediaFileCacheManager cacheManager, BaseContinuation completion) {
        super(completion);
        this.owner = cacheManager;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = MediaFileCacheManager.evictFiles(this.owner, null, this);
        // The suspension marker is passed up unchanged; any other outcome is returned wrapped in a
        // ResultWrapper.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new ResultWrapper(outcome);
    }
}
