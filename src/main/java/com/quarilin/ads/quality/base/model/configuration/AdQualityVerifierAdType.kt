/*
 * Four ad formats for verifier configuration, carrying no extra values.
 */
package com.quarilin.ads.quality.base.model.configuration

enum class AdQualityVerifierAdType {
    BANNER,
    INTERSTITIAL,
    REWARDED,
    NATIVE
}
