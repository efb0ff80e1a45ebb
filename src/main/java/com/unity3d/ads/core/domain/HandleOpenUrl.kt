package com.unity3d.ads.core.domain

import android.content.Intent
import com.unity3d.ads.core.data.model.AdObject

/**
 * Opens the given url for the ad, using the given intent action,
 * target package and optional extras.
 */
internal interface HandleOpenUrl {
    /**
     * Defaults to Intent.ACTION_VIEW with no extras and no activity result; the Any return leaves
     * the result's shape to each implementation.
     */
    suspend operator fun invoke(
        adObject: AdObject,
        url: String,
        packageName: String,
        action: String = Intent.ACTION_VIEW,
        extras: Map<String, Any>? = null,
        useActivityForResult: Boolean = false
    ): Any
}
