/*
 * Lists the three origins a TokenTimeout can record: override, base, default.
 */
package com.unity3d.ads.core.domain

internal enum class TokenTimeoutSource {
    OVERRIDE,
    BASE,
    DEFAULT
}
