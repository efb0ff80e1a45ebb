/*
 * Checks whether a WebView can be created on this device and can run JavaScript, then reports the
 * result as a diagnostic event. Calling the instance launches runProbe on the main dispatcher in
 * the SDK scope. runProbe builds a WebView, registers a JavaScript bridge, and loads an inline
 * page whose script calls back through that bridge. A shared CompletableDeferred is completed by
 * the bridge on success, or completed exceptionally by the client's error callbacks. The probe
 * waits up to five seconds, sends a timing or failure event on the IO dispatcher, and destroys the
 * WebView.
 */
package com.unity3d.ads.adplayer.probe

import android.graphics.Bitmap
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager
import com.safedk.android.internal.partials.UnityAdsNetworkBridge
import com.safedk.android.utils.Logger as SafeDKLogger
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.extensions.elapsedMillis
import com.unity3d.ads.core.log.Logger
import com.unity3d.services.core.properties.ApplicationContextProvider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.TimeSource

/**
 * Probes whether a WebView can be created and can run a small script.
 *
 * This performs multiple side effects:
 * - creates a WebView
 * - sends a diagnostic event about the success or failure of this
 */
class AndroidWebViewProbe(
    private val contextProvider: ApplicationContextProvider,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val sdkScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val logger: Logger,
) : WebViewProbe {
    /**
     * Must run on the main thread, because Android WebViews are created and used there; invoke
     * arranges this through mainDispatcher.
     */
    private suspend fun runProbe() {
        // Settled by whichever callback fires first. Later complete or completeExceptionally calls
        // are ignored, so only the first outcome counts.
        val completed = CompletableDeferred<Unit?>()
        // Keeps the WebView's own error text so the failure event can report it instead of the
        // generic exception message.
        val errorReason = AtomicReference<String?>(null)
        // Marked before the context lookup and WebView construction, so the reported duration
        // includes WebView startup as well as the script run.
        val start = TimeSource.Monotonic.markNow()
        var webView: WebView? = null
        try {
            val ctx = contextProvider.applicationContext
            // This early return sends no diagnostic event; finally still runs, and with webView
            // still null it does nothing.
            if (ctx == null) {
                logger.error("runProbe: ApplicationContext not initialized")
                return
            }
            webView = WebView(ctx)
            webView.settings.javaScriptEnabled = true
            // The bridge object is exposed to page scripts as the global WVProbe; only methods
            // marked @JavascriptInterface, here onSuccess, can be called from JavaScript.
            UnityAdsNetworkBridge.webviewAddJavascriptInterface(
                webView,
                object : Any() {
                    @JavascriptInterface
                    fun onSuccess() {
                        completed.complete(Unit)
                    }
                },
                "WVProbe"
            )
            webView.webViewClient = object : WebViewClient() {
                // Returning true tells Android the app has handled the renderer crash, so the host
                // process is not killed; the probe records the reason as a failure instead.
                override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
                    val reason = "render_process_gone"
                    errorReason.set(reason)
                    completed.completeExceptionally(RuntimeException(reason))
                    return true
                }

                // This and the other overrides without error handling only pass events on to the
                // brand-safety and creative-info hooks, keeping the default WebViewClient
                // behaviour.
                override fun onLoadResource(view: WebView?, url: String?) {
                    super.onLoadResource(view, url)
                    CreativeInfoManager.onResourceLoaded("com.unity3d.ads", view, url)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    BrandSafetyUtils.onWebViewPageStarted("com.unity3d.ads", view, url)
                }

                @Suppress("DEPRECATION")
                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    val result = super.shouldOverrideUrlLoading(view, url)
                    BrandSafetyUtils.onShouldOverrideUrlLoading("com.unity3d.ads", view, url, result)
                    return result
                }

                // Legacy error callback: any error it receives fails the probe, with the
                // description used as the reason.
                @Suppress("DEPRECATION")
                @Deprecated("Deprecated in Java")
                override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                    SafeDKLogger.d("UnityAds|SafeDK: Execution> Lcom/unity3d/ads/adplayer/probe/AndroidWebViewProbe\$runProbe\$2\$2;->onReceivedError(Landroid/webkit/WebView;ILjava/lang/String;Ljava/lang/String;)V")
                    BrandSafetyUtils.onWebViewReceivedError("com.unity3d.ads", view, errorCode, description, failingUrl)
                    errorReason.set(description)
                    completed.completeExceptionally(RuntimeException(description))
                }

                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    SafeDKLogger.d("UnityAds|SafeDK: Execution> Lcom/unity3d/ads/adplayer/probe/AndroidWebViewProbe\$runProbe\$2\$2;->onReceivedError(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;Landroid/webkit/WebResourceError;)V")
                    BrandSafetyUtils.onWebViewReceivedError("com.unity3d.ads", view, request, error)
                    // Errors for subresources are ignored; only a main-frame error means the probe
                    // page itself failed.
                    if (request.isForMainFrame) {
                        val reason = error.description.toString()
                        errorReason.set(reason)
                        completed.completeExceptionally(RuntimeException(reason))
                    }
                }

                // Lets the creative-info manager see or replace the default response for every
                // request the WebView makes.
                override fun shouldInterceptRequest(view: WebView?, webResourceRequest: WebResourceRequest?): WebResourceResponse? =
                    CreativeInfoManager.onWebViewResponseWithHeaders(
                        "com.unity3d.ads",
                        view,
                        webResourceRequest,
                        super.shouldInterceptRequest(view, webResourceRequest)
                    )
            }
            // The inline page's script evaluates a trivial expression and calls WVProbe.onSuccess,
            // which completes the deferred with Unit.
            UnityAdsNetworkBridge.webviewLoadData(webView, "<html><script>if(1+1===2){WVProbe.onSuccess();}</script></html>", "text/html", "UTF-8")
            // A success gives a non-null Unit and reports the elapsed time. A timeout after 5000
            // ms gives null and reports -1.0 as the probe time, not as a failure. An exceptional
            // completion makes await throw into the catch below.
            val duration =
                if (withTimeoutOrNull(5000) { completed.await() } != null) {
                    start.elapsedMillis()
                } else {
                    -1.0
                }
            // The event is sent off the main thread; the WebView is not destroyed until this send
            // returns, because finally runs afterwards.
            withContext(ioDispatcher) {
                sendDiagnosticEvent(
                    "native_webview_probe_time",
                    duration
                )
            }
        } catch (t: CancellationException) {
            // Cancellation of the SDK scope is passed on unchanged rather than reported as a probe
            // failure.
            throw t
        } catch (t: Throwable) {
            // Example: after a render process crash, errorReason holds "render_process_gone", so
            // that is used even though the exception message would match it; without a recorded
            // reason, the message or class name is used.
            val reason = errorReason.get() ?: t.message ?: t.javaClass.simpleName
            withContext(ioDispatcher) {
                sendDiagnosticEvent(
                    "native_webview_probe_failure",
                    tags = Collections.singletonMap("reason", reason)
                )
            }
        } finally {
            // Removing the bridge before destroy means no script can reach the bridge object while
            // the WebView is being torn down.
            webView?.let {
                it.removeJavascriptInterface("WVProbe")
                it.destroy()
            }
        }
    }

    /**
     * Returns at once without waiting for the probe. Each call launches a separate probe with its
     * own WebView.
     */
    override operator fun invoke() {
        sdkScope.launch(mainDispatcher) {
            runProbe()
        }
    }
}
