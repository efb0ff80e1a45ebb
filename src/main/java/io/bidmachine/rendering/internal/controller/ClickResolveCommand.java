/*
 * Coroutine body that routes a resolved click to the ad form registered under a name. create
 * copies the command with the scope and continuation, invoke runs the copy's invokeSuspend at
 * once, and invokeSuspend looks the name up in the AdController and requires an AdFormListener. A
 * match gets a VideoClickHandler built from it, the click Result and the AdModel, which is handed
 * to MainThreadRunner.runOnMainThread. A missing name or a wrong type is only logged under
 * "onClickResolved", with no callback.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.AdFormListener;
import io.bidmachine.rendering.internal.adform.video.player.VideoClickHandler;
import io.bidmachine.rendering.model.AdModel;
import io.bidmachine.rendering.utils.MainThreadRunner;
import io.bidmachine.util.Result;
import unnamed.ContinuationImpl;
import unnamed.Continuation2;
import unnamed.CoroutineScope;
import unnamed.Function2;
import unnamed.ResultKt;
import unnamed.Unit;

public final class ClickResolveCommand extends ContinuationImpl implements Function2 {

    public Object scope;

    public final AdController registry;
    public final String name;
    /**
     * The Result received by ClickCallback, which launches this command only when that result's
     * success flag is set.
     */
    public final Result result;
    public final AdModel model;

    public ClickResolveCommand(
            AdController registry,
            String name,
            Continuation2 c,
            Result result,
            AdModel model) {
        super(2, c);
        this.registry = registry;
        this.name = name;
        this.result = result;
        this.model = model;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 c) {
        Result result = this.result;
        AdModel model = this.model;
        // The copy keeps registry, name, result and model; only the continuation and the scope
        // differ.
        ClickResolveCommand coro = new ClickResolveCommand(registry, name, c, result, model);
        coro.scope = value;

        return coro;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ClickResolveCommand coro = (ClickResolveCommand) this.create((CoroutineScope) p1, (Continuation2) p2);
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
        // The early return leaves only the log entry. The listener has still received onAdResumed
        // from ClickCallback.
        if (found == null) {
            AdController.logMissing(registry, "onClickResolved", name);
            return unit;
        }

        Object cast;
        Class type;

        // Class.cast throws for a found object that is not an AdFormListener. The catch turns that
        // into null, so the type-mismatch branch below logs it.
        try {
            type = AdFormListener.class;
            cast = type.cast(found);
        } catch (Throwable ignored) {
            cast = null;
        }

        AdFormListener listener = (AdFormListener) cast;
        if (listener == null) {
            AdController.logTypeMismatch(registry, "onClickResolved", name, AdFormListener.class.getSimpleName());
            return unit;
        }

        AdFormListener target = listener;
        MainThreadRunner.runOnMainThread(new VideoClickHandler(target, result, model));
        return unit;
    }
}
