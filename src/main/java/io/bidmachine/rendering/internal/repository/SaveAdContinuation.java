/*
 * Holds the paused state of an AdRepository.saveAd call. On resume it records the value it was
 * given, sets the sign bit of state, and calls saveAd again with two null arguments and itself.
 */
package io.bidmachine.rendering.internal.repository;

import unnamed.BaseContinuation;
import unnamed.CoroutineSingletons;
import unnamed.ResultWrapper;

public final class SaveAdContinuation extends BaseContinuation {
    public SaveAdContinuation(AdRepository adRepository, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = adRepository;
    }

    @Override
    final public Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        Object objSaveAd = this.owner.saveAd(null, null, this);
        // The suspension marker is returned unchanged; any other result is wrapped in a
        // ResultWrapper for the caller.
        if (objSaveAd == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objSaveAd;
        }
        return new ResultWrapper(objSaveAd);
    }

    public final AdRepository owner;

    public Object result;

    public int state;
}
