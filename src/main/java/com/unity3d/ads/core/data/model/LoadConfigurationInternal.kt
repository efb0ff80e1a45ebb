package com.unity3d.ads.core.data.model

/**
 * The SDK's own form of a load request's configuration.
 */
data class LoadConfigurationInternal(
    val placementId: String,
    val adMarkup: String?,
    val mediationProvider: String?,
    val adUnitId: String?,
    val extras: Map<String, String>,
    val adType: LoadAdType,
)
