/*
 * Builds up to three capabilities from two class-presence checks and one manifest lookup of the
 * androidx startup provider. The class test is injectable and defaults to isClassResolvable.
 */
package com.unity3d.ads.core.domain.capability

import android.content.ComponentName
import com.unity3d.services.core.properties.ApplicationContextProvider
import unnamed.Capability

/**
 * Reports the WorkManager related capabilities of the host app.
 *
 * Probes run on every call and are not memoized here.
 */
public class WorkManagerCapabilitiesChecker(
    private val contextProvider: ApplicationContextProvider,
    private val isClassPresent: (String) -> Boolean = ::isClassResolvable
) : CapabilitiesChecker {

    private fun isStartupProviderRegistered(): Boolean {
        // Without an application context the provider counts as unregistered.
        val ctx = contextProvider.applicationContext ?: return false
        // getProviderInfo throws when the component is not declared, so success means the provider
        // is registered.
        return runCatching {
            ctx.packageManager.getProviderInfo(
                ComponentName(ctx.packageName, STARTUP_PROVIDER_CLASS),
                NO_MATCH_FLAGS
            )
        }.isSuccess
    }

    /**
     * The order is fixed: WorkManager, database impl, then startup provider, each added only when
     * its own probe passes.
     */
    override operator fun invoke(): List<Capability> = buildList {
        if (isClassPresent(WORK_MANAGER)) add(Capability.CAPABILITY_WORK_MANAGER)
        if (isClassPresent(WORK_DATABASE_IMPL)) add(Capability.CAPABILITY_WORK_MANAGER_DATABASE_IMPL)
        if (isStartupProviderRegistered()) add(Capability.CAPABILITY_ANDROIDX_STARTUP_PROVIDER)
    }

    public companion object {
        private const val NO_MATCH_FLAGS = 0
        const val WORK_MANAGER = "androidx.work.WorkManager"
        const val WORK_DATABASE_IMPL = "androidx.work.impl.WorkDatabase_Impl"
        const val STARTUP_PROVIDER_CLASS = "androidx.startup.InitializationProvider"
    }
}
