package com.unity3d.ads.core.data.model

import android.app.Activity
import com.unity3d.ads.ShowConfiguration
import com.unity3d.ads.adplayer.AdPlayer
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One loaded ad: its opportunity id (the UUID of the load request), its placement, the player
 * that shows it, its state, and what its show was given.
 */
class AdObject(
    val opportunityId: String,
    val placementId: String,
    val adPlayer: AdPlayer?,
) {
    val state: MutableStateFlow<AdObjectState> = MutableStateFlow(AdObjectState.LOADED)
    var showConfiguration: ShowConfiguration? = null
    var playerServerId: String? = null
    /**
     * An empty map, never null, when the show had no extras.
     */
    var showExtras: Map<String, String> = emptyMap()
    /**
     * Held weakly so the ad does not keep a finished activity alive.
     */
    var activity: WeakReference<Activity>? = null
}
