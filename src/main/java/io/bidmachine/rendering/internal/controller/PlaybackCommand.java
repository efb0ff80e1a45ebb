/*
 * Resolves a named component in the AdController and schedules a playback action on it, as a
 * coroutine body with four kinds. Kind 0 pauses and kind 1 plays a PlaybackControl, kind 2 repeats
 * on an AdFormState, and any other kind unlocks visibility on a Lockable. create returns a copy
 * bound to the scope and continuation, and invoke runs that copy's invokeSuspend directly. Each
 * branch of invokeSuspend checks the found object's type before handing an ActionRunnable to
 * MainThreadRunner.runOnMainThread. A missing name or a wrong type is only logged, labelled with
 * the action name.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.AdFormState;
import io.bidmachine.rendering.internal.PlaybackControl;
import io.bidmachine.rendering.utils.Lockable;
import io.bidmachine.rendering.utils.MainThreadRunner;
import unnamed.ContinuationImpl;
import unnamed.Continuation2;
import unnamed.CoroutineScope;
import unnamed.Function2;
import unnamed.ResultKt;
import unnamed.Unit;

public final class PlaybackCommand extends ContinuationImpl implements Function2 {

    public Object scope;

    /**
     * 0 is pause, 1 is play, 2 is repeat and any other value is unlockVisibility. The value also
     * chooses the required type and the code given to ActionRunnable.
     */
    public final int kind;
    public final AdController registry;
    public final String name;

    public PlaybackCommand(
            AdController registry,
            String name,
            Continuation2 c,
            int kind) {
        super(2, c);
        this.kind = kind;
        this.registry = registry;
        this.name = name;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 c) {
        int kind = this.kind;
        AdController registry = this.registry;
        String name = this.name;
        // Kinds 0 to 2 are kept and every other value becomes 3. A command with kind 7 or -1
        // therefore produces a copy with kind 3, the unlockVisibility case.
        switch (kind) {
            case 0: {
                PlaybackCommand coro = new PlaybackCommand(registry, name, c, 0);
                coro.scope = value;

                return coro;
            }
            case 1: {
                PlaybackCommand coro = new PlaybackCommand(registry, name, c, 1);
                coro.scope = value;

                return coro;
            }
            case 2: {
                PlaybackCommand coro = new PlaybackCommand(registry, name, c, 2);
                coro.scope = value;

                return coro;
            }
            default: {
                PlaybackCommand coro = new PlaybackCommand(registry, name, c, 3);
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
            // Every kind follows the same steps: a copy for this scope and continuation runs its
            // body at once, and Unit is returned.
            case 0: {
                PlaybackCommand coro = (PlaybackCommand) this.create(scope, c);
                coro.invokeSuspend(unit);

                return unit;
            }
            case 1: {
                PlaybackCommand coro = (PlaybackCommand) this.create(scope, c);
                coro.invokeSuspend(unit);

                return unit;
            }
            case 2: {
                PlaybackCommand coro = (PlaybackCommand) this.create(scope, c);
                coro.invokeSuspend(unit);

                return unit;
            }
            default: {
                PlaybackCommand coro = (PlaybackCommand) this.create(scope, c);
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
        Unit unit;

        Class type;
        switch (kind) {
            case 0: {
                ResultKt.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                Object found = registry.find(name);

                Object cast;
                if (found == null) {
                    AdController.logMissing(registry, "pause", name);
                } else {
                    // Class.cast throws ClassCastException when found is not a PlaybackControl.
                    // Mapping that to null sends the case to the mismatch log.
                    try {
                        type = PlaybackControl.class;
                        cast = type.cast(found);
                    } catch (Throwable ignored) {
                        cast = null;
                    }

                    PlaybackControl playback = (PlaybackControl) cast;
                    if (playback != null) {
                        // The pause branch passes code 9 to ActionRunnable. The control is touched
                        // only when that runnable runs.
                        MainThreadRunner.runOnMainThread(new ActionRunnable(playback, 9));
                    } else {
                        AdController.logTypeMismatch(registry, "pause", name, PlaybackControl.class.getSimpleName());
                    }
                }

                unit = Unit.INSTANCE;
                return unit;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                Object found = registry.find(name);

                Object cast;
                if (found == null) {
                    AdController.logMissing(registry, "play", name);
                } else {
                    try {
                        type = PlaybackControl.class;
                        cast = type.cast(found);
                    } catch (Throwable ignored) {
                        cast = null;
                    }

                    PlaybackControl playback = (PlaybackControl) cast;
                    if (playback != null) {
                        // The play branch uses code 10, with the same PlaybackControl check as
                        // pause.
                        MainThreadRunner.runOnMainThread(new ActionRunnable(playback, 10));
                    } else {
                        AdController.logTypeMismatch(registry, "play", name, PlaybackControl.class.getSimpleName());
                    }
                }

                unit = Unit.INSTANCE;
                return unit;
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                Object found = registry.find(name);

                Object cast;
                if (found == null) {
                    AdController.logMissing(registry, "repeat", name);
                } else {
                    // Repeat requires AdFormState rather than PlaybackControl. An object that
                    // implements PlaybackControl but not AdFormState is therefore logged as a
                    // mismatch here.
                    try {
                        type = AdFormState.class;
                        cast = type.cast(found);
                    } catch (Throwable ignored) {
                        cast = null;
                    }

                    AdFormState formState = (AdFormState) cast;
                    if (formState != null) {
                        // The repeat branch passes code 11 to ActionRunnable.
                        MainThreadRunner.runOnMainThread(new ActionRunnable(formState, 11));
                    } else {
                        AdController.logTypeMismatch(registry, "repeat", name, AdFormState.class.getSimpleName());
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
                    AdController.logMissing(registry, "unlockVisibility", name);
                } else {
                    try {
                        // unlockVisibility requires a Lockable, the same type that
                        // ToggleCommandCoroutine kind 1 requires for locking.
                        type = Lockable.class;
                        cast = type.cast(found);
                    } catch (Throwable ignored) {
                        cast = null;
                    }

                    Lockable lockable = (Lockable) cast;
                    if (lockable != null) {
                        // Unlock passes code 16 to ActionRunnable, while locking goes through
                        // StateChangeTask, so the two directions use different task classes.
                        MainThreadRunner.runOnMainThread(new ActionRunnable(lockable, 16));
                    } else {
                        AdController.logTypeMismatch(registry, "unlockVisibility", name, Lockable.class.getSimpleName());
                    }
                }

                unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
