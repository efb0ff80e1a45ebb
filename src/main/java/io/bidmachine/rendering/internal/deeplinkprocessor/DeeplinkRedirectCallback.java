/*
 * Tracks what happens after a deep link click. As a network listener it reads a redirect response
 * and launches the Location target. As a completion callback it fires tracking on success or tries
 * the link's `fallbackUrl` on failure. `onResponse` makes a second instance the completion
 * callback for its launch, so failed redirects and failed launches go through `onComplete`'s
 * fallback before reaching the caller. The context is stored as the application context so the
 * object does not hold an Activity.
 */
package io.bidmachine.rendering.internal.deeplinkprocessor;

import android.content.Context;
import android.net.Uri;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingConfig;
import io.bidmachine.rendering.utils.DeepLinkLauncher;
import io.bidmachine.util.CompletionCallback;
import io.bidmachine.util.PrefsHelper;
import io.bidmachine.util.Result;
import io.bidmachine.util.Scheduler;
import io.bidmachine.util.UtilConstants;
import io.bidmachine.util.network.NetworkResponseListener;
import io.bidmachine.util.taskmanager.handler.TaskHandler;

import java.util.List;
import java.util.Map;

import unnamed.CollectionsKt;
import unnamed.HttpResponse;

public final class DeeplinkRedirectCallback implements NetworkResponseListener, CompletionCallback {
    public final Uri uri;
    public final CompletionCallback callback;
    public final Context context;

    /**
     * Both kinds set up the same three fields.
     */
    public DeeplinkRedirectCallback(Context context, Uri uri, CompletionCallback callback, int kind) {
        switch (kind) {
            case 1:
                {
                    this.uri = uri;
                    this.callback = callback;
                    this.context = context.getApplicationContext();
                    return;
                }
            default:
                {
                    this.uri = uri;
                    this.callback = callback;
                    this.context = context.getApplicationContext();
                    return;
                }
        }
    }

    @Override
    public void onComplete(Result result) {
        boolean success = result.success;
        CompletionCallback callback = this.callback;
        Uri uri = this.uri;
        // On success, the link's `primaryTrackingUrl` is passed to tracking before the result is
        // forwarded unchanged to the caller.
        if (success) {
            DeepLinkLauncher.track(uri.getQueryParameter("primaryTrackingUrl"));
            Scheduler.complete(result, callback);
            return;
        }
        // On failure, a non-empty `fallbackUrl` is decoded and parsed. If parsing throws,
        // `fallbackUri` stays null and the caller gets FAILURE.
        String queryParameter = uri.getQueryParameter("fallbackUrl");
        Result failure = Result.FAILURE;
        if (queryParameter != null && queryParameter.length() != 0) {
            Uri fallbackUri = null;
            try {
                fallbackUri = Uri.parse(UtilConstants.decodeUrl(queryParameter));
            } catch (Throwable ignored) {}
            if (fallbackUri == null) {
                TaskHandler handler = Scheduler.handler;
                Scheduler.complete(failure, callback);
                return;
            }
            // The fallback launch reports through a wrapper built from the original link and the
            // caller's callback, not through this instance.
            AdaptiveRenderingConfig fallbackCallback = new AdaptiveRenderingConfig(uri, callback, 28, false);
            DeepLinkLauncher.launch(context, fallbackUri, fallbackCallback);
            return;
        }
        // With no `fallbackUrl`, or an empty one, the failure goes straight to the caller.
        TaskHandler handler = Scheduler.handler;
        Scheduler.complete(failure, callback);
    }

    @Override
    public void onResponse(HttpResponse httpResponse) {
        Result failure = Result.FAILURE;
        CompletionCallback callback = this.callback;
        // A missing response, or a 204 with no content to redirect to, fails directly to the
        // caller and skips the fallback.
        if (httpResponse == null) {
            TaskHandler handler = Scheduler.handler;
            Scheduler.complete(failure, callback);
            return;
        }
        int statusCode = httpResponse.statusCode;
        if (statusCode == 204) {
            TaskHandler handler = Scheduler.handler;
            Scheduler.complete(failure, callback);
            return;
        }
        Uri uri = this.uri;
        Context context = this.context;
        // Later failures go to this kind 1 instance rather than to the caller, so its `onComplete`
        // still tries the `fallbackUrl`.
        DeeplinkRedirectCallback redirectCallback = new DeeplinkRedirectCallback(context, uri, callback, 1);
        // A status from 400 to 599 (for example 500) counts as a failed redirect and goes through
        // the fallback path. Other codes such as 302 go on to the Location lookup.
        if (400 <= statusCode && statusCode < 600) {
            TaskHandler handler = Scheduler.handler;
            Scheduler.complete(failure, redirectCallback);
            return;
        }
        Map headers = (Map) httpResponse.headers;
        Uri location = null;
        List values;
        String locationValue;
        // Only the first value of the "Location" header is used; with no headers or no such entry,
        // the value is null.
        if (headers != null && (values = (List) headers.get("Location")) != null) {
            locationValue = (String) CollectionsKt.firstOrNull(values);
        } else {
            locationValue = null;
        }
        if (locationValue != null) {
            try {
                location = PrefsHelper.parseUri(locationValue);
            } catch (Throwable ignored) {}
        }
        // A missing or unparseable Location fails through the fallback path. Otherwise, for
        // example with a 302 and a valid Location, that URI is launched and its outcome comes back
        // to `onComplete`.
        if (location == null) {
            TaskHandler handler = Scheduler.handler;
            Scheduler.complete(failure, redirectCallback);
            return;
        }
        DeepLinkLauncher.launch(context, location, redirectCallback);
    }
}
