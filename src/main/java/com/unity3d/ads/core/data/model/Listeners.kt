/*
 * Each callback names the placement of its show. Completion carries completed or skipped, and an
 * error carries a reason plus a message.
 */
package com.unity3d.ads.core.data.model

import com.unity3d.ads.UnityAds

/**
 * Events of one show, by placement.
 */
interface Listeners {
    fun onStart(placementId: String)
    fun onComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState)
    fun onError(placementId: String, error: UnityAds.UnityAdsShowError, message: String)
    fun onClick(placementId: String)
    fun onLeftApplication(placementId: String)
    fun onRewarded(placementId: String)
}
