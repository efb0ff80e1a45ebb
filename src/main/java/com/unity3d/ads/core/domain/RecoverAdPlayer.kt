package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.model.AdObject

/**
 * Recovers the ad player of an [AdObject].
 */
interface RecoverAdPlayer {
    /**
     * Recovers the ad player of [adObject] if needed.
     */
    suspend operator fun invoke(adObject: AdObject): Result

    /**
     * Result of [RecoverAdPlayer] operation
     */
    sealed class Result {
        /**
         * Recovery was not needed
         */
        object NotNeeded : Result()

        /**
         * AdPlayer was recovered
         */
        object Recovered : Result()

        /**
         * AdPlayer was not recovered
         */
        object NotRecoverable : Result()

        /**
         * Recovery failed for the given [reason]
         */
        data class Failed(val reason: String) : Result()
    }

    /**
     * Values used as the reason of Failed. Changing one of these strings changes what is reported
     * for that failure.
     */
    companion object {
        const val REASON_TIMEOUT = "timeout"
        const val REASON_AD_VIEWER_ERROR = "ad_viewer_error"
        const val REASON_EXCEPTION = "exception"
        const val REASON_NO_LOAD_DATA = "no_load_data"
    }
}
