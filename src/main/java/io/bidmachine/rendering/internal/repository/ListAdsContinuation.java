/*
 * Holds the paused state of an AdRepository.listAds call. On resume it records the value it was
 * given, ORs Integer.MIN_VALUE into state, and calls listAds again with two null arguments and
 * itself.
 */
package io.bidmachine.rendering.internal.repository;

import unnamed.BaseContinuation;
import unnamed.CoroutineSingletons;
import unnamed.ResultWrapper;

public final class ListAdsContinuation extends BaseContinuation {
    public ListAdsContinuation(AdRepository adRepository, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = adRepository;
    }

    @Override
    final public Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        Object objListAds = this.owner.listAds(null, null, this);
        // If listAds paused again, its marker goes back unchanged; a finished value is wrapped in
        // a ResultWrapper.
        if (objListAds == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objListAds;
        }
        return new ResultWrapper(objListAds);
    }

    public final AdRepository owner;

    public Object result;

    public int state;
}
