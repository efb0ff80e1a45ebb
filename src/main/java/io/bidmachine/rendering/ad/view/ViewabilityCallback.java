/*
 * Passes viewability tracking and load results back to an AdView that is held only through a
 * WeakReference, so each method does nothing once the view is collected. Viewability events that
 * need visibility are queued on the view until it is visible. Screen changes either update the
 * shown state or stop tracking, and load outcomes are posted as AdEventRunnable or AdFailRunnable
 * tasks.
 */
package io.bidmachine.rendering.ad.view;

import io.bidmachine.AnalyticsConfigMapper;
import io.bidmachine.rendering.internal.controller.AdHost;
import io.bidmachine.util.AdError2;
import io.bidmachine.util.Scheduler;
import io.bidmachine.util.viewabilityhandler.ViewabilityHandler;
import io.bidmachine.util.viewabilitytracker.model.ViewabilityEvent;

import java.lang.ref.WeakReference;

import unnamed.Pair2;

public final class ViewabilityCallback implements ViewabilityHandler {

    public final WeakReference adViewRef;

    /**
     * Both constructor codes store the same weak reference, so the code does not change behaviour.
     */
    public ViewabilityCallback(AdView adView, int i) {
        switch (i) {
            case 1:
                this.adViewRef = new WeakReference<>(adView);
                return;
            default:
                this.adViewRef = new WeakReference<>(adView);
                return;
        }
    }

    @Override
    public void onViewabilityEvent(ViewabilityEvent event) {
        AdView adView = (AdView) this.adViewRef.get();
        if (adView != null) {
            AnalyticsConfigMapper.log(adView.logTag, "onViewabilityEvent (%s)", false, event);
            // Events that need the ad to be visible are kept until it is shown
            if (!adView.adState.visible.get() && event.requiresVisibility) {
                // Queued with a null error, the same as events that are handled at once.
                adView.pendingViewabilityEvents.add(new Pair2(event, null));
                return;
            }
            adView.handleViewabilityEvent(event, null);
        }
    }

    @Override
    public void onScreenStateChanged(boolean onScreen) {
        AdView adView = (AdView) this.adViewRef.get();
        if (adView != null) {
            if (onScreen) {
                // Passes false here, while onViewabilityShown passes true.
                adView.updateShownState(false);
                return;
            }
            AnalyticsConfigMapper.log(adView.logTag, "onViewOutOfScreen", false);
            adView.stopTracking();
        }
    }

    public void onAdLoaded(AdHost adHost) {
        AdView adView = (AdView) this.adViewRef.get();
        // The loaded event is posted only when finishLoading(true) returns true; a false return
        // sends nothing.
        if (adView != null && adView.adState.finishLoading(true)) {
            AnalyticsConfigMapper.log(adView.logTag, "notifyAdLoaded", false);
            Scheduler.post(new AdEventRunnable(adView, 4));
        }
    }

    public void onAdLoadFailed(AdHost adHost, AdError2 error) {
        AdView adView = (AdView) this.adViewRef.get();
        if (adView != null && adView.adState.finishLoading(false)) {
            AnalyticsConfigMapper.log(adView.logTag, "notifyAdFailToLoad - %s", true, error);
            // Code 0 selects onAdLoadFailed in AdFailRunnable.
            Scheduler.post(new AdFailRunnable(adView, error, 0));
        }
    }

    @Override
    public void onViewabilityError(ViewabilityEvent event, AdError2 error) {
        AdView adView = (AdView) this.adViewRef.get();
        if (adView != null) {
            // Errors skip the visibility queue and are handled at once, whatever the view's
            // visibility.
            adView.handleViewabilityEvent(event, error);
        }
    }

    @Override
    public void onViewabilityShown() {
        AdView adView = (AdView) this.adViewRef.get();
        if (adView != null) {
            AnalyticsConfigMapper.log(adView.logTag, "onViewabilityShown", false);
            adView.updateShownState(true);
        }
    }
}
