/*
 * Maps a parsed mediation provider to a fixed lowercase name; any other provider gives the input
 * lowercased.
 */
package com.unity3d.ads.core.domain

import unnamed.MediationProvider

/** Canonical mediation-provider name. */
fun MediationProviderParser.providerName(name: String): String = when (invoke(name)) {
    MediationProvider.ADMOB -> "admob"
    MediationProvider.MAX -> "max"
    MediationProvider.LEVELPLAY -> "levelplay"
    else -> name.lowercase()
}
