package com.unity3d.ads.core.data.model

/**
 * The kind of ad a load asks for.
 */
enum class LoadAdType {
    /**
     * The only kind a load can ask for with this enum.
     */
    REWARDED_OFFERS,
}
