/*
 * Holds the paused state of a BitmapSource.load call. On resume it stores the value it was given,
 * sets the sign bit of state, and calls load again with itself as the continuation.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Bitmap;

import unnamed.BaseContinuation;
import unnamed.CoroutineContext;

public final class BitmapContinuation extends BaseContinuation {
    public BitmapContinuation(BitmapSource bitmapSource, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = bitmapSource;
    }

    @Override
    final public Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // The null arguments are passed as is, and whatever load returns goes straight back to the
        // caller.
        return this.owner.load(null, null, this);
    }

    public Object savedValue;

    public CoroutineContext context;

    public Object result;

    /**
     * Only the sign bit (Integer.MIN_VALUE) is set here, and the lower bits keep whatever load
     * stored in them.
     */
    public int state;

    public Bitmap bitmap;

    public final BitmapSource owner;
}
