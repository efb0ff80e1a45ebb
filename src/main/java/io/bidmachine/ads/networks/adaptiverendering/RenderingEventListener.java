/*
 * Turns rendering events from an AdView and MRAID events from an MraidView into calls on the SDK,
 * serving both listener interfaces in one object. Every event goes through the single
 * UnifiedBannerAdCallback. A finished load goes through it as a LoadSuccessHandler, and expiry
 * goes through it as an MraidBridge. Clicks, failures, viewability and shown events go through the
 * bridge's adCallback cast to AdProcessCallback. URL and deep-link events are resolved to a
 * Context and passed to the deep-link helpers, and several callbacks are empty and ignore their
 * events.
 */
package io.bidmachine.ads.networks.adaptiverendering;

import android.content.Context;
import android.view.View;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.LoadSuccessHandler;
import io.bidmachine.SdkUtils;
import io.bidmachine.ads.networks.mraid.MraidActionCallback;
import io.bidmachine.core.ContextResolver;
import io.bidmachine.iab.IabError;
import io.bidmachine.iab.mraid.MraidBridge;
import io.bidmachine.iab.mraid.MraidControllerListener;
import io.bidmachine.iab.mraid.MraidView;
import io.bidmachine.iab.utils.CalendarEvent;
import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.ad.view.AdViewListener;
import io.bidmachine.rendering.internal.deeplinkprocessor.DefaultDeepLinkProcessor;
import io.bidmachine.rendering.internal.deeplinkprocessor.FallbackDeepLinkProcessor;
import io.bidmachine.rendering.model.AdModel;
import io.bidmachine.rendering.model.AdRenderInfo;
import io.bidmachine.rendering.model.AdSkipInfo;
import io.bidmachine.rendering.utils.DeepLinkUtils;
import io.bidmachine.unified.UnifiedBannerAdCallback;
import io.bidmachine.util.AdError2;
import io.bidmachine.util.AdErrorInfo;
import io.bidmachine.util.UrlParser;
import io.bidmachine.util.viewabilitytracker.model.ViewabilityEvent;
import io.bidmachine.utils.MediationError;
import io.bidmachine.utils.OpenUrlCallback;

import java.util.HashMap;

public final class RenderingEventListener implements AdViewListener, MraidControllerListener {

    /**
     * The callback must also be an MraidBridge and a LoadSuccessHandler, because the handlers cast
     * it to both. Otherwise those handlers throw ClassCastException.
     */
    public final UnifiedBannerAdCallback loadCallback;

    public RenderingEventListener(UnifiedBannerAdCallback callback, int i) {
        this.loadCallback = callback;
    }

    @Override
    public void onAdCreated(Object view) {
    }

    @Override
    public void onAdExpired(Object view) {
        ((MraidBridge) this.loadCallback).notifyExpired();
    }

    /**
     * AdView loads and MraidView loads both end in handleLoaded with the loaded view.
     */
    @Override
    public void onAdLoaded(Object view) {
        ((LoadSuccessHandler) this.loadCallback).handleLoaded((AdView) view);
    }

    @Override
    public void onAdPaused(Object view) {
    }

    @Override
    public void onAdRendered(Object view) {
    }

    @Override
    public void onAdReady(Object view) {
    }

    @Override
    public void onBrokenCreative(Object view, AdSkipInfo adSkipInfo) {
        // d.O turns the skip info into a HashMap, which is then forwarded as a broken-creative
        // event.
        HashMap map = io.bidmachine.media3.common.audio.d.O(adSkipInfo);
        ((AdProcessCallback) ((MraidBridge) this.loadCallback).adCallback).onBrokenCreativeEvent(map);
    }

    @Override
    public void onClicked(Object view, AdErrorInfo adErrorInfo, AdModel adModel) {
        ((AdProcessCallback) ((MraidBridge) this.loadCallback).adCallback).processClicked(adErrorInfo, adModel);
    }

    @Override
    public void onLoaded(MraidView mraidView) {
        ((LoadSuccessHandler) this.loadCallback).handleLoaded(mraidView);
    }

    @Override
    public void onDeepLink(MraidView mraidView, AdRenderInfo adRenderInfo) {
        // The host context is used when present, and the view's own context otherwise.
        // ContextResolver then resolves that context together with the view.
        Context hostContext = mraidView.getHostContext();
        Context context = ContextResolver.resolve(hostContext == null ? mraidView.getContext() : hostContext, mraidView);
        io.bidmachine.media3.common.audio.d.J(context, adRenderInfo);
    }

    @Override
    public void onError(MraidView mraidView, IabError error) {
        ((MraidBridge) this.loadCallback).notifyExpired();
    }

    @Override
    public void onExpand(MraidView mraidView, String str, CalendarEvent calendarEvent) {
        // An expand with a URL counts as a click, so the click is reported first. The URL is then
        // parsed and handed to the default deep-link processor, with the calendar event held in an
        // MraidActionCallback built with 0.
        loadCallback.onAdClicked();
        Context context = mraidView.getContext();
        MraidActionCallback actionCallback = new MraidActionCallback(calendarEvent, 0);
        DefaultDeepLinkProcessor processor = DeepLinkUtils.defaultProcessor;
        processor.process(context, UrlParser.parse(str), actionCallback);
    }

    @Override
    public void onJsCommand(MraidView mraidView, String str) {
    }

    /**
     * Show errors fail the show, while onRenderError fails the load. Both convert the IabError
     * with SdkUtils.toMediationError.
     */
    @Override
    public void onShowError(MraidView mraidView, IabError error) {
        AdProcessCallback mediatedNetworkCallback = (AdProcessCallback) ((MraidBridge) this.loadCallback).adCallback;
        mediatedNetworkCallback.processShowFail(SdkUtils.toMediationError(error));
    }

    /**
     * Unlike onOpenUrl, this reports no click. It opens the URL through DeepLinkUtils.openUrl with
     * an OpenUrlCallback that holds the callback and the calendar event.
     */
    @Override
    public void onOpen(MraidView mraidView, String str, CalendarEvent calendarEvent) {
        Context context = mraidView.getContext();
        DeepLinkUtils.openUrl(context, str, new OpenUrlCallback(loadCallback, calendarEvent));
    }

    @Override
    public void onOpenDeepLink(Object adView, AdRenderInfo adRenderInfo) {
        // The cast means this handler expects an AdView sender. ContextResolver gets the view's
        // context together with the view.
        View view = (AdView) adView;
        Context context = ContextResolver.resolve(view.getContext(), view);
        io.bidmachine.media3.common.audio.d.J(context, adRenderInfo);
    }

    @Override
    public void onOpenUrl(MraidView mraidView, String str, CalendarEvent calendarEvent) {
        // Reports the click first, then uses the fallback processor with an MraidActionCallback
        // built with 1, where onExpand uses the default processor and 0.
        loadCallback.onAdClicked();
        Context context = mraidView.getContext();
        MraidActionCallback actionCallback = new MraidActionCallback(calendarEvent, 1);
        FallbackDeepLinkProcessor processor = DeepLinkUtils.fallbackProcessor;
        processor.process(context, UrlParser.parse(str), actionCallback);
    }

    @Override
    public void onPageFinished(MraidView mraidView) {
    }

    @Override
    public void onRenderError(MraidView mraidView, IabError error) {
        AdProcessCallback mediatedNetworkCallback = (AdProcessCallback) ((MraidBridge) this.loadCallback).adCallback;
        mediatedNetworkCallback.processLoadFail(SdkUtils.toMediationError(error));
    }

    /**
     * A resumed MRAID view is reported as shown, while onShown itself is empty.
     */
    @Override
    public void onResume(MraidView mraidView) {
        ((AdProcessCallback) ((MraidBridge) this.loadCallback).adCallback).processShown();
    }

    @Override
    public void onRenderFail(Object view, AdError2 adError) {
        MediationError defaultError = MediationError.defaultLoadError;
        // d.M builds the MediationError from the AdError2 and the default load error. onShowFail
        // does the same with the default show error.
        MediationError error = io.bidmachine.media3.common.audio.d.M(adError, defaultError);
        AdProcessCallback mediatedNetworkCallback = (AdProcessCallback) ((MraidBridge) this.loadCallback).adCallback;
        mediatedNetworkCallback.processLoadFail(error);
    }

    @Override
    public void onShowFail(Object view, AdError2 displayCallbackError) {
        MediationError defaultError = MediationError.defaultShowError;
        MediationError error = io.bidmachine.media3.common.audio.d.M(displayCallbackError, defaultError);
        AdProcessCallback mediatedNetworkCallback = (AdProcessCallback) ((MraidBridge) this.loadCallback).adCallback;
        mediatedNetworkCallback.processShowFail(error);
    }

    @Override
    public void onShown(MraidView mraidView) {
    }

    @Override
    public void onViewability(Object view, ViewabilityEvent event, AdError2 adError2) {
        MediationError error;
        // Without an AdError2, the viewability event is sent with a null error. With one, its
        // message is wrapped in a MediationError with code 108.
        if (adError2 != null) {
            error = new MediationError(108, adError2.message);
        } else {
            error = null;
        }
        MraidBridge bridge = (MraidBridge) this.loadCallback;
        ((AdProcessCallback) bridge.adCallback).onNetworkViewabilityEvent(event, error);
    }
}
