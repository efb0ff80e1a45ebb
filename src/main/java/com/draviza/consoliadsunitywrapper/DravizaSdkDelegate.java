package com.draviza.consoliadsunitywrapper;

/**
 * The engine's side of DravizaSdkWrapper: the engine hands it in to init and receives every
 * relayed ad SDK callback, each on a fresh thread.
 */
public interface DravizaSdkDelegate {
    /**
     * The answer to init; the other callbacks report ad events by scene.
     */
    void initializedStatus(boolean isInitialized);

    void onError(String errorMsg);

    void didClickInterstitial(String scene);

    void didCloseInterstitial(String scene);

    void didDisplayInterstitial(String scene);

    void didFailedToDisplayInterstitial(String scene, String error);

    void staticInterstitialAdClicked(String scene);

    void staticInterstitialAdClosed(String scene);

    void staticInterstitialAdFailedToDisplay(String scene, String error);

    void staticInterstitialAdShown(String scene);

    void rewardedVideoAdClicked(String scene);

    void rewardedVideoAdClosed(String scene);

    /**
     * The only callback that carries a reward; rewardPoints is its amount.
     */
    void rewardedVideoAdCompleted(String scene, int rewardPoints);

    void rewardedVideoAdFailed(String scene, String errorMsg);

    void rewardedVideoAdLoaded(String scene);

    void rewardedVideoAdShown(String scene);

    /**
     * Unlike rewardedVideoAdFailed, this is a failure to show, not to load.
     */
    void rewardedVideoAdShownFailed(String scene, String errorMsg);

    void didClickIconAd(String scene);

    void didCloseIconAd(String scene);

    void didDisplayIconAd(String scene);

    void didFailedToDisplayIconAd(String scene, String error);

    void didRefreshIconAd(String scene);

    /** In-app purchase results, as the JSON text of the SDK's details or error. */
    void onInAppPurchaseFailed(String errorJson);

    void onInAppPurchaseRestored(String detailsJson);

    void onInAppPurchaseSuccessed(String detailsJson);
}
