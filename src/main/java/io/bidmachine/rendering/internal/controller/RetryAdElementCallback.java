/*
 * Callback that, after the base handling, asks the controller to load the form again with its
 * `retryConfig` whenever the form fails to load or expires.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.adform.AdForm;
import io.bidmachine.util.AdError2;

public final class RetryAdElementCallback extends AdElementCallback {
    public final AdController controller;

    public RetryAdElementCallback(AdController adController) {
        super(adController);
        this.controller = adController;
    }

    @Override
    public final void onAdFormFailToLoad(AdForm adForm, AdError2 adError2) {
        adForm.getClass();
        adError2.getClass();
        super.onAdFormFailToLoad(adForm, adError2);
        this.controller.retryLoad(adForm, this.controller.retryConfig);
    }

    @Override
    public final void onAdFormReady(AdForm adForm) {
        adForm.getClass();
        // A setup failure goes through `onAdFormFailToLoad` and so triggers a retry. The readiness
        // check below runs either way, sending `onReady` once nothing is loading and
        // `markLoaded(true)` returns true.
        if (!adForm.setup()) {
            onAdFormFailToLoad(adForm, new AdError2("Failed to setup ad element (" + adForm + ')'));
        }
        if (this.controller.loadingForms.isEmpty() && this.controller.stateHolder.markLoaded(true)) {
            this.controller.listener.onReady(this.controller);
        }
    }

    @Override
    public final void onAdFormExpired(AdForm adForm, AdError2 adError2) {
        super.onAdFormExpired(adForm, adError2);
        this.controller.retryLoad(adForm, this.controller.retryConfig);
    }
}
