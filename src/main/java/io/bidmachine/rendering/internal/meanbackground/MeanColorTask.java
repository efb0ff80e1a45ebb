/*
 * Wraps one mean-color computation as a one-argument function. invoke builds a fresh task bound to
 * the given continuation and runs it at once, which computes the color synchronously through the
 * owner's MeanColor and returns it as a boxed Integer.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Bitmap;
import android.graphics.Rect;

import unnamed.Continuation;
import unnamed.ContinuationImpl;
import unnamed.Function1;
import unnamed.ResultKt;
import unnamed.Unit;

public final class MeanColorTask extends ContinuationImpl implements Function1 {
    public MeanColorTask(MeanBackgroundSampler meanBackgroundSampler, Bitmap bitmap, Rect rect, Continuation continuation) {
        super(1, continuation);
        this.owner = meanBackgroundSampler;
        this.bitmap = bitmap;
        this.rect = rect;
    }

    final @Override
    public Continuation create(Continuation continuation) {
        return new MeanColorTask(this.owner, this.bitmap, this.rect, continuation);
    }

    final @Override
    public Object invoke(Object obj) {
        return ((MeanColorTask) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    final public Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before any pixels are read.
        ResultKt.throwOnFailure(result);
        return new Integer(this.owner.meanColor.meanColor(bitmap, rect));
    }

    public final Bitmap bitmap;

    public final MeanBackgroundSampler owner;

    public final Rect rect;
}
