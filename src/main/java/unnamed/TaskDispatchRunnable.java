/*
 * run switches on kind and casts first, second and third to the types the chosen branch expects. A
 * kind paired with the wrong argument types therefore fails with ClassCastException only when the
 * task runs. Kinds 0 through 28 have their own branches, and any other value falls to the default.
 * Many branches only forward their arguments; the others do their own work, and several wrap it in
 * a catch of Throwable so that failures inside the try do not leave run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.window.SurfaceSyncGroup;

import com.iab.omid.library.appodeal.adsession.AdSession;
import com.iab.omid.library.appodeal.adsession.ErrorType;

import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdRequest;
import io.bidmachine.AdsFormat;
import io.bidmachine.BidMachine;
import io.bidmachine.BidTokenCallback;
import io.bidmachine.DeviceInfo;
import io.bidmachine.protobuf.InitRequest;
import io.bidmachine.protobuf.sdk.MaskedSignals;

import java.util.List;
import java.util.Map;

import yads.jj3;
import yads.ju2;
import yads.nj3;

/**
 * Runs one of several deferred tasks, picked by {@link #kind}, with up to three captured arguments.
 */
public final class TaskDispatchRunnable implements Runnable {

    /**
     * Selects the branch in run; values outside 0 to 28 go to the default branch.
     */
    public final int kind;

    /**
     * Argument meanings depend on kind: each branch casts the three values to its own types, and
     * some branches accept null in a slot while others throw on it.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public TaskDispatchRunnable(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kinds 0 to 4 only forward the captured values, in order, to a static method; the
            // casts are the only checks made here.
            case 0:
                com.inmobi.media.ha0.a((com.inmobi.media.ka0) this.first, (ImageView) this.second, (Pair2) this.third);
                return;
            case 1:
                com.vungle.ads.internal.downloader.i.a((com.vungle.ads.internal.downloader.i) this.first, (com.vungle.ads.internal.downloader.l) this.second, (com.vungle.ads.internal.downloader.e) this.third);
                return;
            case 2:
                com.applovin.impl.i2.b((com.applovin.impl.i2) this.first, (com.applovin.impl.h2) this.second, (List) this.third);
                return;
            case 3:
                AdRequest.n((io.bidmachine.a2) this.first, (MaskedSignals.Builder) this.second, (io.bidmachine.internal.x0) this.third);
                return;
            case 4:
                BidMachine.b((BidTokenCallback) this.first, (Context) this.second, (AdPlacementConfig) this.third);
                return;
            case 5:
                io.bidmachine.ads.networks.adaptiverendering.measurer.e measurer = (io.bidmachine.ads.networks.adaptiverendering.measurer.e) this.first;
                ErrorType errorType = (ErrorType) this.second;
                String message = (String) this.third;
                // These null checks sit outside the try, so a null error type or message throws
                // out of run instead of being caught below.
                errorType.getClass();
                message.getClass();
                try {
                    AdSession adSession = measurer.g;
                    // Without a session nothing is recorded, and the follow-up call tagged "error"
                    // is skipped too.
                    if (adSession != null) {
                        adSession.error(errorType, message);
                        io.bidmachine.core.a.c(measurer.c, "error");
                        return;
                    }
                    return;
                } catch (Throwable errorFailure) {
                    io.bidmachine.core.a.i(errorFailure);
                    return;
                }
            case 6:
                io.bidmachine.ads.networks.adaptiverendering.measurer.e destroyedMeasurer = (io.bidmachine.ads.networks.adaptiverendering.measurer.e) this.first;
                Runnable runnable = (Runnable) this.second;
                Handler handler = (Handler) this.third;
                try {
                    destroyedMeasurer.i = null;
                    destroyedMeasurer.h = null;
                    AdSession finishedSession = destroyedMeasurer.g;
                    if (finishedSession != null) {
                        finishedSession.finish();
                    }
                    io.bidmachine.core.a.c(destroyedMeasurer.c, "destroy");
                    // A null runnable means nothing is rescheduled and the handler is not touched.
                    // Otherwise the runnable is posted with a delay taken from
                    // destroyedMeasurer.f().
                    if (runnable != null) {
                        handler.postDelayed(runnable, destroyedMeasurer.f());
                        return;
                    }
                    return;
                } catch (Throwable destroyFailure) {
                    io.bidmachine.core.a.i(destroyFailure);
                    return;
                }
            case 7:
                io.bidmachine.ads.networks.gam.h gamCache = (io.bidmachine.ads.networks.gam.h) this.first;
                io.bidmachine.ads.networks.gam.i gamTask = (io.bidmachine.ads.networks.gam.i) this.second;
                AdsFormat adsFormat = (AdsFormat) this.third;
                // Null-checks the cache before the task runs, so a null cache fails without
                // running the task.
                gamCache.getClass();
                // The task runs synchronously on this thread before its entry is removed; if run
                // throws, the entry stays in the map.
                gamTask.run();
                String taskKey = gamTask.c;
                // Removal is done while holding gamCache.c. A format with no map, or a key that is
                // not present, leaves the cache unchanged.
                synchronized (gamCache.c) {
                    Map map = (Map) gamCache.b.get(adsFormat);
                    if (map != null) {
                        map.remove(taskKey);
                    }
                }
                return;
            case 8:
                io.bidmachine.ads.networks.gam.n gamLoader = (io.bidmachine.ads.networks.gam.n) this.first;
                Context loadContext = (Context) this.second;
                com.facebook.ads.a loadCallback = (com.facebook.ads.a) this.third;
                try {
                    // f is written before d runs, so it keeps the value 2 even when d throws and
                    // the failure path runs.
                    gamLoader.f = 2;
                    gamLoader.d(loadContext, loadCallback);
                    return;
                } catch (Throwable loadFailure) {
                    io.bidmachine.core.a.i(loadFailure);
                    io.bidmachine.utils.a.e("Exception loading InternalGAM object", loadFailure);
                    // After logging, the failure still reaches the callback through K.
                    loadCallback.K();
                    return;
                }
            case 9:
                io.bidmachine.ads.networks.gam.p gamPresenter = (io.bidmachine.ads.networks.gam.p) this.first;
                Activity activity = (Activity) this.second;
                io.bidmachine.ads.networks.gam.d showCallback = (io.bidmachine.ads.networks.gam.d) this.third;
                try {
                    // Same order as the load branch: f becomes 4 before g is called and stays 4 on
                    // failure.
                    gamPresenter.f = 4;
                    gamPresenter.g(activity, showCallback);
                    return;
                } catch (Throwable showFailure) {
                    io.bidmachine.core.a.i(showFailure);
                    // The chain of casts on the next line assumes showCallback wraps the callback
                    // types it names. If it does not, the ClassCastException is thrown inside the
                    // catch and leaves run.
                    io.bidmachine.utils.a showError = io.bidmachine.utils.a.e("Exception showing InternalGAM object", showFailure);
                    ((AdProcessCallback) ((io.bidmachine.iab.mraid.l) ((io.bidmachine.ads.networks.gam.c) showCallback).a).a_3).processShowFail(showError);
                    return;
                }
            case 10:
                io.bidmachine.ads.networks.gam_dynamic.p dynamicLoader = (io.bidmachine.ads.networks.gam_dynamic.p) this.first;
                Context dynamicContext = (Context) this.second;
                io.bidmachine.ads.networks.gam_dynamic.d0 dynamicLoadCallback = (io.bidmachine.ads.networks.gam_dynamic.d0) this.third;
                try {
                    // h becomes 2 before d runs, as in the other load branch.
                    dynamicLoader.h = 2;
                    dynamicLoader.d(dynamicContext, dynamicLoadCallback);
                    return;
                } catch (Throwable dynamicLoadFailure) {
                    io.bidmachine.core.a.i(dynamicLoadFailure);
                    // Here the failure goes back through the callback together with the loader and
                    // an error built from the exception.
                    dynamicLoadCallback.a(dynamicLoader, io.bidmachine.utils.a.e("Exception loading InternalAd object", dynamicLoadFailure));
                    return;
                }
            case 11:
                io.bidmachine.ads.networks.gam_dynamic.t dynamicPresenter = (io.bidmachine.ads.networks.gam_dynamic.t) this.first;
                Activity dynamicActivity = (Activity) this.second;
                io.bidmachine.ads.networks.gam_dynamic.j dynamicShowCallback = (io.bidmachine.ads.networks.gam_dynamic.j) this.third;
                // This null check is outside the try, so a null presenter throws out of run rather
                // than reaching the failure callback.
                dynamicPresenter.getClass();
                try {
                    dynamicPresenter.h = 4;
                    dynamicPresenter.i(dynamicActivity, dynamicShowCallback);
                    return;
                } catch (Throwable dynamicShowFailure) {
                    io.bidmachine.core.a.i(dynamicShowFailure);
                    // As in the other show branch, the callback casts on the next line sit inside
                    // the catch, so a mismatch escapes run.
                    io.bidmachine.utils.a dynamicShowError = io.bidmachine.utils.a.e("Exception showing InternalAd object", dynamicShowFailure);
                    ((AdProcessCallback) ((io.bidmachine.iab.mraid.l) ((io.bidmachine.ads.networks.gam_dynamic.g) dynamicShowCallback).a).a_3).processShowFail(dynamicShowError);
                    return;
                }
            case 12:
                io.bidmachine.media3.exoplayer.i0 playerImpl = (io.bidmachine.media3.exoplayer.i0) this.first;
                ReadOnlyListBuilder queueBuilder = (ReadOnlyListBuilder) this.second;
                io.bidmachine.media3.exoplayer.source.d0 readingPeriodId = (io.bidmachine.media3.exoplayer.source.d0) this.third;
                io.bidmachine.media3.exoplayer.analytics.e analyticsCollector = (io.bidmachine.media3.exoplayer.analytics.e) playerImpl.j;
                CandidateList candidates = queueBuilder.build();
                io.bidmachine.media3.exoplayer.analytics.d periodTracker = analyticsCollector.f;
                io.bidmachine.media3.common.n0 trackedPlayer = analyticsCollector.i;
                trackedPlayer.getClass();
                periodTracker.getClass();
                // The tracker stores the result of ReadOnlyList.copyOf on the built list in b.
                periodTracker.b = ReadOnlyList.copyOf(candidates);
                // With an empty list, e and f keep whatever they held before; readingPeriodId is
                // null-checked only when the list has entries.
                if (!candidates.isEmpty()) {
                    periodTracker.e = (io.bidmachine.media3.exoplayer.source.d0) candidates.get(0);
                    readingPeriodId.getClass();
                    periodTracker.f = readingPeriodId;
                }
                // d is computed only while it is still null, so an existing value is kept.
                if (((io.bidmachine.media3.exoplayer.source.d0) periodTracker.d) == null) {
                    periodTracker.d = io.bidmachine.media3.exoplayer.analytics.d.c(trackedPlayer, (ReadOnlyList) periodTracker.b, (io.bidmachine.media3.exoplayer.source.d0) periodTracker.e, (io.bidmachine.media3.common.p0) periodTracker.a);
                }
                // The last step hands the player's current j() value to the tracker's e, after b,
                // e, f and d are in place.
                periodTracker.e(((io.bidmachine.media3.exoplayer.x) trackedPlayer).j());
                return;
            case 13:
                io.bidmachine.media3.exoplayer.hls.c surfaceSyncer = (io.bidmachine.media3.exoplayer.hls.c) this.first;
                SurfaceView surfaceView = (SurfaceView) this.second;
                SurfaceSyncTask syncTask = (SurfaceSyncTask) this.third;
                surfaceSyncer.getClass();
                // The result is null when the view has no root surface control; then nothing runs,
                // not even syncTask.
                AttachedSurfaceControl rootSurfaceControl = surfaceView.getRootSurfaceControl();
                if (rootSurfaceControl != null) {
                    SurfaceSyncGroup group = SurfaceSyncCompat.newSurfaceSyncGroup();
                    // The group is stored on surfaceSyncer before the root surface control is
                    // added to it.
                    surfaceSyncer.d = group;
                    io.bidmachine.media3.common.util.a.i(group.add(rootSurfaceControl, new IndexedCallback(4)));
                    // syncTask runs after the root surface joins the group and before a new
                    // transaction is applied on the next draw.
                    syncTask.run();
                    SurfaceControlCompat.applyTransactionOnDraw(rootSurfaceControl, TransactionCompat.newTransaction());
                }
                return;
            case 14:
                io.bidmachine.rendering.ad.fullscreen.f fullscreenAd = (io.bidmachine.rendering.ad.fullscreen.f) this.first;
                io.bidmachine.util.viewabilitytracker.model.a viewabilityEvent = (io.bidmachine.util.viewabilitytracker.model.a) this.second;
                io.bidmachine.util.e adError = (io.bidmachine.util.e) this.third;
                // The event is null-checked before the listener lookup, so a null event throws
                // even when no listener is set; with no listener the event is dropped.
                viewabilityEvent.getClass();
                io.bidmachine.ads.networks.adaptiverendering.e renderingListener = fullscreenAd.c;
                if (renderingListener != null) {
                    renderingListener.M(fullscreenAd, viewabilityEvent, adError);
                    return;
                }
                return;
            case 15:
                io.bidmachine.rendering.ad.view.i adView = (io.bidmachine.rendering.ad.view.i) this.first;
                io.bidmachine.util.viewabilitytracker.model.a viewabilityEvent2 = (io.bidmachine.util.viewabilitytracker.model.a) this.second;
                io.bidmachine.util.e adError2 = (io.bidmachine.util.e) this.third;
                // Same pattern for the view: a null event throws first, and a missing listener
                // drops the call.
                viewabilityEvent2.getClass();
                io.bidmachine.rendering.ad.a adListener = adView.o;
                if (adListener != null) {
                    adListener.M(adView, viewabilityEvent2, adError2);
                    return;
                }
                return;
            case 16:
                io.bidmachine.rendering.ad.view.i adView2 = (io.bidmachine.rendering.ad.view.i) this.first;
                io.bidmachine.util.m adErrorInfo = (io.bidmachine.util.m) this.second;
                io.bidmachine.rendering.model.q adModel = (io.bidmachine.rendering.model.q) this.third;
                io.bidmachine.rendering.ad.a adListener2 = adView2.o;
                if (adListener2 != null) {
                    adListener2.I(adView2, adErrorInfo, adModel);
                    return;
                }
                return;
            case 17:
                io.bidmachine.rendering.internal.adform.video.d videoAd = (io.bidmachine.rendering.internal.adform.video.d) this.first;
                String playerType = (String) this.second;
                io.bidmachine.rendering.model.z0 mediaSource = (io.bidmachine.rendering.model.z0) this.third;
                try {
                    Context videoContext = videoAd.k;
                    // Null-checked inside the try, so a missing context is reported through F
                    // rather than thrown.
                    videoContext.getClass();
                    io.bidmachine.rendering.internal.adform.video.player.b videoPlayer;
                    // Only a playerType equal to the literal gets the first player class; every
                    // other value gets the second.
                    if (ObjectsUtil.areEqual(playerType, "")) {
                        io.bidmachine.e2.k("PlayerFactory", "Create player (ExoPlayerImpl)", false);
                        videoPlayer = new io.bidmachine.rendering.internal.adform.video.player.exo.b(videoContext);
                    } else {
                        io.bidmachine.e2.k("PlayerFactory", "Create player (MediaPlayerImpl)", false);
                        videoPlayer = new io.bidmachine.rendering.internal.adform.video.player.media.e(videoContext);
                    }
                    // The new player gets its listener, and is reported to the measurer when one
                    // exists, before it is stored in videoAd.A.
                    videoPlayer.j = new io.bidmachine.rendering.internal.adform.video.c(videoAd);
                    io.bidmachine.rendering.measurer.f videoMeasurer = videoAd.z;
                    if (videoMeasurer != null) {
                        videoMeasurer.v(videoPlayer.u());
                    }
                    videoAd.A = videoPlayer;
                    // When h.l is true, loading is handed to CoroutineLauncher.launch and this
                    // branch returns straight after. The catch below covers only the hand-off, not
                    // the work launched.
                    if (videoAd.h.l) {
                        io.bidmachine.rendering.d renderingSettings = videoAd.g;
                        Object payload = videoAd.f;
                        io.bidmachine.rendering.internal.adform.video.c playerListener = new io.bidmachine.rendering.internal.adform.video.c(videoAd);
                        io.bidmachine.rendering.internal.repository.l contentRepository = (io.bidmachine.rendering.internal.repository.l) renderingSettings;
                        contentRepository.getClass();
                        payload.getClass();
                        CoroutineLauncher.launch(contentRepository.b, null, null, new ContentLoaderCoroutine(contentRepository, mediaSource, payload, playerListener, null, 5), 3);
                        return;
                    }
                    // Otherwise the media source is kept on videoAd.B, and i.c is called with
                    // videoAd on this thread.
                    videoAd.B = mediaSource;
                    videoAd.i.c(videoAd);
                    return;
                } catch (Throwable playerFailure) {
                    // Any failure while creating or wiring the player is passed to e2.m and then
                    // to F, wrapped in a new util.e.
                    io.bidmachine.e2.m(playerFailure);
                    videoAd.F(new io.bidmachine.util.e(playerFailure));
                    return;
                }
            case 18:
                io.bidmachine.rendering.internal.view.o containerView = (io.bidmachine.rendering.internal.view.o) this.first;
                io.bidmachine.rendering.internal.meanbackground.r meanColor = (io.bidmachine.rendering.internal.meanbackground.r) this.second;
                io.bidmachine.rendering.internal.event.e adEvent = (io.bidmachine.rendering.internal.event.e) this.third;
                io.bidmachine.rendering.internal.view.n viewListener = containerView.f;
                // With no listener the event is dropped; a listener that is not the controller a
                // type fails the cast.
                if (viewListener != null) {
                    io.bidmachine.rendering.internal.controller.d adHost = ((io.bidmachine.rendering.internal.controller.a) viewListener).c;
                    adHost.k.N(adHost.l, meanColor, new MultiActionLambda(11, adHost, adEvent));
                    return;
                }
                return;
            case 19:
                io.bidmachine.rendering.measurer.a pendingMeasurer = (io.bidmachine.rendering.measurer.a) this.first;
                Handler handler2 = (Handler) this.second;
                Runnable runnable2 = (Runnable) this.third;
                // Null-checked before clearing, so a null runnable throws and leaves c intact.
                runnable2.getClass();
                pendingMeasurer.c.clear();
                // Posted rather than run directly, so it runs later on the handler's thread, after
                // c has been cleared.
                handler2.post(runnable2);
                return;
            case 20:
                io.bidmachine.i2 initRequestFactory = (io.bidmachine.i2) this.first;
                InitRequest.Builder builder = (InitRequest.Builder) this.second;
                io.bidmachine.a2 sdkState = (io.bidmachine.a2) this.third;
                // v.b runs with the same argument before v.a supplies the ifa value.
                io.bidmachine.v.b(initRequestFactory.a);
                builder.setIfa(io.bidmachine.v.a(initRequestFactory.a));
                String ifv = (String) sdkState.n.a;
                // ifv is set only when it is neither null nor empty, since TextUtils.isEmpty
                // covers both; otherwise setIfv is not called.
                if (!TextUtils.isEmpty(ifv)) {
                    builder.setIfv(ifv);
                    return;
                }
                return;
            case 21:
                DeviceInfo deviceInfo = (DeviceInfo) this.first;
                MaskedSignals.Builder builder2 = (MaskedSignals.Builder) this.second;
                io.bidmachine.internal.x0 signalMasker = (io.bidmachine.internal.x0) this.third;
                String model = deviceInfo.getModel();
                int utilConstant = io.bidmachine.util.o.a;
                // Each signal is set only when the device reports it, so a null model or HWV
                // leaves that builder field untouched. The value passes through audio.d.F, then
                // the masker, then utils.i.e, innermost call first.
                if (model != null) {
                    builder2.setModel(io.bidmachine.utils.i.e(signalMasker.a(io.bidmachine.media3.common.audio.d.F(model))));
                }
                String hwv = deviceInfo.getHWV();
                if (hwv != null) {
                    builder2.setHwv(io.bidmachine.utils.i.e(signalMasker.a(io.bidmachine.media3.common.audio.d.F(hwv))));
                }
                return;
            case 22:
                Context appContext = (Context) this.first;
                String rawKey = (String) this.second;
                io.bidmachine.util.f resultCallback = (io.bidmachine.util.f) this.third;
                // The raw key goes through u, p.E is called with appContext and the result, and
                // n.b receives what p.E returns together with the callback.
                String normalizedKey = io.bidmachine.media3.common.audio.d.u(rawKey);
                io.bidmachine.util.taskmanager.handler.a taskHandler = io.bidmachine.util.n.a;
                io.bidmachine.util.n.b(io.bidmachine.util.p.E(appContext, normalizedKey), resultCallback);
                return;
            // Kinds 23 to 28 forward to methods on the captured objects or to static methods, with
            // no work here beyond the casts.
            case 23:
                ((jj3) this.first).a((ju2) this.second, (nj3) this.third);
                return;
            case 24:
                com.vungle.ads.internal.load.k.a((com.vungle.ads.internal.load.l) this.first, (com.vungle.ads.internal.model.n3) this.second, (com.vungle.ads.internal.network.o) this.third);
                return;
            case 25:
                com.applovin.impl.k4.f((com.applovin.impl.k4) this.first, (View) this.second, (List) this.third);
                return;
            case 26:
                com.applovin.impl.k4.a((com.applovin.impl.k4) this.first, (String) this.second, (Runnable) this.third);
                return;
            case 27:
                com.inmobi.media.lo.a((com.inmobi.media.lo) this.first, (com.inmobi.media.m3) this.second, (Context) this.third);
                return;
            case 28:
                yads.n53.b((yads.n53) this.first, (String) this.second, (yads.x8) this.third);
                return;
            // Every kind not matched above, including negatives and values over 28, lands here;
            // third is passed without a cast.
            default:
                com.applovin.impl.sdk.o.a((com.applovin.impl.sdk.o) this.first, (Long) this.second, this.third);
                return;
        }
    }
}
