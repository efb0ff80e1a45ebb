/*
 * Watches broadcast strings and, on each JSON event whose eventType is AD_REFRESH, starts one
 * refresh job for each stored ad whose player is a DeferredAdPlayer. Each job waits the current
 * ad's refresh period, fetches a new creative, caches its assets and swaps its fields into the
 * player's current ad. Each attempt that passes the delay and is not cancelled ends in report,
 * which stores an AdRefreshState and sends a diagnostic event.
 */
package com.unity3d.ads.core.domain

import com.google.protobuf.ByteString
import com.unity3d.ads.adplayer.AdPlayer
import com.unity3d.ads.adplayer.DeferredAdPlayer
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.AdRefreshState
import com.unity3d.ads.core.data.repository.AdRepository
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.ErrorCode

/**
 * Listens for the `AD_REFRESH` broadcast event and refreshes the ads backed by a [DeferredAdPlayer],
 * reporting the outcome of each refresh attempt.
 */
public class AdRefresh(
    private val scope: CoroutineScope,
    private val adRepository: AdRepository,
    private val cacheAssets: CacheAssets,
    private val refresh: Refresh,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val broadcastEvents: Flow<String> = AdPlayer.broadcastEventChannel,
) {

    /**
     * Opportunity ids with a pending job; concurrent because the collector adds and completion
     * handlers remove.
     */
    private val refreshing = Collections.newSetFromMap(ConcurrentHashMap<ByteString, Boolean>())
    private val isRunning = AtomicBoolean(false)

    private suspend fun refreshAd(adObject: AdObject) {
        val player = adObject.adPlayer as? DeferredAdPlayer ?: return
        val currentAd = player.currentAd
        val periodMs =
            currentAd?.adConfiguration?.refreshAfterMilliseconds ?: 0
        // A missing period counts as 0, so such ads, ads without a current ad or with an empty
        // opportunity id are skipped with no report.
        if (currentAd == null || currentAd.opportunityId.isEmpty() || periodMs <= 0) return
        val refreshAfter = periodMs.milliseconds
        delay(refreshAfter)

        // A player already committed to show keeps its ad, reported as REUSE_DURING_RELOAD.
        if (player.isCommittedToShow) {
            report(adObject, AdRefreshState.REUSE_DURING_RELOAD)
            return
        }
        // Marks the ad before the network call without overwriting an earlier outcome; report
        // replaces it afterwards.
        if (adObject.adRefreshState == null) {
            adObject.adRefreshState = AdRefreshState.REUSE_DURING_RELOAD
        }
        try {
            applyRefresh(adObject, player, currentAd.opportunityId)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            report(adObject, AdRefreshState.REUSE_ERROR)
        }
    }

    private suspend fun applyRefresh(
        adObject: AdObject,
        player: DeferredAdPlayer,
        token: ByteString,
    ) {
        val refreshResult = refresh(adObject.opportunityId, token)
        // Example: a LOAD_NO_FILL error gives REUSE_NO_FILL, any other error REUSE_ERROR; no
        // creative or assets is no fill; failed caching is an error.
        val outcome = when {
            refreshResult.hasError() ->
                if (refreshResult.error.errorCode == ErrorCode.PUBLIC_ERROR_CODE_LOAD_NO_FILL) AdRefreshState.REUSE_NO_FILL
                else AdRefreshState.REUSE_ERROR
            refreshResult.creative.isEmpty() || !refreshResult.hasContentId() || refreshResult.contentId.assetsList.isEmpty() ->
                AdRefreshState.REUSE_NO_FILL
            !cacheAssets(adObject, refreshResult.contentId.assetsList) ->
                AdRefreshState.REUSE_ERROR
            else ->
                // Copy the refreshed fields onto the ad currently held by the player
                if (player.tryRefresh { currentAd ->
                        currentAd.toBuilder().apply {
                            creative = refreshResult.creative
                            auctionId = refreshResult.auctionId
                            adm = refreshResult.adm
                            contentId = refreshResult.contentId
                        }.build()
                    }
                ) AdRefreshState.REUSE_RELOADED else AdRefreshState.REUSE_DURING_RELOAD
        }
        report(adObject, outcome)
    }

    private fun report(adObject: AdObject, outcome: AdRefreshState) {
        adObject.adRefreshState = outcome
        val diagnosticData = java.util.Collections.singletonMap("reason", outcome.name)
        sendDiagnosticEvent("native_ad_refresh_outcome", tags = diagnosticData, adObject = adObject)
    }

    /**
     * Start the refresh-observer coroutine. Calls made while the observer is running are no-ops.
     */
    public fun startRequestObserver() {
        if (!isRunning.compareAndSet(false, true)) {
            return
        }
        val refreshRequests = broadcastEvents
            .filter { event ->
                runCatching { JSONObject(event).optString("eventType") }.getOrNull() == "AD_REFRESH"
            }.onEach {
                adRepository.getAllAds().values.forEach { ad ->
                    if (ad.adPlayer is DeferredAdPlayer && refreshing.add(ad.opportunityId)) {
                        // The opportunity is released once its refresh job completes
                        ad.adScope.launch { refreshAd(ad) }.invokeOnCompletion {
                            refreshing.remove(ad.opportunityId)
                        }
                    }
                }
            }

        // Clearing the flag when collection ends, such as on scope cancellation, lets a later call
        // start a new observer.
        refreshRequests.launchIn(scope).invokeOnCompletion { isRunning.set(false) }
    }
}
