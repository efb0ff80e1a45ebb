/*
 * Callback that reports problems rather than retrying. After the base handling, load failures and
 * expiries go to the controller's `handleError`. Failed, expired and shown forms are all recorded
 * with the ad form tracker.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.adform.AdForm;
import io.bidmachine.util.AdError2;

public final class DefaultAdElementCallback extends AdElementCallback {
    public final AdController controller;

    public DefaultAdElementCallback(AdController adController) {
        super(adController);
        this.controller = adController;
    }

    @Override
    public final void onAdFormFailToLoad(AdForm adForm, AdError2 adError2) {
        adForm.getClass();
        adError2.getClass();
        super.onAdFormFailToLoad(adForm, adError2);
        this.controller.handleError(adError2);
        this.controller.getAdFormTracker().track(adForm);
    }

    @Override
    public final void onAdFormShown(AdForm adForm) {
        super.onAdFormShown(adForm);
        this.controller.getAdFormTracker().track(adForm);
    }

    @Override
    public final void onAdFormReady(AdForm adForm) {
        adForm.getClass();
        // A form that fails setup is handled as a load failure. `onReady` is sent only after a
        // successful setup, when no form is still loading and `markLoaded(true)` returns true, so
        // the last form to become ready triggers it.
        if (!adForm.setup()) {
            onAdFormFailToLoad(adForm, new AdError2("Failed to setup ad element (" + adForm + ')'));
        } else if (this.controller.loadingForms.isEmpty() && this.controller.stateHolder.markLoaded(true)) {
            this.controller.listener.onReady(this.controller);
        }
    }

    @Override
    public final void onAdFormExpired(AdForm adForm, AdError2 adError2) {
        super.onAdFormExpired(adForm, adError2);
        this.controller.handleError(adError2);
        this.controller.getAdFormTracker().track(adForm);
    }
}
