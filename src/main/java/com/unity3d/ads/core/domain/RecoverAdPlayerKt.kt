package com.unity3d.ads.core.domain

import com.unity3d.ads.adplayer.AdPlayer
import com.unity3d.ads.adplayer.DeferredAdPlayer

/**
 * Check whether the WebView render process of this [AdPlayer] is gone.
 *
 * @receiver [AdPlayer] to be checked
 *
 * @return true if the render process is gone, false otherwise or if a
 * [DeferredAdPlayer] has no created WebView container yet
 */
internal fun AdPlayer.isRenderProcessGone(): Boolean {
    // A DeferredAdPlayer may not have a container yet, so a missing container is read as not gone
    // instead of as an error.
    return if (this is DeferredAdPlayer) {
        createdWebViewContainer?.isRenderProcessGone()?.value == true
    } else {
        webViewContainer.isRenderProcessGone().value
    }
}
