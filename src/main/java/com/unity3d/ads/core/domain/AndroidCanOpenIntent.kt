/*
 * Reports whether an installed activity can handle an intent that IntentCreation builds from a
 * URL, package name, action and extras.
 */
package com.unity3d.ads.core.domain

import android.content.pm.PackageManager
import com.unity3d.ads.core.log.Logger
import com.unity3d.services.core.properties.ApplicationContextProvider

public class AndroidCanOpenIntent(
    private val contextProvider: ApplicationContextProvider,
    private val intentCreation: IntentCreation,
    private val logger: Logger,
) : CanOpenIntent {
    override fun invoke(
        url: String,
        packageName: String?,
        action: String?,
        extras: Map<String, Any>?,
    ): Boolean {
        val context = contextProvider.getApplicationContext()
        // Without an application context nothing can be resolved, so the answer is false.
        if (context == null) {
            logger.error("AndroidCanOpenIntent: ApplicationContext not initialized")
            return false
        }
        val intent = intentCreation(url, packageName, action, extras)
        return try {
            // MATCH_DEFAULT_ONLY limits matches to activities declaring the default category; any
            // exception here also yields false.
            context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null
        } catch (e: Throwable) {
            false
        }
    }
}
