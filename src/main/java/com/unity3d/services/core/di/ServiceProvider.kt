/*
 * Registers the scopes, callback invoker, activity tracker, session and diagnostics sender when
 * the object is first used. Each is created lazily, so every resolve of a key returns the same
 * instance.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.CurrentActivityDataSource
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidSendDiagnosticEvent
import com.unity3d.ads.core.domain.SafeCallbackInvoke
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The SDK's one [ServicesRegistry], with the services that loads and shows resolve.
 */
object ServiceProvider {
    private val registry = ServicesRegistry().apply {
        // The two scopes differ only by name. SupervisorJob keeps one failed coroutine from
        // cancelling the others in its scope.
        single<CoroutineScope>("load_scope") { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
        single<CoroutineScope>("show_scope") { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
        single { SafeCallbackInvoke() }
        single { CurrentActivityDataSource() }
        single { SessionRepository() }
        single<SendDiagnosticEvent> { AndroidSendDiagnosticEvent() }
    }

    @JvmStatic
    fun getRegistry(): ServicesRegistry = registry
}
