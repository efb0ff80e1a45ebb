/*
 * Decides for each WebView navigation whether to load it in place, open the advertiser app or
 * cancel it, and forwards page lifecycle events and errors to the hosting activity. Both
 * shouldOverrideUrlLoading overloads feed decideNavigation, which asks NavigationRules for a
 * decision and casts the host to EmbeddedBrowserActivity for any app opening or external handling.
 * State is shared across callbacks: lastGestureTime, set by captureGestureTime, decides whether a
 * main-frame navigation counts as a user tap. allowCustomScheme is switched on by startNavigation
 * or a recent tap and off by an untapped navigation. pendingUrl and lastErrorUrl let the SSL and
 * generic error callbacks report a main-frame failure once.
 */
package com.vungle.ads.internal.embeddedbrowser;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;
import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.LogUtil;

import unnamed.DispatchAdapter;
import unnamed.ObjectsUtil;
import unnamed.Supplier;

/**
 * WebViewClient for the embedded browser. Routes every navigation through
 * {@link NavigationRules#decide}, opens the advertiser app where allowed and reports the
 * page lifecycle to the hosting activity.
 */
public final class BrowserWebViewClient extends WebViewClient {
    /**
     * Passed to NavigationRules.decide for every main-frame and legacy navigation.
     */
    public final BrowserPolicy policy;
    /**
     * Cast to EmbeddedBrowserActivity at every use, so the host must be that activity or each
     * callback throws ClassCastException.
     */
    public final BrowserHost host;
    /**
     * Time source whose value is cast to Long; read by captureGestureTime and again when checking
     * the one-second tap window.
     */
    public final Supplier clock;

    /**
     * Clock reading of the latest captured gesture; while null, no main-frame navigation counts as
     * a tap.
     */
    public Long lastGestureTime;
    /** Whether a custom-scheme navigation may open the advertiser app. */
    public boolean allowCustomScheme = true;
    /**
     * Main-frame URL currently being loaded; onReceivedSslError reports an error to the host only
     * for this URL.
     */
    public String pendingUrl;
    /**
     * URL whose SSL error was already reported, so onReceivedError skips a second report for it;
     * cleared whenever a new navigation is accepted.
     */
    public String lastErrorUrl;

    public BrowserWebViewClient(
            BrowserPolicy policy,
            BrowserHost host,
            Supplier clock) {
        super();
        this.policy = policy;
        this.host = host;
        this.clock = clock;
    }

    /** Uses the uptime clock. */
    public BrowserWebViewClient(BrowserPolicy policy, BrowserHost host) {
        this(policy, host, UptimeMillisSupplier.INSTANCE);
    }

    /**
     * Logs and applies the routing decision for one navigation. Returns true when the WebView
     * must not load the URL.
     */
    public final boolean decideNavigation(String url, String origin, AppOpenTrigger appOpenTrigger, boolean hasGesture) {
        // The decision's class picks the branch below; its simple name, such as AllowedNavigation,
        // also goes into the log line.
        NavigationDecision decision = NavigationRules.decide(url, policy);
        LogUtil.debug("EmbeddedBrowser", "[nav] " + origin + " decision="
                + decision.getClass().getSimpleName() + " url=" + NavigationRules.forLog(url));
        // Allowed URLs load in the WebView unless a trigger was given and the host opened the app,
        // in which case the load is suppressed.
        if (decision instanceof AllowedNavigation) {
            if (appOpenTrigger == null || !((EmbeddedBrowserActivity) host).openAppOnNavigation(url, appOpenTrigger)) {
                return false;
            }
            return true;
        }
        // Guarded URLs go to the host's external handler when it asks for one, and that handler's
        // result is returned; otherwise they follow the allowed-URL rule.
        if (decision instanceof GuardedNavigation) {
            if (((EmbeddedBrowserActivity) host).shouldHandleExternally()) {
                return ((EmbeddedBrowserActivity) host).handleExternally(url);
            }
            if (appOpenTrigger == null || !((EmbeddedBrowserActivity) host).openAppOnNavigation(url, appOpenTrigger)) {
                return false;
            }
            return true;
        }
        // Non-http(s) URLs are always cancelled; a custom scheme is also handed to the host, with
        // the gesture flag, while allowCustomScheme is set, and the host's result is not used
        // here.
        if (decision instanceof NonHttpNavigation) {
            if (allowCustomScheme && AppOpener.isCustomScheme(url)) {
                ((EmbeddedBrowserActivity) host).openCustomScheme(hasGesture, url);
            }
            LogUtil.debug("EmbeddedBrowser", "non-http(s) navigation cancelled");
            return true;
        }
        // Any other decision type reaches the fallback call and lets the WebView load the URL.
        DispatchAdapter.unexpectedBranch();
        return false;
    }

    /**
     * Resets per-navigation state before a load the app starts itself: custom schemes are allowed
     * again, the URL becomes pending so its SSL error is reported, and earlier error suppression
     * is dropped.
     */
    public final void startNavigation(String url) {
        allowCustomScheme = true;
        pendingUrl = url;
        lastErrorUrl = null;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String str) {
        Logger.d("LiftoffMonetize|SafeDK: Execution> Lcom/vungle/ads/internal/embeddedbrowser/i0;->shouldOverrideUrlLoading(Landroid/webkit/WebView;Ljava/lang/String;)Z");
        // The routing result is handed to the brand-safety hook and then returned unchanged.
        boolean handled = safedk_i0_shouldOverrideUrlLoading_507cd74fc0575df49adbbd24c2fbf033(view, str);
        BrandSafetyUtils.onShouldOverrideUrlLoading("com.vungle", view, str, handled);
        return handled;
    }

    public boolean safedk_i0_shouldOverrideUrlLoading_507cd74fc0575df49adbbd24c2fbf033(WebView view, String str) {
        // A null URL is left to the WebView.
        if (str == null) {
            return false;
        }
        // This overload never passes a trigger, so allowed or guarded URLs load in place and are
        // never handed to the app; the gesture flag is always false.
        return decideNavigation(str, "legacy", null, false);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Logger.d("LiftoffMonetize|SafeDK: Execution> Lcom/vungle/ads/internal/embeddedbrowser/i0;->shouldOverrideUrlLoading(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;)Z");
        // Same wrapping as the string overload: route, notify the brand-safety hook, return the
        // result.
        boolean handled = safedk_i0_shouldOverrideUrlLoading_e5a898b08c63a37bdb760b824d12a655(view, request);
        BrandSafetyUtils.onShouldOverrideUrlLoading("com.vungle", view, request, handled);
        return handled;
    }

    public boolean safedk_i0_shouldOverrideUrlLoading_e5a898b08c63a37bdb760b824d12a655(WebView view, WebResourceRequest webResourceRequest) {
        String url = webResourceRequest.getUrl().toString();
        // Subframes skip decideNavigation and never change pendingUrl: only a custom-scheme URL
        // that the host actually opens is blocked, and everything else loads in the frame.
        if (!webResourceRequest.isForMainFrame()) {
            if (allowCustomScheme && AppOpener.isCustomScheme(url)) {
                if (((EmbeddedBrowserActivity) host).openCustomScheme(webResourceRequest.hasGesture(), url)) {
                    LogUtil.debug("EmbeddedBrowser", "[nav] SUBFRAME custom scheme opened the advertiser app");
                    return true;
                }
            }
            // Only picks the wording for the log line; the method returns false on both paths.
            String action = AppOpener.isCustomScheme(url) ? "custom scheme not opened" : "loaded in the frame";
            LogUtil.debug("EmbeddedBrowser",
                    "[nav] SUBFRAME " + action + " gesture=" + webResourceRequest.hasGesture()
                    + " url=" + NavigationRules.forLog(url)
            );
            return false;
        }
        // Redirects reuse the tap state of the navigation that started them and never change
        // allowCustomScheme.
        boolean isRedirect = webResourceRequest.isRedirect();
        AppOpenTrigger appCheckTrigger;
        if (isRedirect) {
            // A redirect may open the app only while custom schemes are still allowed.
            appCheckTrigger = allowCustomScheme ? AppOpenTrigger.REDIRECT : null;
        } else {
            // A fresh navigation counts as a tap only within one second of the last captured gesture.
            boolean hasGesture = webResourceRequest.hasGesture();
            Long gestureTime = lastGestureTime;
            // Example: lastGestureTime 5000 and clock 5800 give 800, which is within 1000, so the
            // trigger is USER_TAP; at clock 6200 the gap of 1200 gives no trigger.
            if (gestureTime != null && hasGesture
                    && ((Number) clock.invoke()).longValue() - gestureTime <= 1000L) {
                appCheckTrigger = AppOpenTrigger.USER_TAP;
                allowCustomScheme = true;
            } else {
                // Turning this off also stops custom-scheme opens by later redirects and subframes
                // until the next tap or startNavigation.
                allowCustomScheme = false;
                appCheckTrigger = null;
            }
        }
        // Used only in the decision log, e.g. "mainFrame gesture=true redirect=false
        // app_check=true".
        String origin = "mainFrame gesture=" + webResourceRequest.hasGesture()
                + " redirect=" + isRedirect + " app_check=" + (appCheckTrigger != null);
        boolean handled = decideNavigation(url, origin, appCheckTrigger, webResourceRequest.hasGesture());
        // Only a URL the WebView will load becomes pending, and its error suppression is cleared
        // so a new failure is reported.
        if (!handled) {
            pendingUrl = url;
            lastErrorUrl = null;
        }
        return handled;
    }

    /** Records the time of the latest user gesture. */
    public final void captureGestureTime() {
        // The clock must return a Long, as UptimeMillisSupplier does; any other type fails this
        // cast.
        lastGestureTime = (Long) clock.invoke();
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String str, boolean z) {
        // A null view gives no history to read, so nothing is reported.
        if (view == null) {
            return;
        }
        LogUtil.debug("EmbeddedBrowser", "[page] committed " + NavigationRules.forLog(str));
        ((EmbeddedBrowserActivity) host).onUrlChanged(str);
        BrowserHost host = this.host;
        // Read after the commit so the host's back and forward buttons reflect the new history
        // entry.
        boolean canGoBack = view.canGoBack();
        boolean canGoForward = view.canGoForward();
        ((EmbeddedBrowserActivity) host).updateNavigationButtons(canGoBack, canGoForward);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        // Each loaded resource is also passed to the creative tracking hook.
        CreativeInfoManager.onResourceLoaded("com.vungle", view, url);
    }

    @Override
    public final void onPageStarted(WebView view, String str, Bitmap bitmap) {
        Logger.d("LiftoffMonetize|SafeDK: Execution> Lcom/vungle/ads/internal/embeddedbrowser/i0;->onPageStarted(Landroid/webkit/WebView;Ljava/lang/String;Landroid/graphics/Bitmap;)V");
        // The brand-safety hook is notified before the page-start handling runs.
        BrandSafetyUtils.onWebViewPageStarted("com.vungle", view, str);
        safedk_i0_onPageStarted_1240d0aaa08a2b344931c5522f4f9eea(view, str, bitmap);
    }

    public void safedk_i0_onPageStarted_1240d0aaa08a2b344931c5522f4f9eea(WebView view, String str, Bitmap bitmap) {
        // Each page start clears the host's failure flag, so onPageCommitVisible can mark the new
        // page visible.
        LogUtil.debug("EmbeddedBrowser", "[page] started " + NavigationRules.forLog(str));
        ((EmbeddedBrowserActivity) host).loadFailed = false;
    }

    @Override
    public final void onPageCommitVisible(WebView view, String str) {
        LogUtil.debug("EmbeddedBrowser", "[page] visible " + NavigationRules.forLog(str));
        ((EmbeddedBrowserActivity) host).onUrlChanged(str);
        EmbeddedBrowserActivity activity = (EmbeddedBrowserActivity) host;
        // While loadFailed is set, the page stays in its error state: content is not marked
        // visible and the loading state is not refreshed.
        if (!activity.loadFailed) {
            activity.contentVisible = true;
            activity.refreshLoadingState();
        }
    }

    @Override
    public final void onPageFinished(WebView view, String str) {
        // Completion is handed to the host after logging; error checks are left to the host.
        LogUtil.debug("EmbeddedBrowser", "[page] finished " + NavigationRules.forLog(str));
        ((EmbeddedBrowserActivity) host).onPageLoaded(str);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Logger.d("LiftoffMonetize|SafeDK: Execution> Lcom/vungle/ads/internal/embeddedbrowser/i0;->onReceivedError(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;Landroid/webkit/WebResourceError;)V");
        BrandSafetyUtils.onWebViewReceivedError("com.vungle", view, request, error);
        safedk_i0_onReceivedError_77eeac59d7c27dab05a09e1ea6fd17c8(view, request, error);
    }

    public void safedk_i0_onReceivedError_77eeac59d7c27dab05a09e1ea6fd17c8(WebView view, WebResourceRequest request, WebResourceError error) {
        // Subresource and subframe errors, and calls with no request, are ignored; only main-frame
        // failures reach the host.
        if (request != null && request.isForMainFrame()) {
            // Already reported through onReceivedSslError.
            if (ObjectsUtil.areEqual(request.getUrl().toString(), lastErrorUrl)) return;
            // A missing error object prints as "null: null".
            String message = (error != null ? Integer.valueOf(error.getErrorCode()) : null) + ": "
                    + (error != null ? error.getDescription() : null);
            LogUtil.debug("EmbeddedBrowser", "[page] main-frame error " + message + " url="
                    + NavigationRules.forLog(request.getUrl().toString()));
            // The host receives a null code when no error object was given.
            Integer errorcode = error != null ? Integer.valueOf(error.getErrorCode()) : null;
            BrowserHost host = this.host;
            String url = request.getUrl().toString();
            ((EmbeddedBrowserActivity) host).onMainFrameError(url, errorcode);
        }
    }

    @Override
    public final void onReceivedError(WebView view, int i, String description, String failingUrl) {
        Logger.d("LiftoffMonetize|SafeDK: Execution> Lcom/vungle/ads/internal/embeddedbrowser/i0;->onReceivedError(Landroid/webkit/WebView;ILjava/lang/String;Ljava/lang/String;)V");
        BrandSafetyUtils.onWebViewReceivedError("com.vungle", view, i, description, failingUrl);
        safedk_i0_onReceivedError_6452cc94f14bf6635c368d5995dbff23(view, i, description, failingUrl);
    }

    public void safedk_i0_onReceivedError_6452cc94f14bf6635c368d5995dbff23(WebView view, int i, String description, String failingUrl) {
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest webResourceRequest) {
        // Gives the creative tracking hook each request together with the default response, which
        // the base WebViewClient returns as null.
        return CreativeInfoManager.onWebViewResponseWithHeaders("com.vungle", view, webResourceRequest,
                super.shouldInterceptRequest(view, webResourceRequest));
    }

    /**
     * Always cancels the request; only an error for the pending main-frame URL is reported
     * to the host.
     */
    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling makes the WebView drop the load; a null handler is tolerated.
        if (handler != null) {
            handler.cancel();
        }
        String url = error != null ? error.getUrl() : null;
        // Errors with no URL, or for a URL other than the pending main-frame one, stop here after
        // the cancel.
        if (url == null || !ObjectsUtil.areEqual(url, pendingUrl)) {
            return;
        }
        LogUtil.debug("EmbeddedBrowser",
                "[page] main-frame ssl error primary=" + error.getPrimaryError()
                + " url=" + NavigationRules.forLog(url)
        );
        // Recording the URL makes onReceivedError skip its own report for this URL, so the host
        // hears of this failure once.
        lastErrorUrl = url;
        BrowserHost host = this.host;
        // The host gets this fixed code, not the SslError's primary error value.
        Integer errorcode = -11;
        ((EmbeddedBrowserActivity) host).onMainFrameError(url, errorcode);
    }

    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // Returning true keeps the app alive after the renderer dies; the activity is closed with
        // a reason, and the error is tracked only when it still holds a request.
        LogUtil.error("EmbeddedBrowser", "render process gone");
        EmbeddedBrowserActivity activity = (EmbeddedBrowserActivity) host;
        Request2 request = activity.request;
        if (request != null) {
            BrowserTracker.trackError(Sdk.SDKError.Reason.EMBEDDED_BROWSER_NAVIGATION_FAILED, request.source, request.logEntry, "reason=render_process_gone");
        }
        activity.closeReason = "render_process_gone";
        activity.finish();
        return true;
    }
}
