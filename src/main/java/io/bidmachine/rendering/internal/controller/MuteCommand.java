/*
 * Mutes or unmutes the audio control registered under a name, as a coroutine body: kind 0 mutes
 * and any other kind unmutes. create makes a copy tied to the new scope and continuation, invoke
 * runs that copy's invokeSuspend at once, and invokeSuspend finds the name in the AdController and
 * requires an AudioControl. On a match, a MuteTask with the same kind and the volume is handed to
 * MainThreadRunner.runOnMainThread. A missing name or a wrong type is logged and nothing else
 * happens, since there is no failure callback.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.AudioControl;
import io.bidmachine.rendering.utils.MainThreadRunner;
import unnamed.ContinuationImpl;
import unnamed.Continuation2;
import unnamed.CoroutineScope;
import unnamed.Function2;
import unnamed.ResultKt;
import unnamed.Unit;

public final class MuteCommand extends ContinuationImpl implements Function2 {

    /**
     * Set by create on the copy only; the constructor leaves it null.
     */
    public Object scope;

    /**
     * 0 selects mute and is logged as "mute"; any other value selects unmute and is logged as
     * "unmute".
     */
    public final int kind;
    public final AdController registry;
    public final String name;
    /**
     * The boxed volume is passed untouched to AudioControl.mute or unmute, including null.
     */
    public final Integer volume;

    public MuteCommand(
            AdController registry,
            String name,
            Continuation2 c,
            Integer volume, int kind) {
        super(2, c);
        this.kind = kind;
        this.registry = registry;
        this.name = name;
        this.volume = volume;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 c) {
        int kind = this.kind;
        AdController registry = this.registry;
        String name = this.name;
        Integer volume = this.volume;
        // Non-zero kinds collapse to 1 in the copy, so kind 2 gives a copy with kind 1, which
        // still unmutes.
        switch (kind) {
            case 0: {
                MuteCommand coro = new MuteCommand(registry, name, c, volume, 0);
                coro.scope = value;

                return coro;
            }
            default: {
                MuteCommand coro = new MuteCommand(registry, name, c, volume, 1);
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
                // Each call builds a new copy, so the instance used for launching never runs its
                // own body through invoke.
                MuteCommand coro = (MuteCommand) this.create(scope, c);
                coro.invokeSuspend(unit);

                return unit;
            }
            default: {
                MuteCommand coro = (MuteCommand) this.create(scope, c);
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
        Integer volume = this.volume;
        Unit unit;

        Class type;
        switch (kind) {
            case 0: {
                ResultKt.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                Object found = registry.find(name);

                Object cast;
                if (found == null) {
                    AdController.logMissing(registry, "mute", name);
                } else {
                    // Class.cast throws ClassCastException for an object that is not an
                    // AudioControl. The catch maps it to null, so the else branch logs the
                    // mismatch.
                    try {
                        type = AudioControl.class;
                        cast = type.cast(found);
                    } catch (Throwable ignored) {
                        cast = null;
                    }

                    AudioControl audio = (AudioControl) cast;
                    if (audio != null) {
                        // Only the task touches the AudioControl; this coroutine only resolves it.
                        MainThreadRunner.runOnMainThread(new MuteTask(audio, volume, 0));
                    } else {
                        AdController.logTypeMismatch(registry, "mute", name, AudioControl.class.getSimpleName());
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
                if (found == null) {
                    AdController.logMissing(registry, "unmute", name);
                } else {
                    try {
                        type = AudioControl.class;
                        cast = type.cast(found);
                    } catch (Throwable ignored) {
                        cast = null;
                    }

                    AudioControl audio = (AudioControl) cast;
                    if (audio != null) {
                        // Same flow as the mute branch, with task kind 1, which calls unmute.
                        MainThreadRunner.runOnMainThread(new MuteTask(audio, volume, 1));
                    } else {
                        AdController.logTypeMismatch(registry, "unmute", name, AudioControl.class.getSimpleName());
                    }
                }

                unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
