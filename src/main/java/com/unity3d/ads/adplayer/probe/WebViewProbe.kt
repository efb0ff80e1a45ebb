package com.unity3d.ads.adplayer.probe

/**
 * Checks once whether a WebView can be created and run a script, and reports the result.
 */
interface WebViewProbe {
    /**
     * Returns Unit: the result is reported, not handed back to the caller.
     */
    operator fun invoke()
}
