/*
 * Every callback passes the AdView it concerns, so one callback object can serve several views.
 * Only the two failure callbacks also carry an error.
 */
package io.bidmachine.rendering.ad;

import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.util.AdError2;

/**
 * Told of the events of an AdView.
 */
public interface AdCallback {
    void onAdLoaded(AdView adView);

    void onAdLoadFailed(AdView adView, AdError2 error);

    void onAdShown(AdView adView);

    void onAdShowFailed(AdView adView, AdError2 error);

    void onAdImpression(AdView adView);

    void onAdClicked(AdView adView);

    void onAdExpired(AdView adView);

    void onAdClosed(AdView adView);
}
