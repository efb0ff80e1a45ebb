/*
 * Asks Play Age Signals for the user's age data in three chained tasks: getApplicableAgeFeatures,
 * then requestAgeSignalsAccess in requestAccess, then checkAgeSignals in fetchSignals, each
 * started from the previous task's success listener. Each outcome, whether a success, a denied
 * access or a failure at any step, is turned into a JSONObject and handed to one per-call
 * deliverResult lambda. That lambda forwards at most one string to the callback. The object keeps
 * no state between calls; the mandatorySharing value found in the first step is passed down so
 * every later JSON can carry it.
 */
package com.util.sdk.helpers

import android.app.Activity
import android.util.Log
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.play.agesignals.AgeSignalsAccessRequest
import com.google.android.play.agesignals.AgeSignalsAccessResult
import com.google.android.play.agesignals.AgeSignalsException
import com.google.android.play.agesignals.AgeSignalsManager
import com.google.android.play.agesignals.AgeSignalsManagerFactory
import com.google.android.play.agesignals.AgeSignalsRequest
import com.google.android.play.agesignals.AgeSignalsResult
import com.google.android.play.agesignals.ApplicableAgeFeaturesRequest
import com.google.android.play.agesignals.ApplicableAgeFeaturesResult
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Helper for fetching Android Age Signals and returning the result as JSON.
 */
public object AgeSignalsHelper {

    /**
     * Tag shared by every log line of the helper, including the full JSON of each delivered
     * result.
     */
    private const val TAG = "AgeSignalsNative"

    /**
     * Requests the user's Age Signals and passes exactly one JSON string to [callback].
     *
     * The `status` field is one of `SHARED`, `NOT_SHARED`, `VERIFICATION_REQUIRED`, `UNKNOWN`
     * or `ERROR`. `SHARED` results carry the age range, install id, age source and
     * significant-change fields; `ERROR` results carry `message`, `retryable` and, when the
     * cause has a code, `errorCode` and `errorName`.
     */
    @JvmStatic
    public fun checkAgeSignals(activity: Activity, callback: AgeSignalsCallback) {
        Log.i(TAG, "Requesting Age Signals...")
        // Created per call, so separate checkAgeSignals calls never block each other's delivery.
        val delivered = AtomicBoolean(false)
        // Only the first result reaches the callback.
        val deliverResult: (JSONObject) -> Unit = { json ->
            if (delivered.compareAndSet(false, true)) {
                Log.i(TAG, json.toString())
                // Exceptions from the callback are logged here and do not reach the task listeners
                // or the outer catch.
                try {
                    callback.onResult(json.toString())
                } catch (@Suppress("TooGenericExceptionCaught") cause: Throwable) {
                    Log.e(TAG, "Callback threw", cause)
                }
            }
        }
        try {
            val manager = AgeSignalsManagerFactory.create(activity.applicationContext)
            val task: Task<ApplicableAgeFeaturesResult> =
                manager.getApplicableAgeFeatures(ApplicableAgeFeaturesRequest.builder().build())
            task
                .addOnSuccessListener { features ->
                    val applicable = features.features()
                    // A null feature list counts as false, not unknown; only a list containing 1
                    // makes this true.
                    val mandatorySharing = applicable != null && applicable.contains(1)
                    Log.i(TAG, "Applicable features: " + applicable + " mandatorySharing=" + mandatorySharing)
                    requestAccess(activity, manager, mandatorySharing, deliverResult)
                }
                .addOnFailureListener { e ->
                    val code = errorCodeOf(e)
                    Log.w(TAG, "getApplicableAgeFeatures failed (code=$code)", e)
                    // Codes -9 and -11, named APP_NOT_OWNED and DEVICE_NOT_SUPPORTED by
                    // getErrorName, stop with an error. Any other failure, including one with no
                    // code, still tries requestAccess with mandatorySharing null, so later JSON
                    // omits that key.
                    if (code != -9 && code != -11) {
                        requestAccess(activity, manager, null, deliverResult)
                    } else {
                        deliverResult(errorJson(e, null))
                    }
                }
        } catch (@Suppress("TooGenericExceptionCaught") cause: Throwable) {
            Log.e(TAG, "Age Signals call failed synchronously", cause)
            // Reached when creating the manager or starting the first task throws before any
            // listener runs; mandatorySharing is unknown here, so it is left out.
            deliverResult(errorJson(cause, mandatorySharing = null))
        }
    }

    /** Common JSON envelope; payload builders extend the returned object. */
    private fun base(status: String, sharing: Boolean?): JSONObject {
        // A null sharing value omits the mandatorySharing key entirely rather than writing JSON
        // null.
        val obj: JSONObject = JSONObject().put("status", status)
        if (sharing != null) {
            obj.put("mandatorySharing", sharing)
        }
        return obj
    }

    /** Calls requestAgeSignalsAccess and feeds a granted access into [fetchSignals]. */
    private fun requestAccess(activity: Activity, manager: AgeSignalsManager, mandatorySharing: Boolean?, deliver: (JSONObject) -> Unit) {
        // A failure to build the request is delivered as ERROR and returns before any task starts.
        val request = try {
            AgeSignalsAccessRequest.builder().setActivity(activity).build()
        } catch (@Suppress("TooGenericExceptionCaught") cause: Throwable) {
            deliver(errorJson(cause, mandatorySharing))
            return
        }
        val task: Task<AgeSignalsAccessResult> = manager.requestAgeSignalsAccess(request)
        task
            .addOnSuccessListener { access ->
                when (access.ageSignalsStatus()) {
                    // Only status 1 continues to fetchSignals; 2 and 3 end with their named
                    // status, and any other value, including null, yields UNKNOWN with the raw
                    // value or JSON null under ageSignalsStatus.
                    1 -> {
                        Log.i(TAG, "Access granted")
                        fetchSignals(manager, mandatorySharing, deliver)
                    }
                    2 -> deliver(base(status = "NOT_SHARED", sharing = mandatorySharing))
                    3 -> deliver(base(status = "VERIFICATION_REQUIRED", sharing = mandatorySharing))
                    else -> deliver(base(status = "UNKNOWN", sharing = mandatorySharing).put("ageSignalsStatus", access.ageSignalsStatus() ?: JSONObject.NULL))
                }
            }
            .addOnFailureListener { e ->
                Log.e(TAG, "requestAgeSignalsAccess failed", e)
                deliver(errorJson(e, mandatorySharing))
            }
    }

    /**
     * Maps the Age Signals error codes to their screaming-snake names.
     * Unknown codes render as `UNKNOWN(code)`.
     */
    private fun getErrorName(code: Int): String = when (code) {
        -100 -> "INTERNAL_ERROR"
        -11 -> "DEVICE_NOT_SUPPORTED"
        -10 -> "SDK_VERSION_OUTDATED"
        -9 -> "APP_NOT_OWNED"
        -8 -> "CLIENT_TRANSIENT_ERROR"
        -7 -> "PLAY_SERVICES_VERSION_OUTDATED"
        -6 -> "PLAY_STORE_VERSION_OUTDATED"
        -5 -> "CANNOT_BIND_TO_SERVICE"
        -4 -> "PLAY_SERVICES_NOT_FOUND"
        -3 -> "NETWORK_ERROR"
        -2 -> "PLAY_STORE_NOT_FOUND"
        -1 -> "API_NOT_AVAILABLE"
        // Codes without an entry render with their number, for example 5 gives "UNKNOWN(5)".
        0 -> "NO_ERROR"
        else -> "UNKNOWN($code)"
    }

    /** Fetches the Age Signals and delivers them as the success JSON. */
    private fun fetchSignals(manager: AgeSignalsManager, mandatorySharing: Boolean?, deliver: (JSONObject) -> Unit) {
        // Last step of the chain; it is reached only after requestAccess saw status 1.
        val fetcher = AgeSignalsRequest.builder().build()
        val await: Task<AgeSignalsResult> = manager.checkAgeSignals(fetcher)
        await
            .addOnSuccessListener { result ->
                val r = result
                // ageLower is read once because it feeds both the ageLower field and isChild.
                val ageLower = r.ageLower()
                val sources = base(status = "SHARED", sharing = mandatorySharing)
                    .put("ageLower", ageLower ?: JSONObject.NULL)
                val date = r.significantChangeApprovalDate()
                val statusVal = r.significantChangeStatus()
                val sourceVal = r.ageRangeSource()
                // Every key is always written, with JSONObject.NULL for absent values. The
                // approval date appears both as its toString text and as epoch milliseconds.
                // isChild is true only when ageLower is known and below 13: ageLower 10 gives
                // true, while 13 or null gives false.
                val json = sources
                    .put("ageUpper", r.ageUpper() ?: JSONObject.NULL)
                    .put("installId", r.installId() ?: JSONObject.NULL)
                    .put("ageSource", sourceVal ?: JSONObject.NULL)
                    .put("ageSourceName", getAgeSource(sourceVal))
                    .put("significantChangeStatus", statusVal ?: JSONObject.NULL)
                    .put("significantChangeStatusName", getChangeStatus(statusVal))
                    .put("significantChangeApprovalDate", date?.toString() ?: JSONObject.NULL)
                    .put("significantChangeApprovalDateMs", date?.time ?: JSONObject.NULL)
                    .put("isChild", ageLower != null && ageLower < 13)
                deliver(json)
            }
            .addOnFailureListener { cause ->
                Log.e(TAG, "checkAgeSignals failed", cause)
                deliver(errorJson(cause, mandatorySharing))
            }
    }

    /**
     * Only AgeSignalsException and ApiException carry a code. Any other throwable gives null, which errorJson
     * reports as retryable=false with no errorCode or errorName.
     */
    private fun errorCodeOf(cause: Throwable): Int? = when (cause) {
        is AgeSignalsException -> cause.errorCode
        is ApiException -> cause.statusCode
        else -> null
    }

    /** Builds the error JSON, including structured fields when the cause carries an error code. */
    private fun errorJson(cause: Throwable, mandatorySharing: Boolean?): JSONObject {
        // Builds every ERROR result, whether from a task failure or from a thrown exception.
        val code: Int? = errorCodeOf(cause)
        val json = base(status = "ERROR", sharing = mandatorySharing)
            .put("message", cause.message ?: cause.javaClass.simpleName)
        if (code != null) {
            // For example, an ApiException with statusCode -3 yields errorCode -3, errorName
            // NETWORK_ERROR and retryable true.
            json
                .put("errorCode", code)
                .put("errorName", getErrorName(code))
                .put("retryable", isRetryable(code))
        } else {
            // Without a code there is no errorCode or errorName, and the result is never marked
            // retryable.
            json.put("retryable", false)
        }
        return json
    }

    /**
     * null (NONE) is kept apart from 0 (UNSPECIFIED); an unlisted value such as 7 renders as
     * "UNKNOWN(7)".
     */
    private fun getAgeSource(value: Int?): String = when (value) {
        null -> "NONE"
        2 -> "TIER_B"
        1 -> "TIER_A"
        3 -> "TIER_C"
        4 -> "TIER_D"
        0 -> "UNSPECIFIED"
        else -> "UNKNOWN($value)"
    }

    /**
     * Same scheme as getAgeSource: null gives NONE, 0 gives UNSPECIFIED, and unlisted values give
     * "UNKNOWN(value)".
     */
    private fun getChangeStatus(value: Int?): String = when (value) {
        null -> "NONE"
        2 -> "PENDING"
        1 -> "APPROVED"
        3 -> "DECLINED"
        0 -> "UNSPECIFIED"
        else -> "UNKNOWN($value)"
    }

    /**
     * Only -100, -8, -5 and -3 are retryable, named INTERNAL_ERROR, CLIENT_TRANSIENT_ERROR,
     * CANNOT_BIND_TO_SERVICE and NETWORK_ERROR by getErrorName.
     */
    private fun isRetryable(code: Int): Boolean = when (code) {
        -100, -8, -5, -3 -> true
        else -> false
    }
}
