/*
 * Handles the outcome of a click request for one named ad form. A successful Result launches a
 * ClickResolveCommand on the controller state's scope with the main dispatcher. The controller's
 * event listener is then told the ad resumed, whether or not the result succeeded, and errors go
 * only to AnalyticsConfigMapper.report.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.AnalyticsConfigMapper;
import io.bidmachine.rendering.internal.state.AdState;
import io.bidmachine.rendering.model.AdModel;
import io.bidmachine.util.Result;
import io.bidmachine.util.ResultCallback;
import unnamed.CoroutineBuilders;

public final class ClickCallback implements ResultCallback {

    public final AdController registry;
    public final String name;
    public final AdModel model;

    public ClickCallback(
            AdController registry,
            String name,
            AdModel model) {
        this.registry = registry;
        this.name = name;
        this.model = model;
    }

    @Override
    public final void onResult(Result result) {
        AdController registry = this.registry;
        AdState state = registry.state;
        if (result.success) {
            CoroutineBuilders.launch(state.getScope(), state.dispatchers.main(), null,
                    new ClickResolveCommand(registry, name, null, result, model), 2);
        }

        // Runs for failed results too, right after the launch call returns. A null listener is
        // skipped.
        AdControllerListener listener = registry.eventListener;
        if (listener != null) {
            listener.onAdResumed();
        }
    }

    @Override
    public final void onError(Throwable error) {
        // This path makes no resume call, unlike onResult.
        AnalyticsConfigMapper.report(error);
    }
}
