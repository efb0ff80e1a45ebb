/*
 * Routes one ad click through a chain of handlers and stops at the first that succeeds: the CTA
 * arguments through the external launcher, opening the advertiser app for the URL, the embedded
 * browser, and last the landing URL through the external launcher. onClickConsumed runs on every
 * path except the early return of an exclusive flow while a browser is active. onOpenRequested
 * runs directly when the CTA, the app or the final fallback opened something, and is handed to the
 * browser launch otherwise.
 */
package com.vungle.ads.internal.embeddedbrowser;

import android.content.Context;

import com.vungle.ads.internal.ui.LaunchCallback;
import com.vungle.ads.internal.util.ExternalAppLauncher;
import com.vungle.ads.internal.util.LogEntry;
import com.vungle.ads.internal.util.LogUtil;

import unnamed.Supplier;

/**
 * Dispatches one ad click: the click URL first, then the advertiser app, then the embedded
 * browser, and finally the landing URL through the external launcher.
 */
public abstract class EmbeddedBrowserClickFlow {

    public static void runClickFlow(
            Context context,
            String url,
            String ctaClickArgs,
            ClickFlow flow,
            ClickSource source,
            LogEntry trackingCaches,
            LaunchCallback callback,
            BrowserLauncher navigatorState,
            Object clickedView,
            Supplier onClickConsumed,
            Supplier onOpenRequested) {
        // An exclusive flow drops the click while a browser is active, and neither callback runs.
        if (flow instanceof ExclusiveClickFlow) {
            if (navigatorState.isBrowserActive()) {
                LogUtil.debug("EmbeddedBrowserClickFlow", "browser already active, click consumed");
                return;
            }
        }

        // A null ctaClickArgs skips straight to the policy-based steps.
        if (ctaClickArgs != null
                && ExternalAppLauncher.launch(ctaClickArgs, null, context, trackingCaches, callback, true)) {
            onClickConsumed.invoke();
            onOpenRequested.invoke();
            return;
        }

        // A null policy skips both the app open and the embedded browser, leaving only the
        // external fallback.
        BrowserPolicy policy = BrowserTracker.resolvePolicy(flow, source, trackingCaches);
        if (policy != null && AppOpener.openApp(context, url, policy)) {
            BrowserTracker.trackAppOpened(source, trackingCaches, AppOpenTrigger.CLICK_URL);
            onClickConsumed.invoke();
            onOpenRequested.invoke();
            return;
        }

        // The launch receives onOpenRequested, so it is not called here when the browser starts.
        boolean navLaunched = policy != null && navigatorState.launch(
                context, policy, source, trackingCaches, clickedView, url, onOpenRequested);

        // Runs whether the browser launched or not, and before the fallback.
        onClickConsumed.invoke();

        // The embedded browser was not launched; hand the landing URL to the external launcher.
        if (!navLaunched && ExternalAppLauncher.launch$default(null, url, context, trackingCaches, null, true, 16)) {
            onOpenRequested.invoke();
        }
    }
}
