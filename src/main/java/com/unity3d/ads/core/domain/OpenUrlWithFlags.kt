package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.model.AdObject

/**
 * Open URL in ad player with intent flags.
 */
internal interface OpenUrlWithFlags {

    /**
     * Open URL in ad player with intent flags.
     *
     * @param adObject The ad this URL is for.
     * @param url The url to open.
     * @param flags A set of flags that determine how the activity should be launched.
     */
    suspend operator fun invoke(
        adObject: AdObject,
        url: String,
        flags: List<LaunchFlag>
    )
}
