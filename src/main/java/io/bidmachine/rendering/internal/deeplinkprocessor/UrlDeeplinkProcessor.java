/*
 * Handles two kinds of custom-scheme links, chosen by the constructor used. The no-argument form
 * handles "bmlink" links: it unwraps the `primaryUrl` query parameter and routes by host.
 * "clickproxy" fetches the primary URL and lets DeeplinkRedirectCallback follow the redirect.
 * "inlineinstalls" hands the primary URI to an InlineInstallsProcessor, either directly or after a
 * fetch. Any other host launches the primary URI. The two-argument form turns a "calendar" link's
 * `eventJson` into a calendar insert intent shown through a chooser. Early failures complete the
 * caller's callback with FAILURE.
 */
package io.bidmachine.rendering.internal.deeplinkprocessor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import io.bidmachine.AnalyticsConfigMapper;
import io.bidmachine.CacheStore;
import io.bidmachine.iab.mraid.CalendarEvent;
import io.bidmachine.iab.mraid.MraidConfig;
import io.bidmachine.iab.mraid.ViewStateHolder;
import io.bidmachine.iab.utils.LogHelper;
import io.bidmachine.rendering.utils.DeepLinkLauncher;
import io.bidmachine.util.CompletionCallback;
import io.bidmachine.util.PrefsHelper;
import io.bidmachine.util.Result;
import io.bidmachine.util.Scheduler;
import io.bidmachine.util.UtilConstants;
import io.bidmachine.util.network.NetworkRequest;
import io.bidmachine.util.taskmanager.coroutine.TaskExecutor;
import io.bidmachine.util.taskmanager.handler.TaskHandler;

import java.lang.ref.Reference;
import java.util.Date;
import java.util.HashMap;

public final class UrlDeeplinkProcessor implements DeeplinkProcessor {
    // 0: "bmlink" links, 1: MRAID "calendar" links
    public final int mode;
    /**
     * Holds the InlineInstallsProcessor in mode 0 and the constructor's `eventParser` in mode 1.
     */
    public final Object delegate;

    public UrlDeeplinkProcessor() {
        mode = 0;
        delegate = new InlineInstallsProcessor();
    }

    @Override
    public final void processUrl(Context context, Uri uri, CompletionCallback completionCallback) {
        Result failure = Result.FAILURE;
        switch (mode) {
            case 0:
                {
                    InlineInstallsProcessor inlineProcessor = (InlineInstallsProcessor) delegate;
                    String queryParameter = uri.getQueryParameter("primaryUrl");
                    // A missing or empty `primaryUrl` is logged and fails at once.
                    if (queryParameter == null || queryParameter.length() == 0) {
                        LogHelper.logger.log(4, "BMDeeplinkProcessor", "processUrl (primaryUrl is null or empty)",
                                new Object[0]);
                        TaskHandler handler = Scheduler.handler;
                        Scheduler.complete(failure, completionCallback);
                        return;
                    }
                    Uri primaryUri = null;
                    try {
                        // The parameter is URL-decoded before parsing. Any exception leaves
                        // `primaryUri` null, which fails below.
                        primaryUri = Uri.parse(UtilConstants.decodeUrl(queryParameter));
                    } catch (Throwable ignored) {}
                    if (primaryUri == null) {
                        LogHelper.logger.log(4, "BMDeeplinkProcessor", "processUrl (primaryUri is null)", new Object[0]);
                        TaskHandler handler = Scheduler.handler;
                        Scheduler.complete(failure, completionCallback);
                        return;
                    }
                    String host = uri.getHost();
                    if (host != null) {
                        // Dispatches on the host's hash, then confirms with `equals`. A host that
                        // matches neither name, or a null host, falls through to the direct launch
                        // at the end.
                        switch (host.hashCode()) {
                            case -761251354:
                                if (host.equals("clickproxy")) {
                                    // The primary URL is requested with empty headers and params.
                                    // The response goes to a kind 0 DeeplinkRedirectCallback,
                                    // whose `onResponse` follows the Location header.
                                    String primaryUrl = primaryUri.toString();
                                    HashMap headers = new HashMap<>();
                                    HashMap params = new HashMap<>();
                                    DeeplinkRedirectCallback redirectCallback = new DeeplinkRedirectCallback(context,
                                            uri, completionCallback, 0);
                                    TaskExecutor taskExecutor = NetworkRequest.dispatcher;
                                    new NetworkRequest(primaryUrl, 1, headers, params, 1, null, null, null, null,
                                            redirectCallback).execute(taskExecutor);
                                    return;
                                }
                                break;
                            case 145262545:
                                if (host.equals("inlineinstalls")) {
                                    DeeplinkRedirectCallback redirectCallback = new DeeplinkRedirectCallback(context,
                                            uri, completionCallback, 1);
                                    // If the inline processor accepts the primary URI, it runs
                                    // with the current Activity when the weak reference still
                                    // holds one, and with the given context otherwise.
                                    if (inlineProcessor.canProcess(primaryUri)) {
                                        Activity activity = null;
                                        Reference weakCurrentActivity = PrefsHelper.weakCurrentActivity;
                                        if (weakCurrentActivity != null) {
                                            activity = (Activity) weakCurrentActivity.get();
                                        }
                                        inlineProcessor.processUrl(activity != null ? activity : context, primaryUri,
                                                redirectCallback);
                                        return;
                                    }
                                    // Otherwise the primary URL is fetched, and a CacheStore
                                    // receives the response, holding the inline processor, the
                                    // redirect callback and the application context.
                                    String primaryUrl = primaryUri.toString();
                                    HashMap headers = new HashMap<>();
                                    HashMap params = new HashMap<>();
                                    CacheStore cacheStore = new CacheStore();
                                    cacheStore.processor = inlineProcessor;
                                    cacheStore.callback = redirectCallback;
                                    cacheStore.context = context.getApplicationContext();
                                    TaskExecutor taskExecutor = NetworkRequest.dispatcher;
                                    new NetworkRequest(primaryUrl, 1, headers, params, 3, null, null, null, null,
                                            cacheStore).execute(taskExecutor);
                                    return;
                                }
                                break;
                        }
                    }
                    // For other hosts, the launch outcome goes to a kind 1 redirect callback.
                    // Success then fires `primaryTrackingUrl` and failure tries `fallbackUrl`.
                    DeepLinkLauncher.launch(context, primaryUri,
                            new DeeplinkRedirectCallback(context, uri, completionCallback, 1));
                    return;
                }
            default:
                {
                    CalendarEvent calendarEvent = null;
                    try {
                        // Any exception in decoding or parsing the event is logged and leaves
                        // `calendarEvent` null, which fails below.
                        String eventJson = Uri.decode(uri.getQueryParameter("eventJson"));
                        calendarEvent = MraidConfig.parseCalendarEvent(eventJson);
                    } catch (Exception e) {
                        ViewStateHolder.logError("MraidNativeFeatureUrlParser", e);
                    }
                    if (calendarEvent == null) {
                        LogHelper.logger.log(4, "MraidCalendarDeeplinkProcessor",
                                "processUrl (mraidCalendarEvent is null)", new Object[0]);
                        TaskHandler handler = Scheduler.handler;
                        Scheduler.complete(failure, completionCallback);
                        return;
                    }
                    // The insert intent always carries the title and the start time in
                    // milliseconds. The optional fields below are added only when present.
                    Intent intent = new Intent("android.intent.action.INSERT")
                            .setData(CalendarContract.Events.CONTENT_URI).putExtra("title", calendarEvent.title)
                            .putExtra("beginTime", calendarEvent.start.getTime());
                    Date end = calendarEvent.end;
                    if (end != null) {
                        intent.putExtra("endTime", end.getTime());
                    }
                    String description = calendarEvent.description;
                    if (description != null) {
                        intent.putExtra("description", description);
                    }
                    String location = calendarEvent.location;
                    if (location != null) {
                        intent.putExtra("eventLocation", location);
                    }
                    String status = calendarEvent.status;
                    if (status != null) {
                        // Maps the status text: "confirmed" gives 1, "cancelled" gives 2, any
                        // other text gives 0.
                        intent.putExtra("eventStatus",
                                status.equals("confirmed") ? 1 : status.equals("cancelled") ? 2 : 0);
                    }
                    String transparency = calendarEvent.transparency;
                    if (transparency != null) {
                        // Maps transparency: "transparent" gives 1, "opaque" gives 0, any other
                        // text gives 2.
                        intent.putExtra("availability",
                                !transparency.equals("transparent") ? transparency.equals("opaque") ? 0 : 2 : 1);
                    }
                    String recurrence = calendarEvent.recurrence;
                    if (recurrence != null) {
                        intent.putExtra("rrule", recurrence);
                    }
                    // The intent is wrapped in a chooser with an empty title, and its flags are
                    // set so it can start from a non-Activity context.
                    Intent chooserIntent = Intent.createChooser(intent, "").setFlags(268435456);
                    try {
                        // Success is reported as soon as `startActivity` returns. An exception,
                        // such as no app handling the intent, is logged and completes with
                        // FAILURE.
                        safeStartActivity(context.getApplicationContext(), chooserIntent);
                        TaskHandler handler = Scheduler.handler;
                        Scheduler.complete(Result.SUCCESS, completionCallback);
                    } catch (Exception e) {
                        AnalyticsConfigMapper.logError(e);
                        TaskHandler handler = Scheduler.handler;
                        Scheduler.complete(failure, completionCallback);
                    }
                    return;
                }
        }
    }

    /**
     * Selects calendar mode and keeps `eventParser` as the delegate.
     */
    public UrlDeeplinkProcessor(com.facebook.ads.a eventParser, io.bidmachine.media3.exoplayer.hls.c eventConfig) {
        mode = 1;
        delegate = eventParser;
    }

    @Override
    public final boolean canProcess(Uri uri) {
        // The scheme must match exactly; a URI with no scheme gives false because `equals(null)`
        // is false.
        switch (mode) {
            case 0:
                return "bmlink".equals(uri.getScheme());
            default:
                return "calendar".equals(uri.getScheme());
        }
    }

    /**
     * Logs the call, returns silently for a null intent, and passes the intent to
     * `BrandSafetyUtils.detectAdClick` with a fixed package tag before starting it.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "io.bidmachine");
        context.startActivity(intent);
    }
}
