/*
 * Resolves a named component in the AdController and schedules a StateChangeTask on it, as a
 * coroutine body with two kinds. Kind 0, logged as "changeActivity", needs an AdFormListener and
 * passes the visible flag to a kind 0 task that shows or hides it. Any other kind, logged as
 * "lockVisibility", needs a Lockable and passes the same flag to a kind 1 task as the lock value.
 * create binds a copy to the scope and continuation, invoke runs that copy's body at once, and a
 * missing name or a wrong type is only logged.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.AdFormListener;
import io.bidmachine.rendering.utils.Lockable;
import io.bidmachine.rendering.utils.MainThreadRunner;
import unnamed.ContinuationImpl;
import unnamed.Continuation2;
import unnamed.CoroutineScope;
import unnamed.Function2;
import unnamed.ResultKt;
import unnamed.Unit;

public final class ToggleCommandCoroutine extends ContinuationImpl implements Function2 {

    /**
     * Assigned by create on the copy; the constructor leaves it null.
     */
    public Object scope;

    public final int kind;
    public final AdController registry;
    public final String name;
    /**
     * The visibility for kind 0 and the lock value for kind 1.
     */
    public final boolean visible;

    public ToggleCommandCoroutine(
            AdController registry,
            String name,
            Continuation2 c,
            boolean visible, int kind) {
        super(2, c);
        this.kind = kind;
        this.registry = registry;
        this.name = name;
        this.visible = visible;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 c) {
        int kind = this.kind;
        AdController registry = this.registry;
        String name = this.name;
        boolean visible = this.visible;
        // Any non-zero kind is copied as 1, so kind 4 becomes 1 and acts as lockVisibility.
        switch (kind) {
            case 0: {
                ToggleCommandCoroutine coro = new ToggleCommandCoroutine(registry, name, c, visible, 0);
                coro.scope = value;

                return coro;
            }
            default: {
                ToggleCommandCoroutine coro = new ToggleCommandCoroutine(registry, name, c, visible, 1);
                coro.scope = value;

                return coro;
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;

        CoroutineScope scope = (CoroutineScope) p1;
        Continuation2 c = (Continuation2) p2;
        switch (kind) {
            case 0: {
                // Runs the copy, not this instance, and returns Unit whatever the body logged.
                ToggleCommandCoroutine coro = (ToggleCommandCoroutine) this.create(scope, c);
                coro.invokeSuspend(unit);

                return unit;
            }
            default: {
                ToggleCommandCoroutine coro = (ToggleCommandCoroutine) this.create(scope, c);
                coro.invokeSuspend(unit);

                return unit;
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        AdController registry = this.registry;
        boolean visible = this.visible;
        String name = this.name;
        Unit unit;

        switch (kind) {
            case 0: {
                ResultKt.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                Object found = registry.find(name);

                Object cast;
                Class type;
                if (found == null) {
                    AdController.logMissing(registry, "changeActivity", name);
                } else {
                    // Class.cast throws ClassCastException when found is not an AdFormListener.
                    // The catch maps it to null, so the else branch logs it.
                    try {
                        type = AdFormListener.class;
                        cast = type.cast(found);
                    } catch (Throwable ignored) {
                        cast = null;
                    }

                    AdFormListener listener = (AdFormListener) cast;
                    if (listener != null) {
                        // Task kind 0 compares the flag with the listener's current visible state,
                        // so it notifies only on a real change.
                        MainThreadRunner.runOnMainThread(new StateChangeTask(0, listener, visible));
                    } else {
                        AdController.logTypeMismatch(registry, "changeActivity", name, AdFormListener.class.getSimpleName());
                    }
                }

                unit = Unit.INSTANCE;
                return unit;
            }
            default: {
                ResultKt.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                Object found = registry.find(name);

                Object cast;
                Class type;
                if (found == null) {
                    AdController.logMissing(registry, "lockVisibility", name);
                } else {
                    // Same lookup as above but against Lockable. An AdFormListener that is not
                    // Lockable is logged as a mismatch here.
                    try {
                        type = Lockable.class;
                        cast = type.cast(found);
                    } catch (Throwable ignored) {
                        cast = null;
                    }

                    Lockable lockable = (Lockable) cast;
                    if (lockable != null) {
                        // Task kind 1 casts the Lockable to AdForm, so a Lockable that is not an
                        // AdForm passes this check but fails when the task runs.
                        MainThreadRunner.runOnMainThread(new StateChangeTask(1, lockable, visible));
                    } else {
                        AdController.logTypeMismatch(registry, "lockVisibility", name, Lockable.class.getSimpleName());
                    }
                }

                unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
