/*
 * Rebuilds an ad's player when the old player's scope is no longer active, recovery is enabled in
 * the native configuration, the render process is gone, and the player is not an
 * EmbeddableAdPlayer. A recovery creates a fresh scope, web view container, bridge and player,
 * registers the ad viewer's invocation handlers, loads the viewer URL and waits for the first load
 * event. On success it forwards allowed-PII updates to the new player and reports the elapsed
 * time. On any failure it tears down what was built, reports a reason, and puts the old player and
 * scope back on the AdObject.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.adplayer.AdPlayer
import com.unity3d.ads.adplayer.EmbeddableAdPlayer
import com.unity3d.ads.adplayer.WebViewContainer
import com.unity3d.ads.adplayer.model.LoadEvent
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.CoroutineOpportunity
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.extensions.elapsedMillis
import java.util.concurrent.CancellationException
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.by1

internal class AndroidRecoverAdPlayer(
    internal val getWebViewContainerUseCase: GetWebViewContainerUseCase,
    internal val getWebViewBridge: GetWebViewBridgeUseCase,
    internal val getAdPlayer: GetAdPlayer,
    internal val getHandleInvocationsFromAdViewer: HandleInvocationsFromAdViewer,
    private val deviceInfoRepository: DeviceInfoRepository,
    private val sessionRepository: SessionRepository,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val createAdPlayerScope: () -> CoroutineScope,
) : RecoverAdPlayer {
    /**
     * Lets only one recovery run at a time for this instance, so concurrent callers never
     * interleave their swaps of adPlayer and adScope.
     */
    private val mutex = Mutex()
    override suspend fun invoke(adObject: AdObject): RecoverAdPlayer.Result {
        return mutex.withLock {
            // With no player at all there is nothing to rebuild.
            val currentPlayer = adObject.adPlayer ?: return RecoverAdPlayer.Result.NotRecoverable

            // An active scope means the player is still alive, so no recovery happens.
            if (currentPlayer.scope.isActive) {
                return RecoverAdPlayer.Result.NotNeeded
            }

            val isRecoveryEnabled = sessionRepository.nativeConfiguration.adPlayerRecovery.enabled
            val renderProcessGone = isRenderProcessGone(currentPlayer)

            // All three conditions must hold. For example, with recovery enabled and the render
            // process gone, an EmbeddableAdPlayer still yields NotRecoverable.
            if (
                !(isRecoveryEnabled && renderProcessGone && currentPlayer !is EmbeddableAdPlayer)
            ) {
                return RecoverAdPlayer.Result.NotRecoverable
            }

            // Timing starts only once a rebuild is attempted. Missing load data fails here, before
            // the try block and before any AdObject state changes, so nothing needs restoring.
            val startTime = TimeSource.Monotonic.markNow()

            val adViewerLoadData = adObject.adViewerLoadData
                ?: return failed(adObject, startTime, "no_load_data", null)

            // restore does not reset this flag, so it stays true even when the attempt fails.
            adObject.recovered = true
            // Saved so the finally block can put the previous scope back.
            val scopeToRestore = adObject.adScope
            val newScope = createAdPlayerScope()
            var container: WebViewContainer? = null
            var adPlayer: AdPlayer? = null
            // Gates the restore in finally and is set only after the success diagnostic has been
            // sent.
            var success = false

            try {
                // The whole rebuild, including the wait for the first load event, shares one
                // loadTimeoutMs budget. Exceeding it throws TimeoutCancellationException, which is
                // handled below as "timeout".
                val result = withTimeout(sessionRepository.nativeConfiguration.adOperations.loadTimeoutMs) {
                    adObject.adScope = newScope + CoroutineOpportunity(adObject.opportunityId)

                    val newContainer = getWebViewContainerUseCase(newScope, adObject)
                    // container and adPlayer are recorded as soon as each exists, so every failure
                    // path can destroy whatever was built.
                    container = newContainer

                    val newBridge = getWebViewBridge(
                        newContainer,
                        newScope
                    )

                    val newPlayer = getAdPlayer(
                        newBridge,
                        newContainer,
                        adObject,
                        adObject.adType
                    )
                    adPlayer = newPlayer

                    // The AdObject now points at the new player. If recovery does not succeed,
                    // finally reverts this.
                    adObject.adPlayer = newPlayer

                    // Handlers are registered before the viewer page is loaded.
                    newBridge.setExposedFunctions(
                        getHandleInvocationsFromAdViewer(
                            adViewerLoadData.adData,
                            adViewerLoadData.adDataRefreshToken,
                            adViewerLoadData.impressionConfiguration,
                            adObject
                        )
                    )

                    newContainer.loadUrl(adViewerLoadData.webViewUrl)

                    // await LoadEvent to validate ad player
                    newPlayer.onLoadEvent.first()
                }

                // The block's result is the first load event. An Error event counts as a failure,
                // and its message becomes the debug reason.
                if (result is LoadEvent.Error) {
                    return cleanUpAndFail(
                        adObject = adObject,
                        startTime = startTime,
                        newPlayer = adPlayer,
                        newContainer = container,
                        adPlayerScope = newScope,
                        reason = "ad_viewer_error",
                        reasonDebug = result.message,
                    )
                }

                // adPlayer is assigned inside the completed block, so it is non-null here.
                val player = requireNotNull(adPlayer)

                // The collector runs in the new player's scope, so forwarding stops when that
                // scope ends.
                deviceInfoRepository.getAllowedPii().onEach { allowedPii ->
                    player.onAllowedPiiChange(allowedPii.toByteArray())
                }.launchIn(player.scope)

                val elapsedTime = startTime.elapsedMillis()

                sendDiagnosticEvent(
                    "native_ad_player_recovery_success_time",
                    elapsedTime,
                    adObject = adObject,
                )

                success = true
                RecoverAdPlayer.Result.Recovered
            } catch (e: TimeoutCancellationException) {
                cleanUpAndFail(
                    adObject = adObject,
                    startTime = startTime,
                    newPlayer = adPlayer,
                    newContainer = container,
                    adPlayerScope = newScope,
                    reason = "timeout",
                    reasonDebug = null,
                )
            } catch (e: CancellationException) {
                // Plain cancellation, which is caught after the timeout subclass: built pieces are
                // destroyed, then the exception is rethrown so cancellation propagates instead of
                // becoming a Failed result.
                withContext(by1.e) {
                    destroy(
                        newPlayer = adPlayer,
                        newContainer = container,
                        adPlayerScope = newScope,
                    )
                }
                throw e
            } catch (e: Throwable) {
                // Any other error is reported as "exception" with its message. The finally block
                // still restores the old state.
                cleanUpAndFail(
                    adObject = adObject,
                    startTime = startTime,
                    newPlayer = adPlayer,
                    newContainer = container,
                    adPlayerScope = newScope,
                    reason = "exception",
                    reasonDebug = e.message,
                )
            } finally {
                // restore previous state if the recovery was not successful
                if (!success) {
                    restore(adObject, currentPlayer, scopeToRestore)
                }
            }
        }
    }

    /**
     * Tears down the partial rebuild first, then records and returns the failure.
     */
    private suspend fun cleanUpAndFail(
        adObject: AdObject,
        startTime: TimeMark,
        newPlayer: AdPlayer?,
        newContainer: WebViewContainer?,
        adPlayerScope: CoroutineScope,
        reason: String,
        reasonDebug: String?
    ): RecoverAdPlayer.Result {
        withContext(by1.e) {
            destroy(newPlayer = newPlayer, newContainer = newContainer, adPlayerScope = adPlayerScope)
        }
        return failed(adObject, startTime, reason, reasonDebug)
    }

    /**
     * Destroys only one thing: the player if it was built, else the container, else just cancels
     * the scope. For example, if getAdPlayer threw, only the container is destroyed.
     */
    private suspend fun destroy(
        newPlayer: AdPlayer?,
        newContainer: WebViewContainer?,
        adPlayerScope: CoroutineScope
    ) {
        when {
            newPlayer != null -> newPlayer.destroy()
            newContainer != null -> newContainer.destroy()
            else -> adPlayerScope.cancel()
        }
    }

    /**
     * Puts back the player and scope that were on the AdObject before the attempt.
     */
    private fun restore(adObject: AdObject, currentPlayer: AdPlayer, currentAdPlayerScope: CoroutineScope) {
        adObject.apply {
            this.adPlayer = currentPlayer
            adScope = currentAdPlayerScope
        }
    }

    /**
     * Sends the failure-time diagnostic and maps the reason into Failed. The reason_debug tag is
     * added only when non-null, so a timeout sends just reason=timeout.
     */
    private fun failed(
        adObject: AdObject,
        startTime: TimeMark,
        reason: String,
        reasonDebug: String?
    ): RecoverAdPlayer.Result {
        val elapsedTime = startTime.elapsedMillis()

        sendDiagnosticEvent(
            "native_ad_player_recovery_failure_time",
            elapsedTime,
            tags = buildMap {
                put("reason", reason)
                reasonDebug?.let { put("reason_debug", it) }
            },
            adObject = adObject,
        )

        return RecoverAdPlayer.Result.Failed(
            reason = reason
        )
    }
}
