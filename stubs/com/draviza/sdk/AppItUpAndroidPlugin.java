// Stand-in for the ad SDK (com.draviza.sdk), which is an outside ad service and not rebuilt: only
// the members that DravizaSdkWrapper and CAUnityBanner use. It serves no ad content: it reports
// initialization, keeps which kinds of ad are loaded (all of them after init when auto-request is
// on, and again after each show), shows the icon view it is handed, and fires the listener
// callbacks. It reports no in-app purchase.
package com.draviza.sdk;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.draviza.sdk.bannerads.CABannerController;
import com.draviza.sdk.bannerads.CABannerListener;
import com.draviza.sdk.bannerads.CABannerPosition;
import com.draviza.sdk.bannerads.CABannerSize;
import com.draviza.sdk.iconads.CAIconAdListener;
import com.draviza.sdk.iconads.CAIconSize;
import com.draviza.sdk.iconads.IconAdView;
import com.draviza.sdk.interstitialads.CAInterstitialAdListener;
import com.draviza.sdk.interstitialads.CAStaticInterstitialAdListener;

public class AppItUpAndroidPlugin {
    /** Points granted for a rewarded video watched to its end. */
    static final int REWARD_POINTS = 1;

    private final AppItUpDelegateInterface delegate;
    private final boolean isAutoRequestEnabled;
    private final boolean isInitialized;
    private boolean interstitialLoaded;
    private boolean staticInterstitialLoaded;
    private boolean rewardedVideoLoaded;

    public AppItUpAndroidPlugin(Activity activity, String appKey, AppItUpDelegateInterface delegate,
                                boolean isTestEnabled, boolean isAutoRequestEnabled) {
        this.delegate = delegate;
        this.isAutoRequestEnabled = isAutoRequestEnabled;
        isInitialized = activity != null && appKey != null && !appKey.isEmpty();
        if (!isInitialized) delegate.onError("initialization needs an activity and an app key");
        delegate.initializedStatus(isInitialized);
        requestAds();
    }

    private void requestAds() {
        if (!isInitialized || !isAutoRequestEnabled) return;
        interstitialLoaded = true;
        staticInterstitialLoaded = true;
        rewardedVideoLoaded = true;
    }

    public boolean isInterstitialLoaded(int scene) {
        return interstitialLoaded;
    }

    public boolean isStaticInterstitialLoaded(int scene) {
        return staticInterstitialLoaded;
    }

    public boolean isRewardedVideoAvailable(int scene) {
        return rewardedVideoLoaded;
    }

    public boolean showBanner(String scene, Activity activity, CABannerSize size, CABannerPosition position,
                              FrameLayout frame, CABannerController controller, CABannerListener listener) {
        if (!isInitialized) {
            listener.bannerAdFailedToLoad(scene, "not initialized");
            return false;
        }
        controller.show(frame);
        return true;
    }

    public void showIconAd(String scene, Activity activity, IconAdView view, CAIconAdListener listener, CAIconSize size) {
        if (!isInitialized) {
            listener.didFailedToDisplayIconAd(scene, "not initialized");
            return;
        }
        view.setVisibility(View.VISIBLE);
        listener.didDisplayIconAd(scene);
    }

    public boolean showInterstitial(String scene, Activity activity, CAInterstitialAdListener listener) {
        if (!interstitialLoaded) {
            listener.didFailedToLoadInterstitialAd(scene, "no interstitial loaded");
            return false;
        }
        interstitialLoaded = false;
        listener.didDisplayInterstitial(scene);
        listener.didCloseInterstitial(scene);
        requestAds();
        return true;
    }

    public boolean showStaticInterstitial(String scene, Activity activity, CAStaticInterstitialAdListener listener) {
        if (!staticInterstitialLoaded) {
            listener.staticInterstitialAdFailedToLoad(scene, "no static interstitial loaded");
            return false;
        }
        staticInterstitialLoaded = false;
        listener.staticInterstitialAdShown(scene);
        listener.staticInterstitialAdClosed(scene);
        requestAds();
        return true;
    }

    public boolean showRewardedVideoAd(String scene, Activity activity) {
        if (!rewardedVideoLoaded) {
            delegate.rewardedVideoAdShownFailed(scene, "no rewarded video loaded");
            return false;
        }
        rewardedVideoLoaded = false;
        delegate.rewardedVideoAdShown(scene);
        delegate.rewardedVideoAdCompleted(scene, REWARD_POINTS);
        delegate.rewardedVideoAdClosed(scene);
        requestAds();
        if (rewardedVideoLoaded) delegate.rewardedVideoAdLoaded(scene);
        return true;
    }
}
