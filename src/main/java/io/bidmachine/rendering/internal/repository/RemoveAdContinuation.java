/*
 * Holds the paused state of an AdRepository.removeAd call. On resume it records the value it was
 * given, sets the sign bit of state, and calls removeAd again with three null arguments and
 * itself.
 */
package io.bidmachine.rendering.internal.repository;

import unnamed.BaseContinuation;
import unnamed.CoroutineSingletons;
import unnamed.ResultWrapper;

public final class RemoveAdContinuation extends BaseContinuation {
    public RemoveAdContinuation(AdRepository adRepository, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = adRepository;
    }

    @Override
    final public Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        Object objRemoveAd = this.owner.removeAd(null, null, null, this);
        // A returned suspension marker is passed up unchanged; a finished value is wrapped in a
        // ResultWrapper before it is returned.
        if (objRemoveAd == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objRemoveAd;
        }
        return new ResultWrapper(objRemoveAd);
    }

    public final AdRepository owner;

    public Object result;

    public int state;
}
