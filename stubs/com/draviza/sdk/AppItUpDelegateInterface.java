// Stand-in for the ad SDK (com.draviza.sdk), which is an outside ad service and not rebuilt: only
// the members that DravizaSdkWrapper and CAUnityBanner use.
package com.draviza.sdk;

import com.draviza.sdk.inapp.CAInAppDetails;
import com.draviza.sdk.inapp.CAInAppError;

public interface AppItUpDelegateInterface {
    void initializedStatus(boolean isInitialized);

    void onError(String errorMsg);

    void nativeAdClicked(String scene);

    void onInAppPurchaseFailed(CAInAppError error);

    void onInAppPurchaseRestored(CAInAppDetails details);

    void onInAppPurchaseSuccessed(CAInAppDetails details);

    void rewardedVideoAdClicked(String scene);

    void rewardedVideoAdClosed(String scene);

    void rewardedVideoAdCompleted(String scene, int rewardPoints);

    void rewardedVideoAdFailed(String scene, String errorMsg);

    void rewardedVideoAdLoaded(String scene);

    void rewardedVideoAdShown(String scene);

    void rewardedVideoAdShownFailed(String scene, String errorMsg);
}
