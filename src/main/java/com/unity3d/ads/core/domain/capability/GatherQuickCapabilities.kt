/*
 * Single-method interface producing a Capabilities message; lambdas can implement it.
 */
package com.unity3d.ads.core.domain.capability

import unnamed.Capabilities

public fun interface GatherQuickCapabilities {
    public operator fun invoke(): Capabilities
}
