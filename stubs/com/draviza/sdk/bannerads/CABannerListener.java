// Stand-in for the ad SDK (com.draviza.sdk), which is an outside ad service and not rebuilt: only
// the members that DravizaSdkWrapper and CAUnityBanner use.
package com.draviza.sdk.bannerads;

public interface CABannerListener {
    void bannerAdClicked(String scene);

    void bannerAdClosed(String scene);

    void bannerAdFailedToLoad(String scene, String errorMsg);

    void bannerAdRefreshed(String scene);
}
