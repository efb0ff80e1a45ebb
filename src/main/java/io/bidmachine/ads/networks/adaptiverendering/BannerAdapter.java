/*
 * Loads and renders a banner through an AdView built from the RenderingModel that
 * AdaptiveRenderingModelBuilder derives from the mediation parameters. Load results reach the SDK
 * through a RenderingEventListener that wraps the banner callback, and a missing model fails the
 * load at once. The adView field is set in loadAd and cleared in destroy, and applyConfiguration
 * only has an effect between those two calls.
 */
package io.bidmachine.ads.networks.adaptiverendering;

import android.content.Context;
import android.graphics.drawable.Drawable;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.RendererConfiguration;
import io.bidmachine.iab.mraid.MraidBridge;
import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.model.RenderingModel;
import io.bidmachine.unified.UnifiedAdCallback;
import io.bidmachine.unified.UnifiedAdRequestParams;
import io.bidmachine.unified.UnifiedBannerAd;
import io.bidmachine.unified.UnifiedBannerAdCallback;
import io.bidmachine.unified.UnifiedMediationParams;
import io.bidmachine.utils.MediationError;

public final class BannerAdapter extends UnifiedBannerAd {

    public AdView adView;

    @Override
    public void loadAd(
        ContextProvider contextProvider,
        UnifiedAdCallback unifiedAdCallback,
        UnifiedAdRequestParams unifiedAdRequestParams,
        UnifiedMediationParams unifiedMediationParams,
        NetworkAdUnit networkAdUnit
    ) {
        UnifiedBannerAdCallback bannerCallback = (UnifiedBannerAdCallback) unifiedAdCallback;
        Context applicationContext = contextProvider.getApplicationContext();
        RenderingModel renderingModel = new AdaptiveRenderingModelBuilder(unifiedMediationParams, bannerCallback).renderingModel;
        // A null model means the builder produced no configuration. The failure is reported as a
        // missing rendering_configuration parameter, and no view is created.
        if (renderingModel == null) {
            MediationError error = MediationError.missingParameter("rendering_configuration");
            ((AdProcessCallback) ((MraidBridge) bannerCallback).adCallback).processLoadFail(error);
            return;
        }
        AdView adView = new AdView(applicationContext, renderingModel);
        adView.setAdViewListener(new RenderingEventListener(bannerCallback, 0));
        // The view is stored before load(), so destroy() can release it even while loading is
        // still under way.
        this.adView = adView;
        adView.load();
    }

    @Override
    public void applyConfiguration(RendererConfiguration rendererConfiguration) {
        AdView adView = this.adView;
        // Calls made before loadAd, after destroy, or with a null configuration do nothing. A null
        // watermark leaves the view unchanged.
        if (adView != null && rendererConfiguration != null) {
            Context context = adView.getContext();
            Drawable watermark = rendererConfiguration.getWatermarkDrawable(context);
            if (watermark != null) {
                adView.setWatermark(watermark);
            }
        }
    }

    @Override
    public void destroy() {
        AdView adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }
        // Clearing the field makes a second destroy() call, and any later applyConfiguration()
        // call, do nothing.
        this.adView = null;
    }
}
