package com.unity3d.ads

/**
 * Events of one show of a [RewardedOffersAd].
 */
public interface RewardedOffersShowListener {
    public fun onStarted(ad: RewardedOffersAd)
    public fun onClicked(ad: RewardedOffersAd)
    /**
     * Only for a show that started: state is COMPLETED or SKIPPED.
     */
    public fun onCompleted(ad: RewardedOffersAd, state: ShowFinishState)
    public fun onFailed(ad: RewardedOffersAd, error: UnityAdsError)
}
