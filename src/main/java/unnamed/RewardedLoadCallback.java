/*
 * Passes the outcome of a rewarded interstitial load to a bridge. A failure is converted by the
 * bridge's toError and then reported. A loaded ad is reported together with the ad unit id given
 * at construction.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.Objects;

public final class RewardedLoadCallback extends RewardedInterstitialAdLoadCallback {

    public final String adUnitId;
    public final RewardedAdBridge bridge;

    public RewardedLoadCallback(RewardedAdBridge bridge, String adUnitId) {
        this.adUnitId = adUnitId;
        // A null bridge fails here at construction, not later when a load result arrives.
        Objects.requireNonNull(bridge);
        this.bridge = bridge;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.bridge.reportFailure(RewardedAdBridge.toError(error));
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd ad) {
        String adUnitId = this.adUnitId;
        this.bridge.reportLoaded(ad, adUnitId);
    }
}
