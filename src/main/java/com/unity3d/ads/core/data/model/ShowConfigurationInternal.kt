package com.unity3d.ads.core.data.model

/**
 * The SDK's own form of a show request's configuration.
 */
data class ShowConfigurationInternal(
    val customRewardString: String?,
    val extras: Map<String, String>,
)
