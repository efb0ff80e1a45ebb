/*
 * Reports a load or show failure, with its AdError2, to the AdView's listener. Code 0 means the
 * load failed and any other code means the show failed; ViewabilityCallback posts code 0 when
 * loading ends unsuccessfully.
 */
package io.bidmachine.rendering.ad.view;

import io.bidmachine.rendering.ad.AdCallback;
import io.bidmachine.util.AdError2;

public final class AdFailRunnable implements Runnable {

    public final int action;
    public final AdView adView;
    public final AdError2 error;

    public AdFailRunnable(AdView adView, AdError2 adError2, int action) {
        this.action = action;
        this.adView = adView;
        this.error = adError2;
    }

    @Override
    public final void run() {
        int i = this.action;
        AdError2 adError2 = this.error;
        AdView adView = this.adView;
        switch (i) {
            case 0:
                // The listener is read at run time, and if none is set the error is dropped.
                AdCallback callback = adView.listener;
                if (callback != null) {
                    callback.onAdLoadFailed(adView, adError2);
                    return;
                }
                return;
            default:
                AdCallback callback2 = adView.listener;
                if (callback2 != null) {
                    callback2.onAdShowFailed(adView, adError2);
                    return;
                }
                return;
        }
    }
}
