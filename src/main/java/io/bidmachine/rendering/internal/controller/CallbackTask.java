/*
 * Delivers one queued callback when run: kind 0 sends the argument as EventData to an
 * AdEventListener's onTrackEvent, and any other kind sends it as a String to a TextListener's
 * onText.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.iab.utils.EventData;
import io.bidmachine.rendering.internal.AdEventListener;
import io.bidmachine.rendering.internal.RenderTask;
import io.bidmachine.rendering.internal.TextListener;

public final class CallbackTask implements RenderTask {

    public final int kind;
    /**
     * Target and argument are untyped, so the caller must pair each kind with the matching
     * listener and argument type, or run throws ClassCastException.
     */
    public final Object target;
    public final Object argument;

    public CallbackTask(
            int kind,
            Object target,
            Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ((AdEventListener) target).onTrackEvent((EventData) argument);
                break;
            }
            default: {
                ((TextListener) target).onText((String) argument);
                break;
            }
        }
    }
}
