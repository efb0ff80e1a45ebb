/*
 * Bundles two Int fields, value and minSdk, into an immutable data class with value-based
 * equality.
 */
package com.unity3d.ads.core.domain

internal data class LaunchFlag(
    val value: Int,
    val minSdk: Int,
)
