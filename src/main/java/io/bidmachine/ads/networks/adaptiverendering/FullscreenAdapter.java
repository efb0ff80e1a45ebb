/*
 * Loads a fullscreen ad as a FullScreenAd and shows it by starting FullScreenActivity. loadAd
 * builds the RenderingModel the same way the banner path does, attaches an AdaptiveRenderingConfig
 * listener, and starts the ad view loading only if the ad's state allows loading to begin. showAd
 * must follow a successful load: it rejects a missing, unloaded or finished ad through the
 * callback, applies any watermark, then hands the ad to the activity through a static field before
 * starting it. destroy tears down the state and the view and forgets the ad.
 */
package io.bidmachine.ads.networks.adaptiverendering;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.RendererConfiguration;
import io.bidmachine.SdkUtils;
import io.bidmachine.iab.mraid.MraidBridge;
import io.bidmachine.rendering.ad.fullscreen.FullScreenActivity;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.ad.fullscreen.ShowFailureNotifier;
import io.bidmachine.rendering.internal.state.AdState;
import io.bidmachine.rendering.model.RenderingModel;
import io.bidmachine.unified.UnifiedAdCallback;
import io.bidmachine.unified.UnifiedAdRequestParams;
import io.bidmachine.unified.UnifiedFullscreenAd;
import io.bidmachine.unified.UnifiedFullscreenAdCallback;
import io.bidmachine.unified.UnifiedMediationParams;
import io.bidmachine.util.AdError2;
import io.bidmachine.util.Scheduler;
import io.bidmachine.utils.MediationError;

public final class FullscreenAdapter extends UnifiedFullscreenAd {
    
    public FullScreenAd fullscreenAd;
    
    @Override
    public void loadAd(
        ContextProvider contextProvider,
        UnifiedAdCallback unifiedAdCallback,
        UnifiedAdRequestParams unifiedAdRequestParams,
        UnifiedMediationParams unifiedMediationParams,
        NetworkAdUnit networkAdUnit)
    {
        UnifiedFullscreenAdCallback fullscreenCallback = (UnifiedFullscreenAdCallback) unifiedAdCallback;
        Context applicationContext = contextProvider.getApplicationContext();
        RenderingModel renderingModel = new AdaptiveRenderingModelBuilder(unifiedMediationParams, fullscreenCallback).renderingModel;
        if (renderingModel == null) {
            MediationError error = MediationError.missingParameter("rendering_configuration");
            ((AdProcessCallback) ((MraidBridge) fullscreenCallback).adCallback).processLoadFail(error);
            return;
        }
        FullScreenAd fullscreenAd = new FullScreenAd(applicationContext, renderingModel);
        // The listener is built from the application context and the fullscreen callback, and it
        // is attached before any loading starts.
        fullscreenAd.listener = new AdaptiveRenderingConfig(applicationContext, fullscreenCallback);
        // The ad is assigned before the start check, so even a refused load leaves an ad that
        // destroy() can clean up.
        this.fullscreenAd = fullscreenAd;
        // When startLoading() returns false, the method returns without any callback.
        if (!fullscreenAd.state.startLoading()) {
            return;
        }
        // The view listener is built around the FullScreenAd itself, with 16 as its second
        // argument, not around this adapter.
        fullscreenAd.adView.setAdViewListener(new io.bidmachine.media3.exoplayer.hls.c(fullscreenAd, 16));
        fullscreenAd.adView.load();
    }
    
    @Override
    public void showAd(ContextProvider contextProvider, UnifiedFullscreenAdCallback fullscreenShowCallbackParams, RendererConfiguration rendererConfiguration) {
        FullScreenAd fullscreenAd = this.fullscreenAd;
        // Each of these three early failures goes straight to processShowFail with an internal
        // error and leaves the ad untouched.
        if (fullscreenAd == null) {
            MediationError error = MediationError.internal("AdaptiveRendering fullscreen object is null");
            ((AdProcessCallback) ((MraidBridge) fullscreenShowCallbackParams).adCallback).processShowFail(error);
            return;
        }
        AdState state = fullscreenAd.state;
        if (!state.isLoaded()) {
            MediationError error = MediationError.internal("AdaptiveRendering fullscreen object not loaded");
            ((AdProcessCallback) ((MraidBridge) fullscreenShowCallbackParams).adCallback).processShowFail(error);
            return;
        }
        if (state.finished.get()) {
            MediationError error = MediationError.internal("AdaptiveRendering fullscreen object already is finished");
            ((AdProcessCallback) ((MraidBridge) fullscreenShowCallbackParams).adCallback).processShowFail(error);
            return;
        }
        // The watermark is applied at show time. A null configuration or a null drawable leaves
        // the view as it was loaded.
        if (rendererConfiguration != null) {
            Context applicationContext = contextProvider.getApplicationContext();
            Drawable watermark = rendererConfiguration.getWatermarkDrawable(applicationContext);
            if (watermark != null) {
                fullscreenAd.adView.setWatermark(watermark);
            }
        }
        Context applicationContext2 = contextProvider.getApplicationContext();
        // This second check reports its failure by posting a ShowFailureNotifier on the Scheduler
        // instead of calling the callback.
        if (!state.isLoaded()) {
            AdError2 error = new AdError2("FullScreenAd not loaded");
            Scheduler.post(new ShowFailureNotifier(fullscreenAd, error, 0));
            return;
        }
        try {
            // The activity picks the ad up from this static holder
            io.bidmachine.media3.common.audio.d.c_3 = fullscreenAd;
            startActivityWithBrandSafety(applicationContext2,
                    SdkUtils.createIntent(applicationContext2, FullScreenActivity.class));
        } catch (Throwable e) {
            // If starting the activity throws, the static holder is cleared so no stale ad is left
            // there. The failure is then posted the same way as in the not-loaded case.
            io.bidmachine.media3.common.audio.d.c_3 = null;
            AdError2 error = new AdError2("Ad is null");
            Scheduler.post(new ShowFailureNotifier(fullscreenAd, error, 0));
        }
    }
    
    @Override
    public void destroy() {
        FullScreenAd fullscreenAd = this.fullscreenAd;
        if (fullscreenAd != null) {
            // Both the state and the view are destroyed before the field is cleared, so calling
            // destroy() again does nothing.
            fullscreenAd.state.destroy();
            fullscreenAd.adView.destroy();
        }
        this.fullscreenAd = null;
    }

    /**
     * Logs the call and does nothing for a null intent. Otherwise the brand-safety utility records
     * the intent as an ad click for the io.bidmachine package, and then the activity is started.
     */
    public static void startActivityWithBrandSafety(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "io.bidmachine");
        context.startActivity(intent);
    }
}
