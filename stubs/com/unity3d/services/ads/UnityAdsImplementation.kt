// Stand-in for the ad network's ad-loading core (UnityAdsImplementation.load), which is the ad
// service and not rebuilt. It fetches no ad: each load creates an ad object for the request's
// object id, with a player of its own, keeps it for the show, and reports it loaded.
package com.unity3d.services.ads

import com.unity3d.ads.UnityAdsLoadOptions
import com.unity3d.ads.adplayer.AdPlayer
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.InternalLoadListener
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class UnityAdsImplementation private constructor() {
    private val loadedAds = ConcurrentHashMap<String, AdObject>()

    fun load(placementId: String, loadOptions: UnityAdsLoadOptions, listener: InternalLoadListener) {
        val objectId = requireNotNull(loadOptions.objectId) { "A load needs an object id" }
        val player = object : AdPlayer {
            override val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        }
        val adObject = AdObject(objectId, placementId, player)
        loadedAds[objectId] = adObject
        listener.onAdLoaded(adObject)
    }

    fun getAdObject(objectId: String?): AdObject? = objectId?.let { loadedAds[it] }

    companion object {
        private val instance = UnityAdsImplementation()

        @JvmStatic
        fun getInstance(): UnityAdsImplementation = instance
    }
}
