/*
 * Holds the paused state of an AdRepository.updateAd call. On resume it records the value it was
 * given, sets the sign bit of state, and calls updateAd again with two null arguments and this
 * continuation.
 */
package io.bidmachine.rendering.internal.repository;

import unnamed.BaseContinuation;
import unnamed.CoroutineSingletons;
import unnamed.ResultWrapper;

public final class UpdateAdContinuation extends BaseContinuation {
    public UpdateAdContinuation(AdRepository adRepository, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = adRepository;
    }

    @Override
    final public Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        Object objUpdateAd = this.owner.updateAd(null, null, this);
        // The suspension marker passes through unchanged so the caller stays paused, and any
        // completed value is returned inside a ResultWrapper.
        if (objUpdateAd == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objUpdateAd;
        }
        return new ResultWrapper(objUpdateAd);
    }

    public final AdRepository owner;

    public Object result;

    public int state;
}
