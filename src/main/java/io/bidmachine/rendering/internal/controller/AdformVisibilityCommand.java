/*
 * Shows or hides a named ad form as a coroutine body: kind 0 hides and any other kind shows.
 * create returns a copy that holds the scope, invoke runs that copy's invokeSuspend at once, and
 * invokeSuspend looks the name up in the AdController and requires an AdForm. On a match it hands
 * an AdformVisibilityTask of the same kind to MainThreadRunner.runOnMainThread, forwarding the
 * MeanColor state and the onSuccess callback. When the name is missing or has the wrong type, it
 * invokes onFailure here instead.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.adform.AdForm;
import io.bidmachine.rendering.internal.event.AdEvent;
import io.bidmachine.rendering.internal.meanbackground.MeanColor;
import io.bidmachine.rendering.utils.MainThreadRunner;
import unnamed.ContinuationImpl;
import unnamed.Continuation2;
import unnamed.CoroutineScope;
import unnamed.Function2;
import unnamed.ResultKt;
import unnamed.Unit;

public final class AdformVisibilityCommand extends ContinuationImpl implements Function2 {

    /**
     * Scope object given to create. It is set only on the copy that create returns, so the
     * instance built by the constructor leaves it null.
     */
    public Object scope;

    /**
     * Selects the action: 0 means hide and every other value means show. The value also picks the
     * matching kind of the AdformVisibilityTask.
     */
    public final int kind;
    public final AdController registry;
    public final String name;
    /**
     * Called here when the lookup fails, and by the task when applying visibility throws.
     * onSuccess is never called here; it is only forwarded.
     */
    public final AdEvent onFailure;
    public final MeanColor state;
    public final AdEvent onSuccess;

    public AdformVisibilityCommand(
            AdController registry,
            String name,
            AdEvent onFailure,
            Continuation2 c,
            MeanColor state,
            AdEvent onSuccess,
            int kind) {
        super(2, c);
        this.kind = kind;
        this.registry = registry;
        this.name = name;
        this.onFailure = onFailure;
        this.state = state;
        this.onSuccess = onSuccess;
    }


    @Override
    public final Continuation2 create(Object value, Continuation2 c) {
        int kind = this.kind;
        AdController registry = this.registry;
        String name = this.name;
        AdEvent onFailure = this.onFailure;
        MeanColor state = this.state;
        AdEvent onSuccess = this.onSuccess;
        // Any kind other than 0 is copied as 1, so a command built with kind 5 yields a copy with
        // kind 1, which still shows.
        switch (kind) {
            case 0: {
                AdformVisibilityCommand coro = new AdformVisibilityCommand(registry, name, onFailure, c, state, onSuccess, 0);
                coro.scope = value;

                return coro;
            }
            default: {
                AdformVisibilityCommand coro = new AdformVisibilityCommand(registry, name, onFailure, c, state, onSuccess, 1);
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
                // invoke builds a fresh copy bound to the given scope and continuation, runs its
                // body directly and returns Unit whatever the body did.
                AdformVisibilityCommand coro = (AdformVisibilityCommand) this.create(scope, c);
                coro.invokeSuspend(unit);

                return unit;
            }
            default: {
                AdformVisibilityCommand coro = (AdformVisibilityCommand) this.create(scope, c);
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
        String name = this.name;
        AdEvent onFailure = this.onFailure;
        Unit unit;

        switch (kind) {
            case 0: {
                ResultKt.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                Object found = registry.find(name);

                Object cast;
                Class type;
                // A missing name is logged under the action label "hide" and reported through
                // onFailure, and no task is scheduled.
                if (found == null) {
                    AdController.logMissing(registry, "hide", name);
                    onFailure.invoke();
                } else {
                    // Class.cast throws ClassCastException when found is not an AdForm. Catching
                    // it turns a wrong type into null, so the check below handles both cases
                    // alike.
                    try {
                        type = AdForm.class;
                        cast = type.cast(found);
                    } catch (Throwable ignored) {
                        cast = null;
                    }

                    AdForm adForm = (AdForm) cast;
                    if (adForm == null) {
                        AdController.logTypeMismatch(registry, "hide", name, AdForm.class.getSimpleName());
                        onFailure.invoke();
                    } else {
                        AdEvent onSuccess = this.onSuccess;
                        MeanColor state = this.state;
                        // Task kind 0 makes applyVisibility receive false. The AdForm is touched
                        // only inside that task, never in this coroutine.
                        MainThreadRunner.runOnMainThread(new AdformVisibilityTask(adForm, onFailure, state, onSuccess, 0));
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
                    // Same flow as the hide branch but logged as "show". The task gets kind 1 and
                    // so applies visibility true.
                    AdController.logMissing(registry, "show", name);
                    onFailure.invoke();
                } else {
                    try {
                        type = AdForm.class;
                        cast = type.cast(found);
                    } catch (Throwable ignored) {
                        cast = null;
                    }

                    AdForm adForm = (AdForm) cast;
                    if (adForm == null) {
                        AdController.logTypeMismatch(registry, "show", name, AdForm.class.getSimpleName());
                        onFailure.invoke();
                    } else {
                        AdEvent onSuccess = this.onSuccess;
                        MeanColor state = this.state;
                        MainThreadRunner.runOnMainThread(new AdformVisibilityTask(adForm, onFailure, state, onSuccess, 1));
                    }
                }

                unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
