package com.unity3d.ads

import android.app.Application
import android.content.Context
import com.unity3d.ads.core.data.datasource.CurrentActivityDataSource
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.services.core.di.ServiceKey
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.properties.ClientProperties

public object UnityAds {

    /**
     * Initializes the SDK for the app's game id: keeps the application context (load and show
     * answer with not-initialized errors until then) and starts following the app's activities.
     * Later calls do nothing.
     */
    @JvmStatic
    public fun initialize(context: Context, gameId: String) {
        // The application context doubles as the initialized flag: once set, later calls return
        // here and their game id is ignored.
        if (ClientProperties.getApplicationContext() != null) return
        val registry = ServiceProvider.getRegistry()
        (registry.resolveService(ServiceKey(instanceClass = SessionRepository::class)) as SessionRepository).gameId = gameId
        val currentActivityDataSource = registry
            .resolveService(ServiceKey(instanceClass = CurrentActivityDataSource::class)) as CurrentActivityDataSource
        val applicationContext = context.applicationContext
        (applicationContext as? Application)?.registerActivityLifecycleCallbacks(currentActivityDataSource)
        // Set last, so that a load that sees the context finds the rest ready.
        ClientProperties.setApplicationContext(applicationContext)
    }

    /** How a show that started has ended. */
    public enum class UnityAdsShowCompletionState {
        COMPLETED,
        SKIPPED,
    }

    /** Why a show failed. */
    public enum class UnityAdsShowError {
        INTERNAL_ERROR,
        TIMEOUT,
        EXPIRED,
        ALREADY_SHOWING,
    }
}
