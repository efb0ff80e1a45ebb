/*
 * Runs one of many deferred actions chosen by an integer case, with up to four untyped values
 * captured at construction and cast in run to the types that case expects. Most cases forward the
 * values straight to one static method of another library. The rest carry their own logic:
 * scheduling an event to a named transport backend, writing session metadata, releasing an audio
 * track and a shared executor, and opening a link taken from a URI. A value of the wrong type for
 * its case shows up only as a ClassCastException when run executes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.widget.ImageView;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.google.android.ump.FormError;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.mbridge.msdk.config.component.load.LoadCpt;
import com.mbridge.msdk.config.component.wei.WeiCpt;
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView;
import com.reyun.solar.engine.SolarEngineConfig;
import com.reyun.solar.engine.core.DeviceInfoManager;
import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.remoteconfig.OnRemoteConfigReceivedGenericsData;
import com.reyun.solar.engine.remoteconfig.api.GetRemoteConfigService;
import com.reyun.solar.engine.report.EventLibraryManager;
import com.reyun.solar.engine.utils.SolarEngineFileLogger;
import com.ysocorp.ysonetwork.YNManager;
import com.ysocorp.ysonetwork.enums.YNEnumPlacementType;

import io.appmetrica.analytics.impl.I0;
import io.appmetrica.analytics.impl.O0;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import org.json.JSONObject;

public final class TaskDispatcher2 implements Runnable {
    /**
     * Selects the branch in run; 0 to 28 have their own cases and every other value runs the
     * default branch.
     */
    public final int caseId;
    /**
     * Positional inputs whose meaning and type depend on caseId; most cases pass them in this
     * order, but some reorder them.
     */
    public final Object target, arg1, arg2, arg3;
    public TaskDispatcher2(Object a, Object b, Object c, Object d, int caseId) {
        this.caseId = caseId;
        this.target = a;
        this.arg1 = b;
        this.arg2 = c;
        this.arg3 = d;
    }
    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                // Schedules an event: the callback receives null on success, an
                // IllegalArgumentException when no backend is registered under the name, or any
                // exception thrown along the way.
                EventScheduler scheduler = (EventScheduler) this.target;
                BackendContext backendContext = (BackendContext) this.arg1;
                String backendName = backendContext.backendName;
                ScheduleCallback scheduleCallback = (ScheduleCallback) this.arg2;
                EventData event = (EventData) this.arg3;
                Logger logger = EventScheduler.LOGGER;
                try {
                    TransportBackend backend = scheduler.backendRegistry.get(backendName);
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        scheduleCallback.onScheduled(new IllegalArgumentException(message));
                    } else {
                        // The backend decorates the event first, and SwitchTask case 3 then runs
                        // inside the guard's critical section with the scheduler, the backend
                        // context and the decorated event.
                        EventData decorated = ((DefaultBackend) backend).decorate(event);
                        scheduler.guard.runCriticalSection(new SwitchTask(3, scheduler, backendContext, decorated));
                        // Success is reported only after the critical section returns, so an
                        // exception thrown out of it reaches the catch below instead.
                        scheduleCallback.onScheduled(null);
                    }
                } catch (Exception e) {
                    // Any exception, including a failed cast to DefaultBackend, is logged and
                    // passed to the callback rather than rethrown.
                    logger.warning("Error scheduling event " + e.getMessage());
                    scheduleCallback.onScheduled(e);
                }
                return;
            // Cases 1 to 13 and 15 to 27 only cast the stored values and forward them to one
            // static method each, returning right after.
            case 1:
                DeviceInfoManager.b((DeviceInfoManager) this.target, (Context) this.arg1, (String) this.arg2, (AtomicBoolean) this.arg3);
                return;
            case 2:
                EventLibraryManager.e((EventLibraryManager) this.target, (String) this.arg1, (String[]) this.arg2, (EventLibraryManager.EventLibraryDatabaseResultListener) this.arg3);
                return;
            case 3:
                // The order differs from the field order here: arg3 goes second and arg2 goes
                // last, uncast.
                GetRemoteConfigService.b((GetRemoteConfigService) this.target, (OnRemoteConfigReceivedGenericsData) this.arg3, (String) this.arg1, this.arg2);
                return;
            case 4:
                I0.a((I0) this.target, (String) this.arg1, (String) this.arg2, (String) this.arg3);
                return;
            case 5:
                ImageViewUtils.b((String) this.target, (com.applovin.impl.sdk.l) this.arg1, (ImageView) this.arg2, (Uri) this.arg3);
                return;
            case 6:
                InMobiSdk.a((Context) this.target, (String) this.arg1, (JSONObject) this.arg2, (SdkInitializationListener) this.arg3);
                return;
            case 7:
                LoadCpt.g((LoadCpt) this.target, (String) this.arg1, (com.mbridge.msdk.config.component.load.model.a) this.arg2, (com.mbridge.msdk.config.component.base.b) this.arg3);
                return;
            case 8:
                MaxFullscreenAdImpl.r((MaxFullscreenAdImpl) this.target, (Activity) this.arg1, (Context) this.arg2, (com.applovin.impl.i) this.arg3);
                return;
            case 9:
                MaxFullscreenAdImpl.m((MaxFullscreenAdImpl) this.target, (String) this.arg1, (String) this.arg2, (Activity) this.arg3);
                return;
            case 10:
                MediationServiceImpl.e((MediationServiceImpl) this.target, (com.applovin.impl.g3) this.arg1, (Long) this.arg2, (MaxAdListener) this.arg3);
                return;
            case 11:
                O0.a((O0) this.target, (String) this.arg1, (String) this.arg2, (PluginErrorDetails) this.arg3);
                return;
            case 12:
                SolarEngine.c((SolarEngine) this.target, (SolarEngineConfig) this.arg1, (Context) this.arg2, (String) this.arg3);
                return;
            case 13:
                SolarEngineFileLogger.b((SolarEngineFileLogger) this.target, (String) this.arg1, (String) this.arg2, (String) this.arg3);
                return;
            case 14:
                // Writes session metadata for the uid in up to three independent steps, each
                // skipped when it has nothing to write.
                SessionMetadata metadata = (SessionMetadata) this.target;
                String uid = (String) this.arg1;
                Map attributions = (Map) this.arg2;
                List attributionsToRemove = (List) this.arg3;
                MetadataStore api = (MetadataStore) metadata.store;
                AtomicMarkableReference editedKeys = (AtomicMarkableReference) metadata.userId;
                // A null user id skips only this write; the key values and entries below are still
                // handled.
                if (((String) editedKeys.getReference()) != null) {
                    api.writeUserId(uid, (String) editedKeys.getReference());
                }
                if (!attributions.isEmpty()) {
                    // The attributions map is written as key values with the third argument false;
                    // an empty map is not written.
                    api.writeKeyValues(uid, attributions, false);
                }
                if (!attributionsToRemove.isEmpty()) {
                    // An empty removal list is skipped, and either way the case returns here.
                    api.writeEntries(uid, attributionsToRemove);
                    return;
                }
                return;
            case 15:
                WeiCpt.j((WeiCpt) this.target, (com.mbridge.msdk.config.component.wei.model.a) this.arg1, (ComponentWebView) this.arg2, (com.mbridge.msdk.config.component.base.b) this.arg3);
                return;
            case 16:
                YNManager.e((Activity) this.target, (YNManager.YNRequest) this.arg1, (YNEnumPlacementType) this.arg2, (String) this.arg3);
                return;
            case 17:
                com.applovin.impl.privacy.cmp.a consentManager = (com.applovin.impl.privacy.cmp.a) this.target;
                FormError formError = (FormError) this.arg1;
                // The consent object and form error, kept in target and arg1, are passed as the
                // last two arguments.
                com.applovin.impl.privacy.cmp.a.f((com.applovin.impl.m0) this.arg2, (com.applovin.impl.privacy.cmp.a.a_2) this.arg3, consentManager, formError);
                return;
            case 18:
                // Cases 18 and 19 call overloads of the same static method with the same kinds of
                // values in different field positions, so the values must be stored in the order
                // their case number expects.
                com.vungle.ads.internal.load.c.a((File) this.target, (com.vungle.ads.internal.load.c) this.arg1, (com.vungle.ads.internal.downloader.l) this.arg2, (com.vungle.ads.internal.load.i) this.arg3);
                return;
            case 19:
                com.vungle.ads.internal.load.c.a((com.vungle.ads.internal.downloader.l) this.target, (com.vungle.ads.internal.load.i) this.arg1, (com.vungle.ads.internal.load.c) this.arg2, (com.vungle.ads.internal.downloader.c) this.arg3);
                return;
            case 20:
                com.inmobi.media.cp.a((com.inmobi.media.cp) this.target, (String) this.arg1, (String) this.arg2, (String) this.arg3);
                return;
            case 21:
                com.applovin.impl.sdk.d.b((com.applovin.impl.sdk.d) this.target, (File) this.arg1, (com.applovin.impl.sdk.d.c) this.arg2, (com.applovin.impl.sdk.d.a) this.arg3);
                return;
            case 22:
                com.applovin.impl.g1.c((com.applovin.impl.g1) this.target, (AppLovinNativeAdImpl) this.arg1, (Activity) this.arg2, (Uri) this.arg3);
                return;
            case 23:
                com.applovin.impl.g1.d((com.applovin.impl.g1) this.target, (com.applovin.impl.adview.a) this.arg1, (Activity) this.arg2, (Uri) this.arg3);
                return;
            case 24:
                yads.gp.a((yads.gp) this.target, (String) this.arg1, (AdLoadArgs) this.arg2, (NoArgFunction) this.arg3);
                return;
            case 25:
                com.applovin.impl.mediation.h.o((com.applovin.impl.mediation.h) this.target, (MaxAdapter.OnCompletionListener) this.arg1, (MaxAdapterInitializationParameters) this.arg2, (Activity) this.arg3);
                return;
            case 26:
                com.applovin.impl.mediation.h.g((com.applovin.impl.mediation.h) this.target, (MaxAdapterResponseParameters) this.arg1, (MaxAdFormat) this.arg2, (Activity) this.arg3);
                return;
            case 27:
                com.applovin.impl.i2.a((com.applovin.impl.i2) this.target, (String) this.arg1, (com.applovin.impl.h2) this.arg2, (JSONObject) this.arg3);
                return;
            case 28:
                // Releases an audio track, then, whether or not flush or release threw, posts a
                // notification and decrements a shared counter.
                AudioTrack audioTrack = (AudioTrack) this.target;
                com.facebook.ads.a callbackAdapter = (com.facebook.ads.a) this.arg1;
                Handler handler = (Handler) this.arg2;
                io.bidmachine.media3.exoplayer.audio.f trackInfo = (io.bidmachine.media3.exoplayer.audio.f) this.arg3;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // The task, built with 17, the callback and the track info, is posted only
                    // when a callback is present and the handler's looper thread is still alive,
                    // so nothing is posted to a dead thread.
                    if (callbackAdapter != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(new io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.e(17, callbackAdapter, trackInfo));
                    }
                    // The counter and the executor are changed under the shared lock: each run
                    // decrements the counter once, and the run that brings it to zero shuts the
                    // executor down and clears the field, so with two pending runs only the second
                    // does so.
                    synchronized (io.bidmachine.media3.exoplayer.audio.q.j0) {
                        int i = io.bidmachine.media3.exoplayer.audio.q.l0 - 1;
                        io.bidmachine.media3.exoplayer.audio.q.l0 = i;
                        if (i == 0) {
                            io.bidmachine.media3.exoplayer.audio.q.k0.shutdown();
                            io.bidmachine.media3.exoplayer.audio.q.k0 = null;
                        }
                    }
                }
                return;
            default:
                // Opens a link from the URI: the callback gets h.c once the view activity starts,
                // and h.d, held in result, for each way of failing, such as an empty link or an
                // empty converted URL.
                io.bidmachine.util.h result = io.bidmachine.util.h.d;
                io.bidmachine.media3.exoplayer.hls.c eventConfigHolder = (io.bidmachine.media3.exoplayer.hls.c) this.target;
                Context context = (Context) this.arg1;
                Uri uri = (Uri) this.arg2;
                io.bidmachine.util.f openCallback = (io.bidmachine.util.f) this.arg3;
                // getClass fails with a NullPointerException when the target is null, before any
                // other work.
                eventConfigHolder.getClass();
                String link = uri.toString();
                if (link == null || link.length() == 0) {
                    openCallback.f(result);
                    return;
                }
                Context applicationContext = context.getApplicationContext();
                String url = io.bidmachine.util.o.c(link);
                if (url == null || url.length() == 0) {
                    openCallback.f(result);
                    return;
                }
                Uri targetUri = null;
                try {
                    // Parse failures of any kind are swallowed and leave the Uri null, which gives
                    // an empty flag set rather than an error.
                    targetUri = io.bidmachine.util.p.K(url);
                } catch (Throwable unused) {
                }
                Set flags;
                if (targetUri == null) {
                    flags = EmptySetHolder.EMPTY;
                } else {
                    // Flags come from the bmcp query parameter split on underscores, with a
                    // missing parameter treated as empty text and blank pieces dropped;
                    // bmcp=lraw_rcp gives lraw and rcp.
                    String queryParameter = targetUri.getQueryParameter("bmcp");
                    Iterable parts = (Iterable) StringHelpers.split(queryParameter == null ? "" : queryParameter, new String[]{"_"}, 0, 6);
                    ArrayList list = new ArrayList<>();
                    for (Object part : parts) {
                        // blank segments are skipped
                        if (!StringHelpers.isBlank((String) part)) {
                            list.add(part);
                        }
                    }
                    flags = CollectionHelpers.toSet(list);
                }
                // With lraw, the original link, not the converted URL, is opened directly as a
                // view intent; without it, the converted URL goes through p.B to one of two other
                // paths.
                if (flags.contains("lraw")) {
                    // With rcp as well, the link is reparsed, its query cleared, and the builder,
                    // the original Uri and a one-item collection holding bmcp are passed to p.d
                    // before the link is rebuilt; if reparsing fails, the link stays unchanged.
                    if (flags.contains("rcp")) {
                        Uri cleanUri = null;
                        try {
                            cleanUri = io.bidmachine.util.p.K(link);
                        } catch (Throwable unused) {
                        }
                        if (cleanUri != null) {
                            Collection removedParams = ArrayHelpers.toCollection(new String[]{"bmcp"});
                            if (!removedParams.isEmpty()) {
                                Uri.Builder builder = cleanUri.buildUpon().clearQuery();
                                io.bidmachine.util.p.d(builder, cleanUri, removedParams);
                                cleanUri = builder.build();
                            }
                            link = cleanUri.toString();
                        }
                    }
                    Uri viewUri = null;
                    try {
                        viewUri = io.bidmachine.util.p.K(link);
                    } catch (Throwable unused) {
                    }
                    if (viewUri == null) {
                        openCallback.f(result);
                        return;
                    }
                    Object outcome;
                    // The start and the success notification share one try, so if the callback
                    // throws on the success value, it is then called again with the failure value.
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", viewUri);
                        intent.setFlags(268435456);
                        startActivityLogged(context, intent);
                        openCallback.f(io.bidmachine.util.h.c);
                        outcome = UnitValue.INSTANCE;
                    } catch (Throwable th) {
                        outcome = new FailureResult(th);
                    }
                    // exceptionOrNull is non-null only for the FailureResult built in the catch,
                    // so success sends no second call.
                    if (ResultHelpers.exceptionOrNull(outcome) != null) {
                        openCallback.f(result);
                    }
                    return;
                }
                // This branch runs TaskDispatchRunnable case 22 with the application context, URL
                // and callback on a new single-thread executor made for this one call.
                if (io.bidmachine.util.p.B(url)) {
                    Executors.newSingleThreadExecutor().execute(new TaskDispatchRunnable(22, applicationContext, url, openCallback));
                    return;
                } else {
                    io.bidmachine.util.taskmanager.handler.a taskHandler = io.bidmachine.util.n.a;
                    // Otherwise the value p.E builds from the application context and URL is
                    // handed to n.b together with the callback.
                    io.bidmachine.util.n.b(io.bidmachine.util.p.E(applicationContext, url), openCallback);
                    return;
                }
        }
    }

    /**
     * Logs a fixed marker line before each call, even when the intent is null, and starts the
     * activity only for a non-null intent, so a null intent is ignored instead of throwing.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        com.safedk.android.utils.Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
