/*
 * Holds the paused state of an AdRepository.refreshAd call. On resume it records the value it was
 * given, sets the sign bit of state, and calls refreshAd again with a single null argument and
 * itself.
 */
package io.bidmachine.rendering.internal.repository;

import unnamed.BaseContinuation;
import unnamed.CoroutineSingletons;
import unnamed.ResultWrapper;

public final class RefreshAdContinuation extends BaseContinuation {
    public RefreshAdContinuation(AdRepository adRepository, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = adRepository;
    }

    @Override
    final public Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        Object objRefreshAd = this.owner.refreshAd(null, this);
        // The suspension marker goes back unchanged so the caller stays paused; any other result
        // is wrapped in a ResultWrapper.
        if (objRefreshAd == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objRefreshAd;
        }
        return new ResultWrapper(objRefreshAd);
    }

    public final AdRepository owner;

    public Object result;

    public int state;
}
