package com.unity3d.services.core.properties

import android.content.Context

/**
 * Holds the application context that the SDK's initialization gives it.
 */
object ClientProperties : ApplicationContextProvider {
    /**
     * Volatile; initialize also treats a non-null value here as already initialized.
     */
    @Volatile
    private var context: Context? = null

    override fun getApplicationContext(): Context? = context

    @JvmStatic
    fun setApplicationContext(context: Context?) {
        this.context = context
    }
}
