/*
 * Loads a banner ad in two steps. It fills the builder's LoadRequestState with the request, extras
 * and callbacks, then wires that state and the injected collaborators into a fresh
 * AdComponentImpl, whose loader provider yields the BannerLoader that builds and runs the request.
 * Each loadAd call writes into the same sessionState object, so a later call overwrites the fields
 * an earlier one set. The request timer is attached only while the requestTimerFlag feature flag
 * reads true.
 */
package unnamed;

import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.client.zzba;

public final class AdLoaderBuilder extends AdLoaderBase {
    public final ComponentProvider adRequestProvider;
    public final LoadRequestState sessionState;
    public final BannerHost bannerHost;
    public final SignalCollector signalCollector;
    public final ResponseFactory responseFactory;
    public final AdFetcher fetcher;
    public final ViewGroup container;
    public final BannerCallback bannerCallback;
    public final LoadListener listener;
    public final RequestTimer requestTimer;

    public AdLoaderBuilder(ComponentProvider componentProvider, LoadRequestState loadRequestState, BannerHost bannerHost, SignalCollector signalCollector, ResponseFactory responseFactory, AdFetcher adFetcher, ViewGroup viewGroup, BannerCallback bannerCallback, LoadListener loadListener, RequestTimer requestTimer) {
        this.adRequestProvider = componentProvider;
        this.sessionState = loadRequestState;
        this.bannerHost = bannerHost;
        this.signalCollector = signalCollector;
        this.responseFactory = responseFactory;
        this.fetcher = adFetcher;
        this.container = viewGroup;
        this.bannerCallback = bannerCallback;
        this.listener = loadListener;
        this.requestTimer = requestTimer;
    }

    @Override
    public final AdFuture loadAd(AdRequestInfo requestInfo, Bundle bundle, AdSizeSpec sizeSpec, AdConfiguration configuration) {
        LoadRequestState state = this.sessionState;
        state.adRequest = requestInfo;
        state.extras = bundle;
        state.callbacks = new MultiHolder(26, configuration, sizeSpec, this.listener);
        ConfigFlag flag = FeatureFlags.requestTimerFlag;
        // The flag value is cast straight to Boolean; when it is false, state.timer keeps whatever
        // it already held, possibly a timer from an earlier call.
        if ((Boolean) zzba.zzc().a(flag)) {
            state.timer = this.requestTimer;
        }
        AdComponent root = ((AdComponent) this.adRequestProvider).root;
        StateModule stateModule = new StateModule(state);
        PairHolder fetchModule = new PairHolder(25, this.fetcher, this.bannerCallback);
        ValueHolder containerModule = new ValueHolder(this.container, 21);
        SignalCollector collector = this.signalCollector;
        // requireInstance runs on the collector, host and factory before any of them is handed to
        // the component.
        CommonUtils.requireInstance(collector, SignalCollector.class);
        BannerHost host = this.bannerHost;
        CommonUtils.requireInstance(host, BannerHost.class);
        ValueHolder defaultModule = new ValueHolder(27);
        ResponseFactory factory = this.responseFactory;
        CommonUtils.requireInstance(factory, ResponseFactory.class);
        // IndexedModule(0) and the two trailing nulls fill the remaining constructor slots; the
        // loader comes from the provider's zzb call and is cast to BannerLoader.
        BannerLoader loader = (BannerLoader) new AdComponentImpl(root, containerModule, factory, new IndexedModule(0), collector, stateModule, defaultModule, host, fetchModule, null, null).loaderProvider.zzb();
        // buildRequest must run on the same loader first, because its result is passed straight
        // into load.
        return loader.load(loader.buildRequest());
    }
}
