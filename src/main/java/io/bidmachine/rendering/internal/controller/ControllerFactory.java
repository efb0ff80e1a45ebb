/*
 * Builds one of three helpers for an AdController, chosen by `mode`. Mode 0 gives an AdRepository2
 * seeded with the shared session-info supplier plus the controller's current state and tracker.
 * Mode 1 gives an AdFormLoader for the controller's context and settings. Any other mode gives a
 * MuteEventListener that sends through a "system" event sender. Each call creates a new object.
 */
package io.bidmachine.rendering.internal.controller;

import android.content.Context;

import io.bidmachine.rendering.RenderingSettings;
import io.bidmachine.rendering.internal.adform.AdFormLoader;
import io.bidmachine.rendering.internal.repository.AdRepository2;

import unnamed.BaseLambda;
import unnamed.Supplier;

public final class ControllerFactory extends BaseLambda implements Supplier {

    // Selects which object invoke() creates.
    public final int mode;
    public final AdController adController;

    public ControllerFactory(AdController adController, int mode) {
        super(0);
        this.mode = mode;
        this.adController = adController;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return new AdRepository2(SessionInfoProvider.INSTANCE, this.adController.stateHolder.currentState(), this.adController.stateHolder.tracker);
            case 1:
                Context context = this.adController.context;
                // Throws NullPointerException if the controller has no context, before the loader
                // is built.
                context.getClass();
                return new AdFormLoader(context, (RenderingSettings) this.adController.settings.getValue());
            default:
                return new MuteEventListener(this.adController.createEventSender("system"));
        }
    }
}
