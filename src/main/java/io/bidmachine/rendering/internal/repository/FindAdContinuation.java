/*
 * Holds the paused state of an AdRepository.findAd call. On resume it stores the value it was
 * given, sets the sign bit of state, and calls findAd again with two null arguments and itself.
 */
package io.bidmachine.rendering.internal.repository;

import unnamed.BaseContinuation;
import unnamed.CoroutineSingletons;
import unnamed.ResultWrapper;

public final class FindAdContinuation extends BaseContinuation {
    public FindAdContinuation(AdRepository adRepository, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = adRepository;
    }

    @Override
    final public Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        Object objFindAd = this.owner.findAd(null, null, this);
        // The suspension marker is returned unchanged so the caller stays paused; any other result
        // is wrapped in a ResultWrapper.
        if (objFindAd == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objFindAd;
        }
        return new ResultWrapper(objFindAd);
    }

    public final AdRepository owner;

    public Object result;

    public int state;
}
