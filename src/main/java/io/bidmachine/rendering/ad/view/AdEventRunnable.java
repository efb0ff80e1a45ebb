/*
 * Delivers one AdView lifecycle callback to the view's listener. The action code picks the
 * callback: 0 shown, 1 impression, 2 expired, 3 clicked, 4 loaded, and any other code closed. The
 * listener is read when run executes, not when the runnable is built, so a listener set or cleared
 * in between is honoured. A null listener turns the run into a no-op. ViewabilityCallback posts
 * code 4 once finishLoading(true) succeeds.
 */
package io.bidmachine.rendering.ad.view;

import io.bidmachine.rendering.ad.AdCallback;

public final class AdEventRunnable implements Runnable {

    public final int action;
    public final AdView adView;

    public AdEventRunnable(AdView adView, int action) {
        this.action = action;
        this.adView = adView;
    }

    @Override
    public final void run() {
        int i = this.action;
        AdView adView = this.adView;
        switch (i) {
            case 0:
                AdCallback callback = adView.listener;
                if (callback != null) {
                    callback.onAdShown(adView);
                    return;
                }
                return;
            case 1:
                AdCallback callback2 = adView.listener;
                if (callback2 != null) {
                    callback2.onAdImpression(adView);
                    return;
                }
                return;
            case 2:
                AdCallback callback3 = adView.listener;
                if (callback3 != null) {
                    callback3.onAdExpired(adView);
                    return;
                }
                return;
            case 3:
                AdCallback callback4 = adView.listener;
                if (callback4 != null) {
                    callback4.onAdClicked(adView);
                    return;
                }
                return;
            case 4:
                AdCallback callback5 = adView.listener;
                if (callback5 != null) {
                    callback5.onAdLoaded(adView);
                    return;
                }
                return;
            // Catch-all branch: any code outside 0 to 4, including a negative one, reports the ad
            // as closed.
            default:
                AdCallback callback6 = adView.listener;
                if (callback6 != null) {
                    callback6.onAdClosed(adView);
                    return;
                }
                return;
        }
    }
}
