/*
 * Implements many single-method callback interfaces in one class, so each instance carries just a
 * target object and a kind number. Each interface method casts target to the type its caller
 * expects. Methods that serve several kinds switch on kind and send any unlisted number to the
 * default branch; the rest ignore kind. Most branches forward to a library method. The larger ones
 * register a Crashlytics rollouts subscriber, time Crashlytics start-up, fold playback events into
 * a metrics listener, and post a gzipped JSON log batch over HTTP.
 */
package unnamed;

import android.app.usage.UsageStatsManager;
import android.util.Log;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.ndk.CrashlyticsNdkRegistrar;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.reyun.solar.engine.OnInitializationCallback;
import com.reyun.solar.engine.identifier.gaid.GaidManager;
import com.reyun.solar.engine.identifier.ipv6.IPV6Manager;
import com.reyun.solar.engine.referrer.InstallReferrerManager;
import com.reyun.solar.engine.report.ReportManager;
import com.reyun.solar.engine.unity.bridge.OnUnityInitCompletedCallback;
import com.reyun.solar.engine.utils.SolarEngineTimer;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource;
import com.util.sdk.helpers.AgeSignalsHelper;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.K2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.chromium.net.impl.JavaUrlRequestUtils;
import org.chromium.net.impl.VersionSafeCallbacks;

public final class MultiCallback implements
        OnSuccessListener,
        OnInitializationCallback,
        ProviderCallback,
        Mapper,
        SuccessContinuation,
        PlayerAdapter,
        InsetsCallback,
        Continuation,
        ListenerSet.Event,
        SelectionFactory,
        ComponentCreator,
        SolarEngineTimer.TimerListener,
        JavaUrlRequestUtils.CheckedRunnable,
        FunctionWithThrowable,
        IdResolver {

    public final int kind;
    /**
     * Its real type depends on kind and on which interface method runs; every method casts it
     * without checking.
     */
    public final Object target;

    public MultiCallback(FrameHelper frameHelper, Object userHandler, int token) {
        // frameHelper is not stored
        this.kind = token;
        this.target = userHandler;
    }

    public MultiCallback(Object userHandler, int token) {
        this.kind = token;
        this.target = userHandler;
    }

    @Override
    public long scaleTimestamp(long pesTimestamp) {
        AudioStreamInfo parent = (AudioStreamInfo) target;
        // Treats the timestamp as microseconds and converts it to a sample index, clamped to the
        // range 0 to totalSamples - 1. Example: 500000 us at 44100 Hz gives 22050, and a negative
        // timestamp gives 0.
        return Util.constrainValue(pesTimestamp * parent.sampleRate / 1_000_000L, 0L, parent.totalSamples - 1L);
    }

    @Override
    public Object apply(Object param) {
        // Kind 6 passes target and param to the native-ad helper; every other kind casts param to
        // UsageStatsManager and calls K2.b.
        switch (kind) {
            case 6: {
                NativeAdHandle activityRef = (NativeAdHandle) target;
                com.applovin.impl.n5 spotManager = (com.applovin.impl.n5) param;
                return AppLovinNativeAdImpl.h(activityRef, spotManager);
            }
            default: {
                io.appmetrica.analytics.impl.s2 service = (io.appmetrica.analytics.impl.s2) target;
                UsageStatsManager manager = (UsageStatsManager) param;
                return K2.b(service, manager);
            }
        }
    }

    @Override
    public int idOf(Object item) {
        Format issuedFormat = (Format) target;
        CodecInfo codecInfo = (CodecInfo) item;
        String issuedMime = codecInfo.mimeType;
        String formatMime = issuedFormat.sampleMimeType;
        // Returns 1 only when the codec's MIME type equals the format's sample MIME type or its
        // alternative MIME type, and the codec also reports support for the format; in every other
        // case it returns 0.
        if (issuedMime.equals(formatMime) || issuedMime.equals(CodecSupport.alternativeMimeType(issuedFormat))) {
            boolean ok = codecInfo.supportsFormat(issuedFormat, false);
            return ok ? 1 : 0;
        }
        return 0;
    }

    @Override
    public void onComponentAvailable(Provider componentProvider) {
        switch (kind) {
            case 10: {
                NativeComponentHolder crashlyticsInstance = (NativeComponentHolder) target;
                // Level 3 is Log.DEBUG, so the message is written only when debug logging is on
                // for the tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                }
                crashlyticsInstance.component.set((CrashlyticsNativeComponent) componentProvider.get());
                return;
            }
            default: {
                // Any kind except 10 registers target as a rollouts subscriber with the default
                // Remote Config instance's subscriptions handler.
                RolloutsSubscriber crashlytics = (RolloutsSubscriber) target;
                RolloutsStateSubscriptionsHandler subscriptionsHandler =
                        ((RemoteConfigRegistry) (RemoteConfigInterop) componentProvider.get())
                                .defaultConfig().getRolloutsStateSubscriptionsHandler();
                subscriptionsHandler.d.add(crashlytics);

                // The subscriber is added to the handler first; the task obtained next then gets a
                // success listener on the handler's executor c, built from the handler, that task
                // and the subscriber.
                Task acquireLock = subscriptionsHandler.a.c();
                acquireLock.addOnSuccessListener(
                        subscriptionsHandler.c,
                        new SuccessDispatcher(8, subscriptionsHandler, acquireLock, crashlytics));

                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
                }
                return;
            }
        }
    }

    @Override
    public CandidateList createTrackSelections(
            int trackGroupIndex, TrackGroup trackGroup, int[] granularities) {
        TextSelectionParameters selParams = (TextSelectionParameters) target;
        ListBuilder builder = ImmutableStringList.builder();
        // Builds one candidate per track, pairing track i with granularities[i], so granularities
        // needs at least trackGroup.length entries; an empty group gives an empty list.
        for (int trackIdx = 0; trackIdx < trackGroup.length; ++trackIdx) {
            TrackCandidate self = new TrackCandidate(
                    trackGroupIndex, trackGroup, trackIdx, selParams, granularities[trackIdx]);
            builder.add(self);
        }
        return builder.build();
    }

    @Override
    public WindowInsetsCompat applyWindowInsets(
            View panel, WindowInsetsCompat windowInsets) {
        AndroidWebViewContainer adapter = (AndroidWebViewContainer) target;
        return AndroidWebViewContainer.b(adapter, panel, windowInsets);
    }

    @Override
    public Object createComponent(ComponentLookup container) {
        switch (kind) {
            case 11: {
                CrashlyticsNdkRegistrar registrarRef = (CrashlyticsNdkRegistrar) target;
                return CrashlyticsNdkRegistrar.a(registrarRef, container);
            }
            default: {
                CrashlyticsRegistrar registrarRef = (CrashlyticsRegistrar) target;
                // Kind 11 builds the NDK component; every other kind initializes Crashlytics here
                // and measures how long that takes.
                int registrarField = CrashlyticsRegistrar.d;

                int MAIN_THREAD_TIMEOUT_THRESHOLD_MS = 16;
                long startMs = System.currentTimeMillis();
                // The native component, analytics and Remote Config are requested as deferred
                // handles, while the app and installations objects are fetched right away. The
                // three executors come from getQualified with the registrar's a, b and c.
                FirebaseCrashlytics crashlyticsCore =
                        FirebaseCrashlytics.init(
                                (FirebaseApp) container.get(FirebaseApp.class),
                                (FirebaseInstallationsApi) container.get(FirebaseInstallationsApi.class),
                                container.getDeferred(CrashlyticsNativeComponent.class),
                                container.getDeferred(AnalyticsBridge.class),
                                container.getDeferred(RemoteConfigInterop.class),
                                (ExecutorService) container.getQualified(registrarRef.a),
                                (ExecutorService) container.getQualified(registrarRef.b),
                                (ExecutorService) container.getQualified(registrarRef.c));

                long deltaMs = System.currentTimeMillis() - startMs;
                // Only a start-up longer than 16 ms is logged, at debug level: 40 ms produces the
                // message, 10 ms does not.
                if (deltaMs > MAIN_THREAD_TIMEOUT_THRESHOLD_MS) {
                    String blockingMsg =
                            StringConcat.join(deltaMs, "Initializing Crashlytics blocked main for ", " ms");
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", blockingMsg, null);
                    }
                }
                return crashlyticsCore;
            }
        }
    }

    @Override
    public void invoke(Object param) {
        switch (kind) {
            case 14: {
                DecoderStats inst = (DecoderStats) target;
                AnalyticsCallback parambuilder = (AnalyticsCallback) param;
                MetricsListener albuilder = (MetricsListener) parambuilder;
                // The decoder's dropped and rendered buffer counts are added to the listener's
                // totals, so repeated events add up rather than overwrite each other.
                albuilder.droppedFrames += inst.droppedBuffers;
                albuilder.playedFrames += inst.renderedBuffers;
                return;
            }
            case 15: {
                PlaybackException exc = (PlaybackException) target;
                MetricsListener albuilder = (MetricsListener) ((AnalyticsCallback) param);
                // Kind 15 stores the error as the pending one, replacing any earlier pending
                // error.
                albuilder.pendingError = exc;
                return;
            }
            default: {
                VideoSize size = (VideoSize) target;
                AnalyticsCallback famlistener = (AnalyticsCallback) param;
                MetricsListener builder = (MetricsListener) famlistener;

                FormatUpdate old = builder.pendingVideoFormat;
                // A pending video format is rebuilt only when its height is unknown (-1). Example:
                // a pending format with height -1 and a 1920x1080 size becomes 1920x1080 and keeps
                // its session id. A known height, or no pending format, leaves everything
                // unchanged.
                if (old != null) {
                    Format format = (Format) old.format;
                    if (format.height == -1) {
                        Format sizedFormat = format.buildUpon()
                                .setWidth(size.width)
                                .setHeight(size.height)
                                .build();
                        builder.pendingVideoFormat = new FormatUpdate(sizedFormat, (String) old.sessionId);
                    }
                }
                int width = size.width;
                return;
            }
        }
    }

    @Override
    public void onInitializationCompleted(int status) {
        OnUnityInitCompletedCallback reportManager = (OnUnityInitCompletedCallback) target;
        reportManager.onInitializationCompleted(status);
    }

    @Override
    public void onSuccess(Object result) {
        // Kinds 0 to 2 pass the result to the matching age-signals helper; any other kind passes
        // target and the result to AndroidAppSetIdDataSource.a.
        switch (kind) {
            case 0:
                AgeSignalsHelper.deliverCheckResult((AgeSignalsCallback) target, result);
                return;
            case 1:
                AgeSignalsHelper.deliverFetchResult((AgeSignalsRequest) target, result);
                return;
            case 2:
                AgeSignalsHelper.deliverAccessResult((AgeSignalsCallback) target, result);
                return;
            default:
                SwitchFunction cons = (SwitchFunction) target;
                AndroidAppSetIdDataSource.a(cons, result);
        }
    }

    @Override
    public void onTimer(String extra) {
        // Kinds 20, 21 and 23 go to GaidManager, IPV6Manager and InstallReferrerManager; 22 and
        // any other kind reach ReportManager.b. Each call receives the timer's extra string.
        switch (kind) {
            case 20: {
                GaidManager manager0 = (GaidManager) target;
                GaidManager.a(manager0, extra);
                return;
            }
            case 21: {
                IPV6Manager manager1 = (IPV6Manager) target;
                IPV6Manager.a(manager1, extra);
                return;
            }
            case 23: {
                InstallReferrerManager manager2 = (InstallReferrerManager) target;
                InstallReferrerManager.a(manager2, extra);
                return;
            }
            default: {
                ReportManager manager3 = (ReportManager) target;
                ReportManager.b(manager3, extra);
            }
        }
    }

    @Override
    public void run()
            throws IOException {
        VersionSafeCallbacks.UploadDataProviderWrapper wrapper =
                (VersionSafeCallbacks.UploadDataProviderWrapper) target;
        // An IOException from close propagates to whoever calls run.
        wrapper.close();
    }

    @Override
    public Object then(Task task)
            throws Exception {
        // Kind 13 returns the task produced by calling target, and an exception from call makes
        // the continuation fail. Other kinds pass the stored fetch task and the finished task to
        // FirebaseRemoteConfig.e.
        switch (kind) {
            case 13: {
                Callable callable = (Callable) target;
                return (Task) callable.call();
            }
            default: {
                Task fetchedConfigTask = (Task) target;
                return FirebaseRemoteConfig.e(fetchedConfigTask, task);
            }
        }
    }

    @Override
    public Task then(Object task) {
        ConfigFetchHandler.FetchResponse folderPathRef = (ConfigFetchHandler.FetchResponse) target;
        ConfigContainer raw = (ConfigContainer) task;
        // Returns an already completed task whose result is the fetch response stored in target.
        return Tasks.forResult(folderPathRef);
    }

    /**
     * Posts a log batch as gzipped JSON and maps the outcome to a TransportResponse. Connection
     * failures give 500 and encoding or write failures give 400. A 301, 302 or 307 reply carries
     * its Location URL, and any other non-200 code carries only the code. A 200 reply carries the
     * server's next wait time and any NID cookie.
     */
    public TransportResponse sendTransportRequest(TransportRequest request)
            throws IOException {
        URL url = (URL) request.url;
        CctBackend s = (CctBackend) target;

        URL redirectUrl;

        String LOG_TAG = TransportLog.tag("CctTransportBackend");
        if (Log.isLoggable(LOG_TAG, Log.INFO)) {
            Log.i(LOG_TAG, String.format("Making request to: %s", url));
        }

        // This runs outside the try below, so a failure here propagates as IOException instead of
        // becoming 500.
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(s.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed here, so a 3xx reply reaches the redirect branch below with
        // its Location header.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/5.0.0 android/");
        // The request body is declared gzipped JSON, and a gzip reply is accepted; the read step
        // below decompresses only when the reply says gzip.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");

        String nid = (String) request.cookie;
        // The cookie and the API key headers are added only when the request supplies them; null
        // leaves them out.
        if (nid != null) {
            connection.setRequestProperty("Cookie", "NID=" + nid);
        }

        String apiKey = (String) request.apiKey;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }

        // getOutputStream makes the connection, which is why the connection exceptions are caught
        // around this block. Closing gzos writes the gzip trailer before os closes.
        try (OutputStream os = connection.getOutputStream();
             GZIPOutputStream gzos = new GZIPOutputStream(os)) {
            EncoderHolder dataEncoder = s.dataEncoder;
            LogBatch uploadPayload = (LogBatch) request.body;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzos));
            JsonEncoderConfig config = (JsonEncoderConfig) dataEncoder.encoder;
            HashMap objectEncoders = config.objectEncoders;
            HashMap valueEncoders = config.valueEncoders;
            FallbackEncoder fallbackEncoder = config.fallbackEncoder;
            boolean ignoreNullValues = config.ignoreNullValues;
            JsonWriterContext context =
                    new JsonWriterContext(writer, objectEncoders, valueEncoders, fallbackEncoder, ignoreNullValues);
            context.add(uploadPayload);
            context.finish();
            // writer is never closed, and closing gzos would not push out text still held in
            // writer's buffer, so this flush has to run before the try ends.
            context.jsonWriter.flush();
        } catch (ConnectException | UnknownHostException e) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new TransportResponse(500, null, 0L, null);
        } catch (WrappedRuntimeException | IOException e) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new TransportResponse(400, null, 0L, null);
        }

        // This waits for the reply, and an IOException here is not caught.
        int responseCode = connection.getResponseCode();

        Integer loggedResponseCode = responseCode;
        LOG_TAG = TransportLog.tag("CctTransportBackend");
        if (Log.isLoggable(LOG_TAG, Log.INFO)) {
            Log.i(LOG_TAG, String.format("Status Code: %d", loggedResponseCode));
        }

        LOG_TAG = "CctTransportBackend";

        TransportLog.debug(LOG_TAG, "Content-Type: %s", connection.getHeaderField("Content-Type"));
        TransportLog.debug(LOG_TAG, "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));

        // A missing or malformed Location header makes new URL throw, which propagates as
        // IOException.
        if (responseCode == HttpURLConnection.HTTP_MOVED_PERM ||
                responseCode == HttpURLConnection.HTTP_MOVED_TEMP ||
                responseCode == 307) {
            String location = connection.getHeaderField("Location");
            redirectUrl = new URL(location);
            return new TransportResponse(responseCode, redirectUrl, 0L, null);
        }

        // For example 404 or 503: only the code is returned, and the body is never read.
        if (responseCode != HttpURLConnection.HTTP_OK) { // != 200
            return new TransportResponse(responseCode, null, 0L, null);
        }

        // The body is decompressed only when the reply's Content-Encoding is exactly gzip.
        try (InputStream inputStream = connection.getInputStream();
             InputStream readStream = ("gzip".equals(connection.getHeaderField("Content-Encoding"))
                     ? new GZIPInputStream(inputStream) : inputStream)) {
            // Extract backend response.
            InputStreamReader isr = new InputStreamReader(readStream);
            BackendResponse r = BackendResponse.parse(new BufferedReader(isr));
            long nextRequestWaitMillis = r.nextRequestWaitMillis;

            String hsc = connection.getHeaderField("Set-Cookie");
            String cookie = null;
            if (hsc != null) {
                // Example: "NID=abc; Path=/" splits into two pairs, and the first one yields
                // cookie abc. Only the first NID pair counts, and the limit of 2 keeps any '='
                // inside the value.
                for (String c : hsc.split(";")) {
                    String[] parts = c.trim().split("=", 2);
                    if (parts.length == 2 && parts[0].equals("NID")) {
                        cookie = parts[1];
                        break;
                    }
                }
            }
            redirectUrl = null;
            return new TransportResponse(responseCode, redirectUrl, nextRequestWaitMillis, cookie);
        }
    }
}
