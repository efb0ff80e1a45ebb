/*
 * One class implements many unrelated interfaces, and kind decides how convert and toString
 * behave. Many other overrides return fixed answers: null files, false, the input unchanged, or
 * the current wall-clock time. convert turns an Int into an enum constant, picking the enum by
 * kind and falling back to UNRECOGNIZED. fetchInstallationInfo gathers an installation id and an
 * auth token, leaving each empty if its lookup fails. onResult and onDiagnostic write
 * profile-installer status codes to the log.
 */
package unnamed

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.util.Log
import com.google.firebase.installations.FirebaseInstallationsApi
import java.io.File

open class SessionInfoProvider(
    val kind: Int,
) : InvokableActor<Any?>,
    HandlerTable,
    ValueSource,
    AppThemeManager,
    Session,
    StatusCallback,
    EventHandler,
    HttpEngineProvider,
    SessionStats,
    ResultHandler,
    ZoomableView,
    SessionManager,
    TimeSource {

        /**
         * Reads the package's signatures with the GET_SIGNATURES flag; an unknown package name
         * throws NameNotFoundException to the caller instead of returning null.
         */
        @Throws(PackageManager.NameNotFoundException::class)
        fun getSignatures(manager: PackageManager, str: String): Array<Signature>? {
            val packageInfo = manager.getPackageInfo(
                str,
                PackageManager.GET_SIGNATURES
            )

            return packageInfo.signatures
        }
/**
 * Token and id are fetched one after the other in separate try blocks, so a failure in one still
 * lets the other through; each failure is logged as a warning, not thrown.
 */
suspend fun fetchInstallationInfo(installations: FirebaseInstallationsApi): InstallationInfo {
            var installationId = ""
            var authToken = ""

            try {
                val token = installations.getToken().awaitAndUnwrap()
                // A result that is not a TokenResult throws ClassCastException, which the catch
                // below logs like any other failure, leaving authToken empty.
                authToken = (token as TokenResult).token
            } catch (ex: Exception) {
                Log.w("FirebaseSessions", "Error getting authentication token.", ex)
            }

            try {
                val id = installations.getId().awaitAndUnwrap()
                if (id != null) {
                    installationId = id
                }
            } catch (ex: Exception) {
                Log.w("FirebaseSessions", "Error getting Firebase installation id .", ex)
            }

            return InstallationInfo(installationId, authToken)
        }

    override fun mapLong(value: Long): Long {
        return value
    }
/**
 * Does nothing for any profile or flag.
 */
override fun release(profile: PayloadProfile, flag: Boolean) {
    }
/**
 * Only builds and returns a BlockFlow over a CoroutineStateMachine bound to subscriptionCount;
 * nothing is collected here.
 */
override fun command(subscriptionCount: SubscriptionCount): Flow<Any?> {
        val block = CoroutineStateMachine(subscriptionCount, null, 12)
        return BlockFlow(block, 1)
    }
    /**
     * An input that is not an Int throws ClassCastException, while an Int outside a table's range
     * maps to UNRECOGNIZED instead of failing.
     */
    override fun convert(input: Any?): Any {
        // Kind 9 selects DiagnosticTagType, kind 15 selects Capability, and every other kind goes
        // through NumberedEnum.fromNumber.
        when (kind) {
            9 -> {
                val value = input as Int
                val result = when (value) {
                    0 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_UNSPECIFIED

                    1 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_CUSTOM

                    2 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_STATE

                    3 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_COMPLETE_STATE

                    4 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_CACHE

                    5 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_RECOVER

                    6 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_IS_RETRY

                    7 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_SOURCE

                    8 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_RESUMED

                    9 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_OFFERWALL

                    10 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_SIZE_KB

                    11 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_HOST

                    12 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_FAILED

                    13 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_PROTOCOL

                    14 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_REQUEST

                    15 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_CONNECT_TIME

                    16 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_SECURE_CONNECT_TIME

                    17 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_REQUEST_TIME

                    18 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_DOMAIN_LOOKUP_TIME

                    19 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_RESPONSE_TIME

                    20 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_TASK_TIME

                    21 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_REQUEST_SIZE

                    22 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_RESPONSE_SIZE

                    23 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_MEDIATION_PROVIDER

                    24 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_MEDIATION_VERSION

                    25 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_MEDIATION_ADAPTER_VERSION
                    else -> null
                }
                // For example, 26 or -1 matches no branch, gives null, and becomes
                // DiagnosticTagType.UNRECOGNIZED.
                return result ?: DiagnosticTagType.UNRECOGNIZED
            }
            15 -> {
                val value = input as Int
                val result = when (value) {
                    0 -> Capability.CAPABILITY_UNSPECIFIED

                    1 -> Capability.CAPABILITY_WORK_MANAGER

                    2 -> Capability.CAPABILITY_WORK_MANAGER_DATABASE_IMPL

                    3 -> Capability.CAPABILITY_ANDROIDX_STARTUP_PROVIDER

                    4 -> Capability.CAPABILITY_CRONET

                    5 -> Capability.CAPABILITY_CRONET_FALLBACK_PROVIDER

                    6 -> Capability.CAPABILITY_OKHTTP3

                    7 -> Capability.CAPABILITY_PLAY_SERVICES_BASE

                    8 -> Capability.CAPABILITY_OMID

                    9 -> Capability.CAPABILITY_INSTALL_REFERRER

                    10 -> Capability.CAPABILITY_APP_SET_ID

                    11 -> Capability.CAPABILITY_FIREBASE_INSTALLATIONS

                    12 -> Capability.CAPABILITY_BILLING_CLIENT

                    13 -> Capability.CAPABILITY_AD_QUALITY
                    else -> null
                }
                // The table stops at 13, so 14 returns Capability.UNRECOGNIZED.
                return result ?: Capability.UNRECOGNIZED
            }
            else -> {
                val value = input as Int
                // If fromNumber yields null, the result is NumberedEnum.UNRECOGNIZED, as with the
                // two tables above.
                val result = NumberedEnum.fromNumber(value)
                return result ?: NumberedEnum.UNRECOGNIZED
            }
        }
    }


    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onResult(code: Int, data: Any?) {
        // Code 9 and any unlisted code produce an empty message.
        val message: String = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only codes 6, 7 and 8 log at error level, passing data cast to Throwable (null allowed);
        // all other codes log at debug level and ignore data.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", message, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
    }


    /**
     * Never returns normally; the forwarded exception is rethrown as it is.
     */
    override fun rethrow(error: ForwardedException): Any? {
        throw error
    }

    override fun get(): Any {
        return Dispatcher.INSTANCE
    }
/**
 * This getter, the exit-info getter and the file getters below all return null.
 */
override fun getAppFile(): File? = null

    override fun getApplicationExitInto(): AppExitInfo? = null

    override fun getDeviceFile(): File? = null

    override fun getMetadataFile(): File? = null

    override fun getMinidumpFile(): File? = null

    override fun getOsFile(): File? = null

    override fun getSessionFile(): File? = null
/**
 * Wall-clock milliseconds since the Unix epoch, so the value jumps if the device clock is changed.
 */
override fun getTime(): Long {
        return System.currentTimeMillis()
    }
override fun accept(profile: PayloadProfile): Boolean {
        return false
    }

    /**
     * Only kind 25 has its own name; kind 0 and every other kind use the default Object string.
     */
    override fun toString(): String {
        val k = this.kind
        if (k != 0) {
        if (k == 25) {
        return "SharingStarted.Lazily"
        } else {
        return super.toString()
        }
        } else {
        return super.toString()
        }
    }

    companion object {
        /**
         * instance is mutable and starts out null, while DEFAULT is a shared kind-0 provider
         * created when the companion object is initialized.
         */
        @JvmField
        var instance: SessionInfoProvider? = null
        @JvmField
        val DEFAULT = SessionInfoProvider(0)
    }
}
