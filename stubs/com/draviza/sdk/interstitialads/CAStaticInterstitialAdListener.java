// Stand-in for the ad SDK (com.draviza.sdk), which is an outside ad service and not rebuilt: only
// the members that DravizaSdkWrapper and CAUnityBanner use.
package com.draviza.sdk.interstitialads;

public interface CAStaticInterstitialAdListener {
    void staticInterstitialAdClicked(String scene);

    void staticInterstitialAdClosed(String scene);

    void staticInterstitialAdFailedToLoad(String scene, String error);

    void staticInterstitialAdShown(String scene);
}
