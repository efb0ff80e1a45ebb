/*
 * Applies a show or hide to an AdForm when run: kind 0 passes false to applyVisibility and any
 * other kind passes true, with the MeanColor state and onSuccess callback forwarded unchanged.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.RenderTask;
import io.bidmachine.rendering.internal.adform.AdForm;
import io.bidmachine.rendering.internal.event.AdEvent;
import io.bidmachine.rendering.internal.meanbackground.MeanColor;

public final class AdformVisibilityTask implements RenderTask {

    public final int kind;
    /**
     * Held as Object and cast to AdForm only in run. A target of another type fails there with
     * ClassCastException, which the catch treats like any other error.
     */
    public final Object target;
    public final AdEvent onFailure;
    public final MeanColor state;
    public final AdEvent onSuccess;

    public AdformVisibilityTask(
            Object target,
            AdEvent onFailure,
            MeanColor state,
            AdEvent onSuccess,
            int kind) {
        this.kind = kind;
        this.target = target;
        this.onFailure = onFailure;
        this.state = state;
        this.onSuccess = onSuccess;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        AdEvent onFailure = this.onFailure;
        MeanColor state = this.state;
        AdEvent onSuccess = this.onSuccess;
        Object target = this.target;
        switch (kind) {
            case 0: {
                try {
                    ((AdForm) target).applyVisibility(false, state, onSuccess);
                } catch (Throwable error) {
                    // Report the failure, then propagate the original error
                    try {
                        // The inner try keeps an error thrown by onFailure from replacing the
                        // original one, which is rethrown next.
                        onFailure.invoke();
                    } catch (Throwable ignored) {
                    }
                    throw error;
                }
                break;
            }
            default: {
                // Mirror of the hide branch with true. onFailure fires only when applyVisibility
                // throws, never on a normal return.
                try {
                    ((AdForm) target).applyVisibility(true, state, onSuccess);
                } catch (Throwable error) {
                    try {
                        onFailure.invoke();
                    } catch (Throwable ignored) {
                    }
                    throw error;
                }
                break;
            }
        }
    }
}
