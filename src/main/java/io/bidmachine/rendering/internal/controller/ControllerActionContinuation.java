/*
 * Runs one of three controller actions as a coroutine body, with the action chosen by `mode`. Mode
 * 0 looks up a controller element by resource id and, if it is an AdEventListener, posts a
 * simulated click with event data to the main thread. Mode 1 does the same for a TextListener with
 * a text. Mode 2 finds the event model for an event type in an event source, then either runs its
 * actions at once or first asks the config's delegate for permission at the model's URL. `create`
 * copies the fields into a fresh instance bound to the completion, and `invoke` builds one and
 * calls `invokeSuspend` straight away. That call does all the work without suspending and returns
 * Unit.
 */
package io.bidmachine.rendering.internal.controller;

import java.util.List;
import java.util.Map;

import io.bidmachine.AnalyticsConfigMapper;
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingConfig;
import io.bidmachine.iab.mraid.CallbackMessage;
import io.bidmachine.iab.utils.EventData;
import io.bidmachine.rendering.internal.AdEventListener;
import io.bidmachine.rendering.internal.TextListener;
import io.bidmachine.rendering.internal.event.AdEventSource;
import io.bidmachine.rendering.internal.event.RenderingEventCallback;
import io.bidmachine.rendering.model.EventModel;
import io.bidmachine.rendering.model.EventType;
import io.bidmachine.rendering.utils.MainThreadRunner;

import unnamed.Continuation;
import unnamed.CoroutineScope;
import unnamed.Function2;
import unnamed.ResultKt;
import unnamed.StringsKt;
import unnamed.SuspendLambda;
import unnamed.Unit;

public final class ControllerActionContinuation extends SuspendLambda implements Function2 {
    // 0: simulate a click, 1: start with a text, 2: dispatch an event of an event source
    public final int mode;
    /**
     * Holds the AdController in modes 0 and 1 and the AdEventSource in mode 2.
     */
    public final Object owner;
    /**
     * Holds the resource id in modes 0 and 1 and the EventType in mode 2.
     */
    public final Object key;
    /**
     * Holds EventData in mode 0, the text in mode 1 and the List of event arguments in mode 2.
     */
    public final Object argument;
    // Coroutine scope for modes 0 and 1, event id for mode 2
    public Object scopeOrId;

    /**
     * Builds a mode 2 instance; the event id goes into `scopeOrId`, where `create` later finds it.
     */
    public ControllerActionContinuation(AdEventSource eventSource, EventType type, Object id, List args,
            Continuation continuation) {
        mode = 2;
        owner = eventSource;
        key = type;
        scopeOrId = id;
        argument = args;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Modes 0 and 1 store the incoming value (the coroutine scope) in `scopeOrId`. Mode 2
        // drops that value and passes its own `scopeOrId`, so the event id carries over to the new
        // instance.
        switch (mode) {
            case 0:
                {
                    ControllerActionContinuation continuation = new ControllerActionContinuation((AdController) owner,
                            (String) key, completion, (EventData) argument, 0);
                    continuation.scopeOrId = value;
                    return continuation;
                }
            case 1:
                {
                    ControllerActionContinuation continuation = new ControllerActionContinuation((AdController) owner,
                            (String) key, completion, (String) argument, 1);
                    continuation.scopeOrId = value;
                    return continuation;
                }
            default:
                return new ControllerActionContinuation((AdEventSource) owner, (EventType) key, scopeOrId,
                        (List) argument, completion);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        // All three branches behave the same: build a fresh instance for this scope and
        // completion, then run it with Unit. Since `invokeSuspend` never suspends, the result is
        // always Unit.
        switch (mode) {
            case 0:
                {
                    ((ControllerActionContinuation) create(coroutineScope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    ((ControllerActionContinuation) create(coroutineScope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((ControllerActionContinuation) create(coroutineScope, continuation)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Shared by modes 0 and 1; it stays null when the element is not of the expected listener
        // type.
        Object listener = null;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                {
                    // Rethrows if the resumed result carries a failure; the Unit passed from
                    // `invoke` goes through.
                    ResultKt.throwOnFailure(result);
                    AdController controller = (AdController) owner;
                    String resourceId = (String) key;
                    Object element = controller.getElement(resourceId);
                    // An unknown resource id is reported under the operation name "simulateClick"
                    // and nothing else happens.
                    if (element == null) {
                        AdController.reportMissing(controller, "simulateClick", resourceId);
                    } else {
                        // `Class.cast` throws ClassCastException for an element of another type.
                        // The catch leaves `listener` null, which leads to the wrong-type report
                        // below instead of a crash.
                        try {
                            listener = AdEventListener.class.cast(element);
                        } catch (Throwable ignored) {}
                        if (listener == null) {
                            AdController.reportWrongType(controller, "simulateClick", resourceId,
                                    AdEventListener.class.getSimpleName());
                        } else {
                            // The listener is called on the main thread with the event data,
                            // through CallbackTask kind 0.
                            MainThreadRunner.runOnMainThread(new CallbackTask(0, listener, (EventData) argument));
                        }
                    }
                    return unit;
                }
            case 1:
                {
                    ResultKt.throwOnFailure(result);
                    AdController controller = (AdController) owner;
                    String resourceId = (String) key;
                    Object element = controller.getElement(resourceId);
                    // The same lookup and type check as mode 0, reported under "start" and
                    // expecting a TextListener.
                    if (element == null) {
                        AdController.reportMissing(controller, "start", resourceId);
                    } else {
                        try {
                            listener = TextListener.class.cast(element);
                        } catch (Throwable ignored) {}
                        if (listener == null) {
                            AdController.reportWrongType(controller, "start", resourceId,
                                    TextListener.class.getSimpleName());
                        } else {
                            // Posts CallbackTask kind 1 with the text to the main thread.
                            MainThreadRunner.runOnMainThread(new CallbackTask(1, listener, (String) argument));
                        }
                    }
                    return unit;
                }
            default:
                {
                    List args = (List) argument;
                    EventType type = (EventType) key;
                    ResultKt.throwOnFailure(result);
                    AdEventSource eventSource = (AdEventSource) owner;
                    Map eventModels = eventSource.eventModels;
                    // With no model map, or no model for this event type, nothing runs and Unit is
                    // returned.
                    if (eventModels != null) {
                        EventModel eventModel = (EventModel) eventModels.get(type);
                        if (eventModel != null) {
                            List actions = eventModel.actions;
                            String url = eventModel.url;
                            // A URL that is non-null and not blank selects the permission path; a
                            // null or blank URL runs the actions directly below.
                            if (url != null && !StringsKt.isBlank(url)) {
                                AdaptiveRenderingConfig config = eventSource.config;
                                Object id = this.scopeOrId;
                                String idText;
                                // The event id is passed on as its `toString` text, or as null
                                // when there is no id.
                                if (id == null || (idText = id.toString()) == null) {
                                    idText = null;
                                }
                                // The callback carries the actions and arguments so the event can
                                // continue once it is invoked.
                                RenderingEventCallback callback = new RenderingEventCallback(eventSource, type, actions,
                                        args);
                                try {
                                    if (StringsKt.isBlank(url)) {
                                        AdaptiveRenderingConfig.logSkipped(21, type, "request permission url");
                                        callback.invoke(null);
                                    } else {
                                        // Logs the request, then hands the config name, event
                                        // type, id text, actions, URL and callback to the
                                        // delegate's `requestPermission`.
                                        config.logMessage(21, type, new CallbackMessage(url, 27));
                                        ((AdaptiveRenderingConfig) config.delegate)
                                                .requestPermission((String) config.name, type, idText, actions, url,
                                                        callback);
                                    }
                                } catch (Throwable e) {
                                    // If anything in the request throws, the error is logged and
                                    // the callback is still invoked with null so the event flow
                                    // continues. Any exception from that callback call is
                                    // swallowed.
                                    AnalyticsConfigMapper.logError(e);
                                    try {
                                        callback.invoke(null);
                                    } catch (Throwable ignored) {}
                                }
                            } else {
                                // Without a permission URL, the model's actions run immediately
                                // with the event arguments.
                                AdEventSource.runActions(eventSource, type, actions, args);
                            }
                        }
                    }
                    return unit;
                }
        }
    }

    /**
     * Builds a mode 0 or mode 1 instance; `extra` must be EventData for mode 0 and a String for
     * mode 1, matching the casts in `create` and `invokeSuspend`.
     */
    public ControllerActionContinuation(AdController controller, String resourceId, Continuation continuation,
            Object extra, int mode) {
        this.mode = mode;
        owner = controller;
        key = resourceId;
        argument = extra;
        super(2, continuation);
    }
}
