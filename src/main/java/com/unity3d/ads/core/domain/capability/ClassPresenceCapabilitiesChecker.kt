/*
 * Turns the fixed PROBES table into a list of capabilities by testing each entry's class name for
 * presence. The presence test is injectable and defaults to isClassResolvable, so a fake can
 * replace it, and the table is rechecked on every call.
 */
package com.unity3d.ads.core.domain.capability

import unnamed.Capability

/**
 * Reports each capability whose anchor class can be resolved at runtime.
 */
public class ClassPresenceCapabilitiesChecker(
    private val isClassPresent: (String) -> Boolean = ::isClassResolvable
) : CapabilitiesChecker {

    /**
     * Keeps PROBES order and checks each probe on its own, so if every class is absent the result
     * is an empty list.
     */
    override fun invoke(): List<Capability> = PROBES
        .filter { (_, candidate) -> isClassPresent(candidate) }
        .map { (capability, _) -> capability }

    public companion object {
        /**
         * Each pair maps one capability to the class whose presence reports it; adding a pair adds
         * a probe.
         */
        val PROBES: List<Pair<Capability, String>> = listOf(
            Capability.CAPABILITY_CRONET to "org.chromium.net.CronetEngine",
            Capability.CAPABILITY_CRONET_FALLBACK_PROVIDER to "org.chromium.net.impl.JavaCronetProvider",
            Capability.CAPABILITY_OKHTTP3 to "okhttp3.OkHttpClient",
            Capability.CAPABILITY_PLAY_SERVICES_BASE to "com.google.android.gms.common.GoogleApiAvailability",
            Capability.CAPABILITY_OMID to "com.iab.omid.library.unity3d.Omid",
            Capability.CAPABILITY_INSTALL_REFERRER to "com.android.installreferrer.api.InstallReferrerClient",
            Capability.CAPABILITY_APP_SET_ID to "com.google.android.gms.appset.AppSet",
            Capability.CAPABILITY_FIREBASE_INSTALLATIONS to
                "com.google.firebase.installations.FirebaseInstallations",
            Capability.CAPABILITY_BILLING_CLIENT to "com.android.billingclient.api.BillingClient",
            Capability.CAPABILITY_AD_QUALITY to "com.ironsource.adqualitysdk.sdk.IronSourceAdQuality"
        )
    }
}
