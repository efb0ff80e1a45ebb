// Stand-in for the ad network's ad player (the part that plays an ad), which is the ad service and
// not rebuilt: only the member that RewardedOffersAd uses, the scope the player's work runs in.
package com.unity3d.ads.adplayer

import kotlinx.coroutines.CoroutineScope

interface AdPlayer {
    val scope: CoroutineScope
}
