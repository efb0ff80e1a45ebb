/*
 * Turns a failed ad load into a serialized load_error operative event and hands it to the
 * operative event API. The static classifier errorTypeFor runs first and decides whether anything
 * is sent at all. If it is, invoke fills an OperativeEvent builder and wraps the same builder in
 * SourceWrapper to attach asset cache figures. The bytes then go out together with the opportunity
 * id, tracking token, player server id and banner format. Send failures are logged and swallowed,
 * but coroutine cancellation is rethrown.
 */
package com.unity3d.ads.core.domain.events

import com.google.protobuf.ByteString
import com.unity3d.ads.core.data.model.AssetCacheTracker
import com.unity3d.ads.core.data.model.LoadResult
import com.unity3d.ads.core.data.model.exception.GatewayException
import com.unity3d.ads.core.data.model.exception.UnityAdsNetworkException
import com.unity3d.ads.core.domain.LoadContext
import com.unity3d.ads.core.extensions.elapsedMillis
import com.unity3d.ads.core.log.Logger
import unnamed.AdFormat
import unnamed.OperativeEvent
import unnamed.OperativeEventErrorType
import unnamed.OperativeEventType
import unnamed.SourceWrapper
import java.util.concurrent.CancellationException

/**
 * Sends the `load_error` operative event when a load fails.
 *
 * The event is reported only for these failure reasons:
 *  - `timeout` / `timeout_initialization` -> [OperativeEventErrorType.OPERATIVE_EVENT_ERROR_TYPE_TIMEOUT]
 *  - `no_webview_entry_point`-> [OperativeEventErrorType.OPERATIVE_EVENT_ERROR_TYPE_DOWNLOAD_FAILED]
 *  - `invalid_url`          -> [OperativeEventErrorType.OPERATIVE_EVENT_ERROR_TYPE_DOWNLOAD_FAILED]
 *  - `adviewer`              -> [OperativeEventErrorType.OPERATIVE_EVENT_ERROR_TYPE_AD_VIEWER]
 *  - `gateway`               -> [OperativeEventErrorType.OPERATIVE_EVENT_ERROR_TYPE_GATEWAY]
 *  - `invalid_admarkup`     -> [OperativeEventErrorType.OPERATIVE_EVENT_ERROR_TYPE_INVALID_AD_MARKUP]
 *  - `webview_assets_cache` / `asset_cache` -> [OperativeEventErrorType.OPERATIVE_EVENT_ERROR_TYPE_DOWNLOAD_FAILED]
 *
 * Network failures other than [GatewayException] and failures with any other reason are not reported.
 */
class SendLoadErrorEvent(
    private val getOperativeEventApi: GetOperativeEventApi,
    private val logger: Logger,
) {
    /**
     * Being an operator, this is called as sendLoadErrorEvent(failure, id, context, isBanner). A
     * null loadContext still sends the event, just without elapsed time, asset cache data,
     * tracking token or player server id.
     */
    suspend operator fun invoke(
        failure: LoadResult.Failure,
        opportunityId: ByteString,
        loadContext: LoadContext?,
        isBanner: Boolean,
    ) {
        // Only report mapped failure reasons; otherwise skip silently.
        val errorType = errorTypeFor(failure) ?: return
        // A null adObject makes every later adObject-derived value null or empty.
        val adObject = loadContext?.adObject

        try {
            // Falls back to an empty token, since the API call takes a non-null ByteString here.
            val trackingToken = adObject?.trackingToken ?: ByteString.EMPTY
            val operativeEventMessage = OperativeEvent.newBuilder().also {
                val source = SourceWrapper(it)
                it.errorType = errorType
                it.errorMessage = messageFor(failure)

                // Without an error token the field keeps its builder default.
                failure.errorToken?.let { token -> it.errorOpportunityId = token }

                // Elapsed time since the load started, when a start time was recorded.
                loadContext?.startTime?.let { startTime ->
                    it.elapsedMillis = startTime.elapsedMillis().toLong()
                }

                // Asset cache snapshot, when the ad object tracks one.
                adObject?.assetCacheTracker?.snapshot()?.let { snapshot ->
                    source.setAssetCache(snapshot)
                }
            }.build().toByteString()

            // May be null; it is passed through to the API unchanged.
            val playerServerId = adObject?.playerServerId

            // The format is only set for banners; other formats pass null.
            getOperativeEventApi.invoke(
                OperativeEventType.OPERATIVE_EVENT_TYPE_LOAD_ERROR,
                opportunityId,
                trackingToken,
                operativeEventMessage,
                playerServerId,
                if (isBanner) AdFormat.AD_FORMAT_BANNER else null
            )
        } catch (ex: CancellationException) {
            // Rethrown before the generic catch so cancelling the caller's coroutine still
            // propagates instead of being logged as a send error.
            throw ex
        } catch (ex: Exception) {
            // Callers never see a send failure; it only reaches the log.
            logger.error("Failed to send load_error operative event", ex)
        }
    }

    /**
     * When a throwable is present its message wins, even when null. For example, a throwable with
     * no message and reasonDebug "x" yields "", not "x".
     */
    private fun messageFor(failure: LoadResult.Failure): String {
        val throwable = failure.throwable
        if (throwable != null) {
            return throwable.message ?: ""
        }
        // Without a throwable, reasonDebug is preferred over message, and "" is the last resort.
        return failure.reasonDebug ?: failure.message ?: ""
    }

    /**
     * Copies only the non-null snapshot fields, so missing figures stay unset in the event.
     */
    private fun SourceWrapper.setAssetCache(assetCache: AssetCacheTracker.Snapshot) {
        assetCache.cacheHit?.let { value -> cacheHit = value }
        assetCache.cachedAssetSizeBytes?.let { value -> cachedAssetSizeBytes = value }
        assetCache.cachingTimeMs?.let { value -> cachingTimeMs = value }
        assetCache.mandatoryFilesRequested?.let { value -> mandatoryFilesRequested = value }
        assetCache.mandatoryFilesCached?.let { value -> mandatoryFilesCached = value }
    }

    /**
     * Kept static so callers can classify a failure without building an instance.
     */
    companion object {
        /**
         * Maps failure reasons to typed load-error categories. Any failure with a reason not
         * listed here is not reported.
         */
        fun errorTypeFor(failure: LoadResult.Failure): OperativeEventErrorType? {
            // Network failures are not reported, except for GatewayException.
            val throwable = failure.throwable
            // A null throwable passes this check. A plain UnityAdsNetworkException returns null
            // even if its reason is "gateway", while a GatewayException goes on to the reason
            // match.
            val isTransportFailure = throwable is UnityAdsNetworkException && throwable !is GatewayException
            if (isTransportFailure) {
                return null
            }

            // Exact, case-sensitive string match; a null reason falls to else.
            return when (failure.reason) {
                "timeout", "timeout_initialization" ->
                    OperativeEventErrorType.OPERATIVE_EVENT_ERROR_TYPE_TIMEOUT
                "no_webview_entry_point" ->
                    OperativeEventErrorType.OPERATIVE_EVENT_ERROR_TYPE_DOWNLOAD_FAILED
                "invalid_url" ->
                    OperativeEventErrorType.OPERATIVE_EVENT_ERROR_TYPE_DOWNLOAD_FAILED
                "adviewer" ->
                    OperativeEventErrorType.OPERATIVE_EVENT_ERROR_TYPE_AD_VIEWER
                "gateway" ->
                    OperativeEventErrorType.OPERATIVE_EVENT_ERROR_TYPE_GATEWAY
                "invalid_admarkup" ->
                    OperativeEventErrorType.OPERATIVE_EVENT_ERROR_TYPE_INVALID_AD_MARKUP
                "webview_assets_cache",
                "asset_cache" ->
                    OperativeEventErrorType.OPERATIVE_EVENT_ERROR_TYPE_DOWNLOAD_FAILED
                else -> null
            }
        }
    }
}
