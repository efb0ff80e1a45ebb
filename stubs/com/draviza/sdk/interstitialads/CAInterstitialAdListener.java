// Stand-in for the ad SDK (com.draviza.sdk), which is an outside ad service and not rebuilt: only
// the members that DravizaSdkWrapper and CAUnityBanner use.
package com.draviza.sdk.interstitialads;

public interface CAInterstitialAdListener {
    void didClickInterstitial(String scene);

    void didCloseInterstitial(String scene);

    void didDisplayInterstitial(String scene);

    void didFailedToLoadInterstitialAd(String scene, String error);
}
