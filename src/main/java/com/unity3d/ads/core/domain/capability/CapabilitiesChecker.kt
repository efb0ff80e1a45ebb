/*
 * Single-method interface returning a list of Capability values; lambdas can implement it.
 */
package com.unity3d.ads.core.domain.capability

import unnamed.Capability

public fun interface CapabilitiesChecker {
    public operator fun invoke(): List<Capability>
}
