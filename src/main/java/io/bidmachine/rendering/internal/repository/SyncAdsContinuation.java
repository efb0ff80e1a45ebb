/*
 * Holds the paused state of an AdRepository.syncAds call. On resume it records the value it was
 * given, sets the sign bit of state, and calls syncAds again with two null arguments and itself.
 */
package io.bidmachine.rendering.internal.repository;

import unnamed.BaseContinuation;
import unnamed.CoroutineSingletons;
import unnamed.ResultWrapper;

public final class SyncAdsContinuation extends BaseContinuation {
    public SyncAdsContinuation(AdRepository adRepository, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = adRepository;
    }

    @Override
    final public Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        Object objSyncAds = this.owner.syncAds(null, null, this);
        // If syncAds paused again, the marker goes back unchanged; otherwise its value is wrapped
        // in a ResultWrapper.
        if (objSyncAds == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objSyncAds;
        }
        return new ResultWrapper(objSyncAds);
    }

    public final AdRepository owner;

    public Object result;

    public int state;
}
