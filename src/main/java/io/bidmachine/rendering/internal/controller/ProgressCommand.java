/*
 * Forwards one playback progress update to the ProgressListener registered under a name. create
 * copies the command, keeping the current position, the duration and the fraction, and binds the
 * new scope and continuation; invoke runs that copy's invokeSuspend at once. invokeSuspend looks
 * the name up in the AdController, checks the type, and hands a ProgressTask with the three values
 * to MainThreadRunner.runOnMainThread. A missing name or a wrong type is logged under "progress"
 * and the update is dropped.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.ProgressListener;
import io.bidmachine.rendering.utils.MainThreadRunner;
import unnamed.ContinuationImpl;
import unnamed.Continuation2;
import unnamed.CoroutineScope;
import unnamed.Function2;
import unnamed.ResultKt;
import unnamed.Unit;

public final class ProgressCommand extends ContinuationImpl implements Function2 {

    public Object scope;

    public final AdController registry;
    public final String name;
    /**
     * The three progress values pass through unchanged. Nothing here checks that they agree, for
     * example that fraction equals currentMs divided by durationMs.
     */
    public final long currentMs;
    public final long durationMs;
    public final float fraction;

    public ProgressCommand(AdController registry,
                           String name,
                           Continuation2 c,
                           long currentMs,
                           long durationMs,
                           float fraction) {
        super(2, c);
        this.registry = registry;
        this.name = name;
        this.currentMs = currentMs;
        this.durationMs = durationMs;
        this.fraction = fraction;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 c) {
        long durationMs = this.durationMs;
        float fraction = this.fraction;
        // currentMs is read from this instance directly and the other two through locals; all
        // three reach the copy unchanged.
        ProgressCommand coro = new ProgressCommand(registry, name, c, currentMs, durationMs, fraction);
        coro.scope = value;

        return coro;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ProgressCommand coro = (ProgressCommand) this.create((CoroutineScope) p1, (Continuation2) p2);
        Unit unit;

        unit = Unit.INSTANCE;

        coro.invokeSuspend(unit);
        return unit;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object invokeSuspend(Object suspended) {
        ResultKt.throwOnFailure(suspended);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;

        AdController registry = this.registry;
        String name = this.name;
        Object found = registry.find(name);
        Unit unit = Unit.INSTANCE;
        if (found == null) {
            AdController.logMissing(registry, "progress", name);
            return unit;
        }

        Object cast;
        Class type;

        // Class.cast throws ClassCastException for an object that is not a ProgressListener. The
        // catch turns that into null for the mismatch branch below.
        try {
            type = ProgressListener.class;
            cast = type.cast(found);
        } catch (Throwable ignored) {
            cast = null;
        }

        ProgressListener listener = (ProgressListener) cast;
        if (listener == null) {
            AdController.logTypeMismatch(registry, "progress", name, ProgressListener.class.getSimpleName());
            return unit;
        }

        ProgressListener target = listener;
        long durationMs2 = durationMs;
        float fraction2 = fraction;
        long currentMs2 = currentMs;
        // Each update produces its own ProgressTask, so several queued updates keep their own
        // values.
        MainThreadRunner.runOnMainThread(new ProgressTask(target, currentMs2, durationMs2, fraction2));

        return unit;
    }
}
