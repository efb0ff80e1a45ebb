package com.unity3d.ads

import android.app.Activity
import android.content.Context
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import unnamed.PublicErrorCode

/**
 * The message the app gets with a failed show's public error code.
 */
internal fun getShowErrorMsg(errorCode: PublicErrorCode): String = "Unity Ads SDK show failed: " +
    when (errorCode) {
        // Any other code gets the internal-error text.
        PublicErrorCode.PUBLIC_ERROR_CODE_TIMEOUT -> "The show timed out."
        PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_EXPIRED -> "The ad has expired. Load a new ad."
        PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_ALREADY_SHOWN -> "The ad has already been shown. Load a new ad."
        else -> "An internal error occurred."
    }

/**
 * Keeps the show configuration's extras on the ad object, for the show that follows.
 */
@Suppress("UNUSED_PARAMETER")
internal fun AdObject.commitExtras(context: Context?, currentActivity: Activity?, showConfiguration: ShowConfiguration?) {
    // A null configuration or null extras stores an empty map, replacing extras stored by an
    // earlier call.
    showExtras = showConfiguration?.extras.orEmpty()
}

/**
 * The activity the ad is shown over: the context the app passed when it is an activity, else the
 * app's current activity, which is reported as a diagnostic event (null when there is none).
 */
internal fun resolveEffectiveActivity(
    context: Context?,
    currentActivity: Activity?,
    adObject: AdObject,
    sendDiagnosticEvent: SendDiagnosticEvent,
    sessionRepository: SessionRepository,
): Activity? {
    // An activity passed by the app wins, and only the fallback path sends a diagnostic.
    if (context is Activity) return context
    sendDiagnosticEvent(
        "native_show_activity_fallback",
        tags = mapOf(
            "reason" to if (currentActivity == null) "no_activity" else "context_not_activity",
            "game_id" to sessionRepository.gameId.orEmpty(),
        ),
        adObject = adObject,
    )
    return currentActivity
}
