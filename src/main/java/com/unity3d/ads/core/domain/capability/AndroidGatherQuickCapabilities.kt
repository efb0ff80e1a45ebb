package com.unity3d.ads.core.domain.capability

import unnamed.Capabilities

/**
 * Implementation of [GatherQuickCapabilities] that gathers the capabilities of
 * all [checkers] once, lazily on first invocation, and reuses the result.
 */
public class AndroidGatherQuickCapabilities(
    private val checkers: List<CapabilitiesChecker>
) : GatherQuickCapabilities {

    /**
     * Checkers run only once, on first access, so later changes in the app are not reflected.
     * distinct() drops capabilities reported by more than one checker.
     */
    private val capabilities: Capabilities by lazy {
        Capabilities.newBuilder().apply {
            getCapabilitiesList()
            addAllCapabilities(
                checkers
                    .flatMap { it.invoke() }
                    .distinct()
            )
        }.build()
    }

    override fun invoke(): Capabilities = capabilities
}
