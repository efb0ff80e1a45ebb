/*
 * Runs one embedded-browser launch: rejects invalid landing URLs, absorbs a duplicate click while
 * a browser is active, publishes launch state in BrowserLauncher's static fields and starts
 * EmbeddedBrowserActivity. pendingRequest carries the Request2, browserActive blocks further
 * launches, and ownerRef weakly holds the owner that DismissCallback compares against. After a
 * successful start a main-thread timer calls expireLaunch, which clears that state if the request
 * is still pending; a failed start clears it at once.
 */
package com.vungle.ads.internal.embeddedbrowser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.LogEntry;
import com.vungle.ads.internal.util.LogUtil;

import java.lang.ref.WeakReference;

import unnamed.BaseLambda;
import unnamed.Logger2;
import unnamed.Supplier;

/** Validates the landing URL and starts {@link EmbeddedBrowserActivity} for one click. */
public final class LaunchTask extends BaseLambda implements Supplier {
    private static final String TAG = "EmbeddedBrowser";
    /**
     * Time the pending request may stay unconsumed before expireLaunch resets the launch state.
     */
    private static final long LAUNCH_TIMEOUT_MS = 5_000L;

    public final String url;
    public final ClickSource source;
    public final LogEntry logEntry;
    public final BrowserPolicy policy;
    public final Context context;
    /**
     * Stored in the request for the activity; this task never calls it.
     */
    public final Supplier onAppOpened;
    /**
     * Held weakly in BrowserLauncher.ownerRef; null leaves ownerRef null.
     */
    public final Object owner;

    public LaunchTask(
        Context context,
        BrowserPolicy policy,
        ClickSource source,
        LogEntry logEntry,
        Object owner,
        String url,
        Supplier onAppOpened) {
        super(0);
        this.url = url;
        this.source = source;
        this.logEntry = logEntry;
        this.policy = policy;
        this.context = context;
        this.onAppOpened = onAppOpened;
        this.owner = owner;
    }

    /** Returns whether the click was handled by the embedded browser. */
    @Override
    public final Boolean invoke() {
        // A non-zero code means rejection; it is described for both the log and the error event,
        // and false lets the caller use its fallback.
        int validation = NavigationRules.validate(url);
        if (validation != 0) {
            LogUtil.debug(TAG, "[launch] landing url rejected ("
                    + UrlRejection.describe(validation) + "), original click behavior: " + NavigationRules.forLog(url));
            BrowserTracker.trackError(Sdk.SDKError.Reason.EMBEDDED_BROWSER_INVALID_LANDING_URL, source, logEntry, "reason=" + UrlRejection.describe(validation));
            BrowserTracker.trackFallback(source, logEntry, "invalid_landing_url");
            return false;
        }
        // A duplicate click may arrive before the activity has started.
        if (BrowserLauncher.browserActive) {
            LogUtil.debug(TAG, "browser already active, duplicate click consumed");
            // True makes the caller treat the click as handled, so no fallback opens.
            return true;
        }
        // Tracked before any state changes, so the launch is counted even when startActivity then
        // fails.
        BrowserTracker.trackLaunch(policy, source, logEntry);

        String capturedUrl = url;
        // A null URL goes to Logger2.fail, and the method returns null instead of a Boolean.
        if (capturedUrl == null) {
            Logger2.fail("Required value was null.");
            return null;
        }
        BrowserPolicy policy = this.policy;
        LogEntry logEntry = this.logEntry;
        ClickSource source = this.source;
        Context contextForOrientation = context;
        Activity activity = contextForOrientation instanceof Activity
            ? (Activity) contextForOrientation
            : null;
        // -1 when the context is not an activity.
        int requestedOrientation = activity != null ? activity.getRequestedOrientation() : -1;
        Supplier callback = onAppOpened;
        // The pending request, active flag and owner reference are all set before startActivity,
        // and the catch block undoes all three.
        BrowserLauncher.pendingRequest = new Request2(capturedUrl, policy, logEntry, source, requestedOrientation, callback);
        BrowserLauncher.browserActive = true;
        BrowserLauncher.ownerRef = owner != null ? new WeakReference(owner) : null;

        Context context = this.context;
        final Intent intent = new Intent(context, EmbeddedBrowserActivity.class);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(this.context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this.context, intent);
            LogUtil.debug(TAG, "[launch] embedded browser started"
                    + " url=" + NavigationRules.forLog(url)
                    + " hasIiUrl=" + (policy.iiUrl != null));
            // Each successful start gets a new id for its timer; example: launch 3's timer fires
            // after launch 4 began, finds count 4, and does nothing.
            final int launchId = ++BrowserLauncher.launchCount;
            BrowserLauncher.mainHandler().postDelayed(() -> expireLaunch(launchId), LAUNCH_TIMEOUT_MS);
            return true;
        } catch (Throwable t) {
            // Roll back the launch state so a later click can try again.
            BrowserLauncher.pendingRequest = null;
            BrowserLauncher.browserActive = false;
            BrowserLauncher.ownerRef = null;
            LogUtil.error(TAG, "embedded browser could not be presented: " + t.getClass().getSimpleName());
            BrowserTracker.trackError(Sdk.SDKError.Reason.EMBEDDED_BROWSER_PRESENTATION_FAILED, source, logEntry, "reason=unavailable_context");
            BrowserTracker.trackFallback(source, logEntry, "presentation_failed");
            return false;
        }
    }

    /**
     * Resets the launch state when the request of this launch is still pending after the
     * timeout.
     */
    public static void expireLaunch(int launchId) {
        // Also returns when pendingRequest has already been cleared, leaving the state alone.
        if (launchId != BrowserLauncher.launchCount || BrowserLauncher.pendingRequest == null) {
            return;
        }
        BrowserLauncher.pendingRequest = null;
        BrowserLauncher.ownerRef = null;
        BrowserLauncher.browserActive = false;
        LogUtil.error(TAG, "embedded browser did not start within " + LAUNCH_TIMEOUT_MS + "ms, state reset");
    }

    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored; otherwise the brand-safety hook sees it as an ad click, and
        // any exception from startActivity reaches invoke's catch block.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.vungle");
        context.startActivity(intent);
    }
}
