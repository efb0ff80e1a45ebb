// Stand-in for the ad network's show path (UnityAdsSDK.show and the ad player it starts), which is
// the ad service and not rebuilt. It plays nothing: a loaded ad is marked shown and reported
// started and completed at once; an unknown object, an expired ad or a second show fail.
package com.unity3d.services

import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import com.unity3d.ads.core.data.model.AdObjectState
import com.unity3d.ads.core.data.model.Listeners
import com.unity3d.services.ads.UnityAdsImplementation

class UnityAdsSDK {
    fun show(placementId: String, showOptions: UnityAdsShowOptions, listener: Listeners) {
        val adObject = UnityAdsImplementation.getInstance().getAdObject(showOptions.objectId)
        when {
            adObject == null -> listener.onError(
                placementId, UnityAds.UnityAdsShowError.INTERNAL_ERROR, "No loaded ad ${showOptions.objectId}"
            )

            adObject.state.value == AdObjectState.EXPIRED -> listener.onError(
                placementId, UnityAds.UnityAdsShowError.EXPIRED, "The ad has expired"
            )

            !adObject.state.compareAndSet(AdObjectState.LOADED, AdObjectState.SHOWN) -> listener.onError(
                placementId, UnityAds.UnityAdsShowError.ALREADY_SHOWING, "The ad was already shown"
            )

            else -> {
                listener.onStart(placementId)
                listener.onComplete(placementId, UnityAds.UnityAdsShowCompletionState.COMPLETED)
            }
        }
    }
}
