/*
 * Loads an ad viewer for an ad object: it creates a web view container, builds a bridge and an
 * AdPlayer over it, exposes the ad data and invocation handlers to the page, forwards allowed-PII
 * updates to the player, loads the URL and waits for the player's first load event. Each stage
 * sends a timing diagnostic event. Container creation runs before the cleanup block. Any later
 * failure detaches the new player from the ad object and destroys the player, or the bare
 * container if no player exists yet, then rethrows.
 */
package com.unity3d.ads.core.domain

import android.util.Base64
import com.unity3d.ads.adplayer.AdPlayer
import com.unity3d.ads.adplayer.WebViewContainer
import com.unity3d.ads.adplayer.model.LoadEvent
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.AdViewerLoadData
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.extensions.elapsedMillis
import com.unity3d.ads.core.extensions.toBase64
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import unnamed.AdResponse
import unnamed.AdType
import unnamed.DiagnosticEventType
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.measureTimedValue

class LoadAdViewer(
    private val getWebViewContainer: GetWebViewContainerUseCase,
    private val getWebViewBridge: GetWebViewBridgeUseCase,
    private val getAdPlayer: GetAdPlayer,
    private val getHandleInvocationsFromAdViewer: HandleInvocationsFromAdViewer,
    private val deviceInfoRepository: DeviceInfoRepository,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
) {

    /**
     * Wraps the call in a Result so that the success or failure duration is reported before
     * getOrThrow returns the container or rethrows the captured error.
     */
    private suspend fun createContainer(adObject: AdObject): WebViewContainer {
        // Cancellation is rethrown right away, any other failure is reported before it is rethrown
        val (container, duration) = measureTimedValue {
            try {
                Result.success(getWebViewContainer(adObject.adScope, adObject))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }

        // The duration is sent as fractional milliseconds, so 12.5 ms is sent as 12.5.
        sendDiagnosticEvent(
            if (container.isSuccess) DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_WEBVIEW_SUCCESS_TIME
            else DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_WEBVIEW_FAILURE_TIME,
            duration.toDouble(DurationUnit.MILLISECONDS),
            adObject = adObject,
        )

        return container.getOrThrow()
    }

    /**
     * Uses the same timed Result pattern as createContainer. Returning here only means
     * container.loadUrl returned; the page's own handling is awaited later through onLoadEvent.
     */
    private suspend fun loadUrl(adObject: AdObject, webViewUrl: String, container: WebViewContainer) {
        val (result, duration) = measureTimedValue {
            try {
                container.loadUrl(webViewUrl)
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }

        sendDiagnosticEvent(
            if (result.isSuccess) DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_LOAD_FILE_SUCCESS_TIME
            else DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_LOAD_FILE_FAILURE_TIME,
            duration.toDouble(DurationUnit.MILLISECONDS),
            adObject = adObject,
        )

        return result.getOrThrow()
    }

    /**
     * The default onCreated stores the player on the ad object. The returned player is the one
     * whose first load event was not an error.
     */
    suspend operator fun invoke(
        adObject: AdObject,
        response: AdResponse,
        webViewUrl: String,
        adType: AdType,
        onCreated: (AdPlayer) -> Unit = { player: AdPlayer ->
            adObject.adPlayer = player
        },
    ): AdPlayer {
        // This call sits outside the try block, so if container creation fails, the error
        // propagates without any destroy call.
        val container = createContainer(adObject)
        // Declared outside the try block so the catch block can tell whether a player exists to
        // destroy or only the container.
        var adPlayer: AdPlayer? = null

        return try {
            // The mark is taken after the container exists, so the create-ad-object times cover
            // the bridge, player setup, URL load and the wait for the load event, but not
            // container creation.
            val timeSource = TimeSource.Monotonic.markNow()
            sendDiagnosticEvent(DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_LOAD_STARTED_AD_VIEWER, adObject = adObject)

            // Get WebView bridge
            val webViewBridge = getWebViewBridge(container, adObject.adScope)

            val adViewer = getAdPlayer(
                webViewBridge,
                container,
                adObject,
                adType,
            )

            // Assigned before onCreated runs, so if onCreated throws, the catch block destroys
            // this player rather than only the container.
            adPlayer = adViewer

            onCreated(adViewer)

            // Set ad viewer parameters to exposed data
            val startLoadResponseViewer = AdViewerLoadData(
                webViewUrl,
                response.adData.toBase64(),
                Base64.encodeToString(response.impressionConfiguration.toByteArray(), Base64.NO_WRAP),
                response.adDataRefreshToken.toBase64(),
            )

            adObject.adViewerLoadData = startLoadResponseViewer

            // The handlers get the same encoded strings that were just stored on the ad object.
            webViewBridge.setExposedFunctions(
                getHandleInvocationsFromAdViewer(
                    adData = startLoadResponseViewer.adData,
                    adDataRefreshToken = startLoadResponseViewer.adDataRefreshToken,
                    impressionConfiguration = startLoadResponseViewer.impressionConfiguration,
                    adObject = adObject
                )
            )

            // Send current user PII state to JS
            deviceInfoRepository
                .allowedPii
                .onEach { piiData -> adViewer.onAllowedPiiChange(piiData.toByteArray()) }
                .launchIn(adViewer.scope)

            // Load URL
            loadUrl(adObject, webViewUrl, container)

            // Wait until JS handles loadUrl
            when (val loadEvent = adViewer.onLoadEvent.first()) {
                is LoadEvent.Error -> {
                    // Only LoadEvent.Error counts as failure. Any other first event is treated as
                    // success.
                    sendDiagnosticEvent(
                        DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_CREATE_AD_OBJECT_FAILURE_TIME,
                        timeSource.elapsedMillis(),
                        adObject = adObject
                    )
                    // Thrown inside the try block, so the cleanup below runs before the exception
                    // leaves this method.
                    throw AdViewerLoadException(loadEvent.message)
                }
                else -> {
                    sendDiagnosticEvent(
                        DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_CREATE_AD_OBJECT_SUCCESS_TIME,
                        timeSource.elapsedMillis(),
                        adObject = adObject
                    )
                }
            }

            adViewer
        } catch (exception: Throwable) {
            // This is an identity check, so the ad object is cleared only if it still holds this
            // call's player. If no player was created and the ad object holds an older one, null
            // !== old and the older player is kept.
            if (adObject.adPlayer === adPlayer) {
                // Detach the failed AdPlayer from the ad object
                adObject.adPlayer = null
            }

            // NonCancellable lets the cleanup run to completion even when the failure is a
            // cancellation.
            withContext(NonCancellable) {
                val player = adPlayer

                if (player != null) {
                    player.destroy()
                } else {
                    // AdPlayer was not created, destroy the container directly
                    container.destroy()
                }
            }

            // The original exception is rethrown unchanged, cancellation included.
            throw exception
        }
    }
}
