/*
 * Pairs an Int timeout value with the TokenTimeoutSource naming its origin.
 */
package com.unity3d.ads.core.domain

internal data class TokenTimeout(
    val ms: Int,
    val source: TokenTimeoutSource
)
