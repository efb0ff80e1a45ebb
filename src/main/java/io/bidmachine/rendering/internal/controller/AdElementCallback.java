/*
 * Base handler for per-form load, show and expiry events, working on the AdController's shared
 * `loadingForms` and `activeForms` collections and its `stateHolder`. A form leaves `loadingForms`
 * when it loads or fails to load, and leaves `activeForms` when released. The controller is
 * reported finished once `activeForms` becomes empty. Every terminal listener call is guarded by
 * `stateHolder.markFinished()` returning true. Subclasses decide what a ready form means through
 * `onAdFormReady`.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.AnalyticsConfigMapper;
import io.bidmachine.rendering.internal.adform.AdForm;
import io.bidmachine.util.AdError2;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdElementCallback {
    public final AdController adController;
    /**
     * Only the first `onAdFormLoaded` call through this callback instance is processed, whichever
     * form it is for. Later calls are ignored.
     */
    public final AtomicBoolean loadingFlag = new AtomicBoolean(false);

    public abstract void onAdFormReady(AdForm adForm);

    public AdElementCallback(AdController adController) {
        this.adController = adController;
    }

    public final void onAdFormLoaded(AdForm adForm) {
        // Throws NullPointerException when adForm is null.
        adForm.getClass();
        if (this.loadingFlag.compareAndSet(false, true)) {
            AnalyticsConfigMapper.log(this.adController.tag, "AdElement (" + adForm + ") - onAdFormLoaded", false);
            this.adController.loadingForms.remove(adForm);
            onAdFormReady(adForm);
        }
    }

    public void onAdFormFailToLoad(AdForm adForm, AdError2 adError2) {
        adForm.getClass();
        adError2.getClass();
        AnalyticsConfigMapper.log(this.adController.tag, "AdElement (" + adForm + ") - onAdFormFailToLoad - " + adError2, true);
        this.adController.loadingForms.remove(adForm);
        // `onLoadError` is sent only for forms whose load was requested, and only if
        // `markFinished` succeeds. The form is released in every case.
        if (adForm.loadRequested.get() && this.adController.stateHolder.markFinished()) {
            this.adController.listener.onLoadError(this.adController, adError2);
        }
        releaseAdForm(adForm);
    }

    public final void onAdFormFailToShow(AdForm adForm, AdError2 adError2) {
        AnalyticsConfigMapper.log(this.adController.tag, "AdElement (" + adForm + ") - onAdFormFailToShow - " + adError2, true);
    }

    public void onAdFormShown(AdForm adForm) {
        AnalyticsConfigMapper.log(this.adController.tag, "AdElement (" + adForm + ") - onAdFormShown", false);
    }

    public void onAdFormExpired(AdForm adForm, AdError2 adError2) {
        AnalyticsConfigMapper.log(this.adController.tag, "AdElement (" + adForm + ") - onAdFormExpired - " + adError2, true);
        releaseAdForm(adForm);
    }

    public final void releaseAdForm(AdForm adForm) {
        adForm.getClass();
        this.adController.activeForms.remove(adForm);
        // Only the removal that empties `activeForms` can report `onFinished`, and then only if
        // `markFinished` returns true.
        if (this.adController.activeForms.isEmpty() && this.adController.stateHolder.markFinished()) {
            this.adController.listener.onFinished(this.adController);
        }
    }
}
