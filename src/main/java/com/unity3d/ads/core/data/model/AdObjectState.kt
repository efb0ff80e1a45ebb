package com.unity3d.ads.core.data.model

/**
 * Life of a loaded ad: ready to show, shown (it can't be shown again), or expired.
 */
enum class AdObjectState {
    LOADED,
    /**
     * An ad in SHOWN or EXPIRED needs a new load to be shown.
     */
    SHOWN,
    EXPIRED,
}
