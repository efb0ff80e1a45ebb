/*
 * Holds the paused state of a MeanBackgroundSampler.sample call. Each resume stores the value it
 * was given in result, sets the sign bit of state, and calls sample again with null arguments and
 * this object, returning whatever sample returns.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Bitmap;

import unnamed.BaseContinuation;

public final class SuspendingCallback extends BaseContinuation {
    public SuspendingCallback(MeanBackgroundSampler meanBackgroundSampler, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = meanBackgroundSampler;
    }

    @Override
    final public Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.sample(null, null, this);
    }

    public Object savedValue;

    public Bitmap bitmap;

    public int state;

    public final MeanBackgroundSampler owner;

    public Object result;
}
