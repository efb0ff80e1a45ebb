package com.draviza.consoliadsunitywrapper;

/**
 * The engine's listener for one banner shown through DravizaSdkWrapper.showBanner; each event
 * arrives on a fresh thread.
 */
public interface DravizaSdkBannerDelegate {
    /**
     * Each event names the scene the banner was shown for.
     */
    void bannerAdLoaded(String scene);

    void bannerAdClicked(String scene);

    void bannerAdClosed(String scene);

    void bannerAdFailedToLoad(String scene, String errorMsg);

    void bannerAdRefreshed(String scene);
}
