/*
 * Opens a URI through a fixed chain of deeplink processors, and falls back to opening it directly
 * or handling it in the background; it also fires a GET request for a deeplink URL. launch offers
 * the URI to each processor in list order and stops at the first that accepts it. If none does,
 * the scheme decides the path, and the outcome reaches the callback through Scheduler.deliver or a
 * task on threadCache's executor. fetchUrl builds a one-off HttpFetcher and starts its
 * HttpFetchTask on the shared coroutine task manager.
 */
package io.bidmachine.rendering.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.ads.CallbackAdapter;

import io.bidmachine.AnalyticsConfigMapper;
import io.bidmachine.MediaCodecAdapterFactory;
import io.bidmachine.UserAgentManager;
import io.bidmachine.media3.exoplayer.hls.EventConfigHolder;
import io.bidmachine.media3.extractor.text.ResponseParser;
import io.bidmachine.rendering.RepositoryFactory;
import io.bidmachine.rendering.internal.controller.HttpFetchTask;
import io.bidmachine.rendering.internal.deeplinkprocessor.DeeplinkProcessor;
import io.bidmachine.rendering.internal.deeplinkprocessor.UrlDeeplinkProcessor;
import io.bidmachine.rendering.internal.deeplinkprocessor.WebDeeplinkProcessor;
import io.bidmachine.util.AdError2;
import io.bidmachine.util.LaunchCallback;
import io.bidmachine.util.LaunchListener;
import io.bidmachine.util.PrefsHelper;
import io.bidmachine.util.Result;
import io.bidmachine.util.Scheduler;
import io.bidmachine.util.UtilConstants;
import io.bidmachine.util.taskmanager.BaseTaskManager;
import io.bidmachine.util.taskmanager.TaskManager;
import io.bidmachine.util.taskmanager.handler.HandlerTaskManager;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

import unnamed.Equality;
import unnamed.ListFactory;
import unnamed.TaskRunnable;

public abstract class DeepLinkLauncher {

    /**
     * Shared holder whose executor runs the background task for http and https URIs; the intent
     * processor is built on it too.
     */
    @NonNull
    public static final EventConfigHolder threadCache = new EventConfigHolder(24);

    @NonNull
    public static final UrlDeeplinkProcessor intentProcessor;

    @NonNull
    public static final WebDeeplinkProcessor webProcessor;

    @NonNull
    public static final List<DeeplinkProcessor> processors;

    static {
        // The intent and web processors share this one callback adapter.
        CallbackAdapter callbackAdapter = new CallbackAdapter(16);
        intentProcessor = new UrlDeeplinkProcessor(callbackAdapter, threadCache);
        webProcessor = new WebDeeplinkProcessor(callbackAdapter, new ResponseParser(4));
        // Order matters: intentProcessor is asked first, then webProcessor, then a plain
        // UrlDeeplinkProcessor.
        processors = ListFactory.listOf(new DeeplinkProcessor[]{
                intentProcessor,
                webProcessor,
                new UrlDeeplinkProcessor()
        });
    }

    public static void launch(@NonNull Context context, Uri uri, LaunchCallback callback) {
        for (DeeplinkProcessor processor : processors) {
            // The first processor whose canProcess accepts the URI handles it, and launch returns,
            // skipping later processors and the fallbacks below.
            if (processor.canProcess(uri)) {
                processor.processUrl(context, uri, callback);
                return;
            }
        }

        EventConfigHolder holder = threadCache;
        // Reached only when no processor accepted the URI; http and https skip this block.
        if (!Equality.areEqual(uri.getScheme(), "http") && !Equality.areEqual(uri.getScheme(), "https")) {
            // Any other non-null scheme is opened directly, and the outcome is delivered to the
            // callback.
            if (uri.getScheme() != null) {
                HandlerTaskManager handler = Scheduler.handler;
                Scheduler.deliver(PrefsHelper.openUrl(context, uri.toString()), callback);
                return;
            }
            // A URI with no scheme, such as a bare path, is logged as invalid, and the callback
            // gets Result.FAILURE.
            AnalyticsConfigMapper.logFormatted("IntentLauncher", "launch - Invalid uri: %s", true, uri);
            HandlerTaskManager handler = Scheduler.handler;
            Scheduler.deliver(Result.FAILURE, callback);
            return;
        }
        // For http or https, the task run on the holder's executor gets the application context,
        // not the caller's.
        Context applicationContext = context.getApplicationContext();
        ((ExecutorService) holder.executor).execute(new TaskRunnable(holder, applicationContext, uri, callback, 29));
    }

    /**
     * Parses the string with PrefsHelper.parseUri and launches it, with the listener serving as
     * the callback.
     */
    public static void launchUrl(@NonNull Context context, @NonNull String urlString, @NonNull LaunchListener listener) {
        DeepLinkLauncher.launch(context, PrefsHelper.parseUri(urlString), listener);
    }

    public static void fetchUrl(@Nullable String deeplink) {
        String normalizedUrl = UtilConstants.normalizeUrl(deeplink);
        // A null or empty normalized URL ends the call without a request.
        if (normalizedUrl == null || normalizedUrl.length() == 0) {
            return;
        }

        HashMap<String, String> requestHeaders = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();

        MediaCodecAdapterFactory config = RepositoryFactory.sdkConfig;
        // The User-Agent header is added only when the SDK config exists and yields a non-empty
        // agent.
        String userAgent = config != null ? UserAgentManager.getUserAgent(config.context) : null;

        if (!TextUtils.isEmpty(userAgent)) {
            requestHeaders.put("User-Agent", userAgent);
        }

        HttpFetcher fetcher = new HttpFetcher(normalizedUrl, requestHeaders, params, null, null);
        TaskManager taskManager = HttpFetcher.coroutineLauncher;
        // A freshly built fetcher has no task or controller yet, so nothing is cancelled here.
        TaskManager previousTask = fetcher.task;
        HttpFetchTask previousController = fetcher.controller;
        if (previousTask != null && previousController != null) {
            ((BaseTaskManager) previousTask).cancel(previousController, true);
        }
        fetcher.controller = null;
        fetcher.task = taskManager;
        // The controller and task are stored on the fetcher before execution, so a later cancel
        // can find them.
        HttpFetchTask fetchTask = fetcher.controller = new HttpFetchTask(fetcher);
        try {
            taskManager.execute(fetchTask);
        } catch (Throwable throwable) {
            // A failure to start the task goes to notifyError; this fetcher has no adaptive
            // renderer, so that call does nothing.
            fetcher.notifyError(new AdError2(throwable));
        }
    }
}
