package com.unity3d.ads.core.domain.work

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.work.OverwritingInputMerger
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.properties.ApplicationContextProvider
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Detects setups in which WorkManager can't be used: a reflectively instantiated constructor
 * was stripped, the AndroidX Startup WorkManager initializer was removed while WorkManager
 * can't be obtained, or the WorkManager library is missing.
 *
 * When detected (and the remote feature flag is on), it emits a one-shot diagnostic
 * `native_workmanager_fallback`.
 */
class WorkManagerFallback(
    private val contextProvider: ApplicationContextProvider,
    private val sessionRepository: SessionRepository,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val findStrippedConstructor: () -> String? = { findStrippedConstructor() },
    private val canGetWorkManager: (Context) -> Boolean = { context ->
        runCatching { WorkManager.getInstance(context) }.isSuccess
    },
) {

    // Reason codes sent as the "reason" value of the diagnostic.
    companion object {
        const val REASON_INITIALIZER_MISSING = "initializer_missing"
        const val REASON_CONSTRUCTOR_STRIPPED = "constructor_stripped"
        const val REASON_WORKMANAGER_MISSING = "workmanager_missing"
        const val REASON_ENQUEUE_FAILED = "enqueue_failed"

        private const val DEBUG_INITIALIZER_REMOVED = "initializer_removed"
        private const val DEBUG_INITIALIZER_VALUE = "initializer_value:"
        private const val DEBUG_PROVIDER_MISSING = "provider_missing"

        /**
         * Manifest metadata key under the AndroidX Startup provider; the initializer counts as
         * present only when its value is "androidx.startup".
         */
        private const val INITIALIZER_META_DATA = "androidx.work.WorkManagerInitializer"
        private const val STARTUP_META_DATA_VALUE = "androidx.startup"
        private const val STARTUP_PROVIDER = "androidx.startup.InitializationProvider"

        /**
         * Classes instantiated by reflection, each with the parameter types of the constructor
         * that must still be present.
         */
        private fun reflectedConstructors() = listOf(
            OverwritingInputMerger::class.java to emptyArray<Class<*>>(),
            OperativeEventJob::class.java to arrayOf(Context::class.java, WorkerParameters::class.java),
            DiagnosticEventJob::class.java to arrayOf(Context::class.java, WorkerParameters::class.java),
        )

        /**
         * Scans [constructors] and returns the fully-qualified name of the first class whose
         * constructor can't be found, or null when all are present.
         */
        internal fun findStrippedConstructor(
            constructors: List<Pair<Class<*>, Array<Class<*>>>> = reflectedConstructors(),
        ): String? = constructors.firstOrNull { (clazz, parameterTypes) ->
            runCatching { clazz.getDeclaredConstructor(*parameterTypes) }.isFailure
        }?.first?.name
    }

    /** One-shot guard for the diagnostic — at most one report per instance. */
    private val reported = AtomicBoolean(false)

    /** Guards the one-time detection of [detectedFailure]. */
    private val failureCheckLock = Any()

    /** Cached failure detected by the last completed check, or null. */
    private var detectedFailure: Pair<String, String?>? = null

    /** Becomes true after the first check completes; later calls return [detectedFailure] without re-scanning. */
    @Volatile
    private var failureChecked = false

    /**
     * Whether the fallback should be used for this process: the remote flag is on, an application
     * context is available AND a WorkManager failure is detected (the detection result is cached
     * internally). When true, also emits the one-shot `native_workmanager_fallback` diagnostic.
     */
    fun isEnabled(): Boolean {
        val applicationContext = contextProvider.getApplicationContext()
        // Detection runs only with the flag on and a context available; otherwise the result is
        // false and nothing is reported or cached.
        val failure = if (isFlagOn() && applicationContext != null) detectFailure(applicationContext) else null
        // Reports on every call that finds a failure, but the compareAndSet in report lets only
        // the first through.
        failure?.let { report(it.first, it.second) }
        return failure != null
    }

    fun isFlagOn(): Boolean = sessionRepository.getFeatureFlags().isWorkManagerFallbackEnabled()

    /**
     * Emits the one-shot `native_workmanager_fallback` diagnostic for a scheduling failure seen on
     * the [WorkManager] enqueue path. The one-shot guard is shared with [isEnabled], so the whole
     * chain yields a single report per instance.
     */
    fun reportEnqueueFailure(throwable: Throwable) {
        // Shares the reported guard with isEnabled, so this sends nothing if a configuration
        // failure was already reported, and vice versa.
        report(reason = REASON_ENQUEUE_FAILED, reasonDebug = describe(throwable))
    }

    private fun detectFailure(context: Context): Pair<String, String?>? {
        // Fast path once detection has run: reuse the cached result without taking the lock.
        if (failureChecked) return detectedFailure

        // Double-checked: failureChecked is volatile and set only after detectedFailure is
        // written, so the lock-free read above sees the finished result.
        synchronized(failureCheckLock) {
            if (!failureChecked) {
                detectedFailure = findFailure(context)
                failureChecked = true
            }
            return detectedFailure
        }
    }

    // A LinkageError means WorkManager classes can't be loaded at all, which is reported as the
    // library missing rather than thrown.
    private fun findFailure(context: Context): Pair<String, String?>? = try {
        findConfigurationFailure(context)
    } catch (linkageError: LinkageError) {
        (REASON_WORKMANAGER_MISSING to describe(linkageError))
    }

    private fun findConfigurationFailure(context: Context): Pair<String, String?>? {
        // A stripped constructor is checked first and wins over any initializer problem.
        findStrippedConstructor.invoke()?.let { className ->
            return REASON_CONSTRUCTOR_STRIPPED to className
        }

        // Failure to read the provider is kept in the Result, so describeInitializerProblem can
        // tell a missing provider apart from other errors.
        val metaData = runCatching { readStartupMetaData(context) }
        val initializer = metaData.getOrNull()
        // Also true when the provider or its metadata is missing, since null never equals the
        // expected value.
        val initializerRemoved = initializer?.getString(INITIALIZER_META_DATA) != STARTUP_META_DATA_VALUE

        // A removed initializer counts as a failure only when WorkManager also can't be obtained,
        // because the app may initialize it in another way.
        if (initializerRemoved && !canGetWorkManager(context)) {
            return REASON_INITIALIZER_MISSING to describeInitializerProblem(metaData)
        }
        return null
    }

    private fun describeInitializerProblem(startupMetaData: Result<Bundle?>): String? =
        when (startupMetaData.exceptionOrNull()) {
            // The metadata was read: report the initializer's unexpected value, or else the sorted
            // keys still set to "androidx.startup", e.g. "initializer_removed:a,b", or else the
            // plain removed marker.
            null -> startupMetaData.getOrNull()?.let { metaData ->
                metaData.getString(INITIALIZER_META_DATA)
                    ?.let { "$DEBUG_INITIALIZER_VALUE$it" }
                    ?: metaData.keySet().filter { metaData.getString(it) == STARTUP_META_DATA_VALUE }
                        .sorted()
                        .takeIf { it.isNotEmpty() }
                        ?.let { "initializer_removed:${it.joinToString(",")}" }
            } ?: DEBUG_INITIALIZER_REMOVED

            is PackageManager.NameNotFoundException -> DEBUG_PROVIDER_MISSING

            else -> null
        }

    /** Reads the metadata of the AndroidX Startup InitializationProvider. */
    private fun readStartupMetaData(context: Context): Bundle? {
        val packageManager = context.packageManager
        val component = ComponentName(context.packageName, STARTUP_PROVIDER)
        return packageManager.getProviderInfo(component, PackageManager.GET_META_DATA).metaData
    }

    private fun report(reason: String, reasonDebug: String?) {
        // Atomic so concurrent callers still yield a single diagnostic per instance.
        if (!reported.compareAndSet(false, true)) return
        val metadata = buildMap {
            put("reason", reason)
            reasonDebug?.let { put("reason_debug", it) }
            // A missing game id is sent as an empty string so the key is always present.
            put("game_id", sessionRepository.getGameId().orEmpty())
        }
        sendDiagnosticEvent(
            "native_workmanager_fallback",
            metadata = metadata
        )
    }

    // Description of a Throwable: its class name and, when present, its message.
    private fun describe(throwable: Throwable): String =
        listOfNotNull(throwable.javaClass.name, throwable.message).joinToString(": ")
}
