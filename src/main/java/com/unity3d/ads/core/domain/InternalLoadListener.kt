package com.unity3d.ads.core.domain

import com.unity3d.ads.UnityAdsError
import com.unity3d.ads.core.data.model.AdObject

/**
 * Result of the SDK's internal load: the loaded ad object, or the error.
 */
interface InternalLoadListener {
    fun onAdLoaded(adObject: AdObject)
    /**
     * The error has the same type the app receives in LoadListener.
     */
    fun onAdLoadFail(error: UnityAdsError)
}
