/*
 * Performs GET requests with its stored headers, follows redirects by hand and reports results to
 * an optional AdaptiveRenderer. openFollowingRedirects opens a connection; on a redirect status
 * with a usable Location it disconnects and recurses, sharing one visited set, and the final
 * connection goes back to the caller. notifyError and onResult launch a CoroutineTask on the
 * renderer's scope with its dispatcher's coroutine context, and do nothing when no renderer was
 * given. DeepLinkLauncher.fetchUrl sets task and controller, and cancels a previous run through
 * them when both are present.
 */
package io.bidmachine.rendering.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.safedk.android.internal.partials.BidMachineNetworkBridge;

import io.bidmachine.AnalyticsConfigMapper;
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderer;
import io.bidmachine.media3.extractor.text.ResponseParser;
import io.bidmachine.rendering.internal.EventDispatcher;
import io.bidmachine.rendering.internal.controller.HttpFetchTask;
import io.bidmachine.util.AdError2;
import io.bidmachine.util.PrefsHelper;
import io.bidmachine.util.UtilConstants;
import io.bidmachine.util.taskmanager.TaskManager;
import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.CoroutineContext;
import unnamed.CoroutineScope;
import unnamed.CoroutineScopeKt;
import unnamed.CoroutineTask;

public final class HttpFetcher {

    /**
     * Task manager shared by all fetchers; DeepLinkLauncher.fetchUrl runs each HttpFetchTask on
     * it.
     */
    public static final CoroutineTaskManager coroutineLauncher = new CoroutineTaskManager();

    public final String url;
    public final ResponseParser media;
    public final HashMap<String, String> requestHeaders;
    public final HashMap<String, Object> params;
    @Nullable
    public final AdaptiveRenderer adaptiveAd;

    /**
     * The manager the current controller runs on, or null before a fetch starts; cancelling needs
     * both this and controller.
     */
    public TaskManager task;
    @Nullable
    public HttpFetchTask controller;

    public HttpFetcher(
            @NonNull String url,
            @NonNull HashMap<String, String> requestHeaders,
            @NonNull HashMap<String, Object> params,
            @Nullable ResponseParser media,
            @Nullable AdaptiveRenderer adaptiveAd
    ) {
        this.url = url;
        this.media = media;
        this.requestHeaders = requestHeaders;
        this.params = params;
        this.adaptiveAd = adaptiveAd;
    }

    /**
     * Starts redirect following with an empty visited set. The returned connection is open, and
     * the caller must disconnect it.
     */
    public HttpURLConnection openFollowingRedirects(String url) throws IOException {
        return openFollowingRedirects(url, new HashSet<String>());
    }

    private HttpURLConnection openFollowingRedirects(String url, Set<String> visited) throws IOException {
        // The URL is recorded before connecting, so a chain A to B to A stops at B.
        visited.add(url);
        URL currentUrl = new URL(url);
        HttpURLConnection connection = null;

        try {
            connection = (HttpURLConnection) currentUrl.openConnection();
            // Automatic redirects are off, so each hop is checked here against the visited set.
            connection.setInstanceFollowRedirects(false);
            connection.setUseCaches(false);
            connection.setRequestMethod("GET");
            // Every stored header is sent on each hop, including after a redirect.
            for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }

            switch (BidMachineNetworkBridge.httpUrlConnectionGetResponseCode(connection)) {
                // Six statuses count as redirects: 301, 302, 303, 305, 307 and 308. Any other code
                // returns the connection as is.
                case HttpURLConnection.HTTP_MOVED_PERM:
                case HttpURLConnection.HTTP_MOVED_TEMP:
                case HttpURLConnection.HTTP_SEE_OTHER:
                case 305:
                case 307:
                case 308:
                    String redirectLocation = connection.getHeaderField("Location");
                    // A redirect is not followed when its Location is missing or empty, fails
                    // PrefsHelper.isValidUrl or was already visited; the redirect response itself
                    // is then returned.
                    if (!TextUtils.isEmpty(redirectLocation)) {
                        int state = UtilConstants.STATE;
                        if (PrefsHelper.isValidUrl(redirectLocation) && !visited.contains(redirectLocation)) {
                            // The old connection is released before the recursive call; a
                            // location already visited is not followed again.
                            AnalyticsConfigMapper.disconnect(connection);
                            return openFollowingRedirects(redirectLocation, visited);
                        }
                    }
                    break;
            }

            // The caller owns this connection, whether it holds a final response or an unfollowed
            // redirect.
            return connection;
        } catch (Throwable throwable) {
            // On any error the connection is released before the throwable is rethrown, so the
            // caller receives no connection.
            AnalyticsConfigMapper.disconnect(connection);
            throw throwable;
        }
    }

    /**
     * Delivers the error on the renderer's scope with the dispatcher's context. With no renderer,
     * the error is dropped.
     */
    public void notifyError(AdError2 error) {
        if (adaptiveAd != null) {
            CoroutineScopeKt.launch(
                    (CoroutineScope) adaptiveAd.scope,
                    (CoroutineContext) ((EventDispatcher) adaptiveAd.dispatcher).coroutineContext.getValue(),
                    null,
                    new CoroutineTask(adaptiveAd, error, null, 14),
                    2
            );
        }
    }

    public void onResult(@Nullable String content) {
        if (adaptiveAd != null) {
            EventDispatcher dispatcher = (EventDispatcher) adaptiveAd.dispatcher;
            CoroutineScope scope = (CoroutineScope) adaptiveAd.scope;
            // Non-null content, even an empty string, is delivered as a result.
            if (content != null) {
                CoroutineScopeKt.launch(scope, (CoroutineContext) dispatcher.coroutineContext.getValue(), null,
                        new CoroutineTask(adaptiveAd, content, null, 15, false), 2);
                return;
            }
            // Null content is turned into a failure that carries the renderer's default error.
            AdError2 error = (AdError2) adaptiveAd.defaultError;
            CoroutineScopeKt.launch(scope, (CoroutineContext) dispatcher.coroutineContext.getValue(), null,
                    new CoroutineTask(adaptiveAd, error, null, 14), 2);
        }
    }
}
