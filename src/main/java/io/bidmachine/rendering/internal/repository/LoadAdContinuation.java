/*
 * Holds the paused state of an AdRepository.loadAd call. On resume it records the value it was
 * given, sets the sign bit of state, and calls loadAd again with two null arguments and this
 * continuation.
 */
package io.bidmachine.rendering.internal.repository;

import unnamed.BaseContinuation;
import unnamed.CoroutineSingletons;
import unnamed.ResultWrapper;

public final class LoadAdContinuation extends BaseContinuation {
    public LoadAdContinuation(AdRepository adRepository, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = adRepository;
    }

    @Override
    final public Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        Object objLoadAd = this.owner.loadAd(null, null, this);
        // The suspension marker passes through unchanged, and any completed value comes back
        // inside a ResultWrapper.
        if (objLoadAd == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objLoadAd;
        }
        return new ResultWrapper(objLoadAd);
    }

    public final AdRepository owner;

    public Object result;

    public int state;
}
