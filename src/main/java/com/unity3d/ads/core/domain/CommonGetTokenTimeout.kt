/*
 * Chooses the token timeout and records its source. An enabled, positive mediation override
 * applies only for the AdMob provider. Otherwise a positive base configuration timeout is used,
 * and failing that, the 750 ms default.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.MediationInfo
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import unnamed.MediationProvider
import unnamed.NativeConfiguration
import unnamed.TokenTimeoutOverride

class CommonGetTokenTimeout(
    private val sessionRepository: SessionRepository,
    private val mediationRepository: MediationRepository,
    private val mediationProviderParser: MediationProviderParser,
) : GetTokenTimeout {
    override fun invoke(mediationInfo: MediationInfo?): TokenTimeout {
        val nativeConfiguration: NativeConfiguration = sessionRepository.getNativeConfiguration()
        // A provider parsed from the given mediation info wins, and the repository provider is
        // used when the info is null or parsing yields null.
        val mediationProvider: MediationProvider = mediationInfo?.let { mediationProviderParser.invoke(it.name) }
            ?: mediationRepository.mediationProvider()

        val mediationOverride: TokenTimeoutOverride = nativeConfiguration.tokenOverrides.mediation.timeoutOverride
        val baseTimeoutMs = nativeConfiguration.tokenConfiguration.timeoutMs

        // Example: override enabled at 500 and base 1000 give 500 OVERRIDE for AdMob, but 1000
        // BASE for any other provider.
        if (mediationOverride.enabled && mediationOverride.timeoutMs > 0 && mediationProvider == MediationProvider.MEDIATION_PROVIDER_ADMOB) {
            return TokenTimeout(timeoutMs = mediationOverride.timeoutMs, source = TokenTimeoutSource.OVERRIDE)
        }
        if (baseTimeoutMs > 0) {
            return TokenTimeout(timeoutMs = baseTimeoutMs, source = TokenTimeoutSource.BASE)
        }
        return TokenTimeout(timeoutMs = 750, source = TokenTimeoutSource.DEFAULT)
    }
}
