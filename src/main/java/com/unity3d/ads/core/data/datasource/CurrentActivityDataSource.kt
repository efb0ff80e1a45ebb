package com.unity3d.ads.core.data.datasource

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Follows the app's activities (registered at initialization) and gives the last one resumed,
 * until it is destroyed. Held weakly, so it never keeps an activity alive.
 */
class CurrentActivityDataSource : Application.ActivityLifecycleCallbacks {
    @Volatile
    private var current: WeakReference<Activity>? = null

    val currentActivity: Activity? get() = current?.get()

    override fun onActivityResumed(activity: Activity) {
        // Resumed, not created or started: a paused activity stays current until another resumes
        // or it is destroyed.
        current = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Identity check, so destroying an older activity after a newer one resumed leaves the
        // newer one current.
        if (current?.get() === activity) current = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
