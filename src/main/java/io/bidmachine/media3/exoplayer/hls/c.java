/*
 * Multiplexes many unrelated callback roles into one class: the kind picked at construction
 * decides what target holds, and each interface method casts target to the type its role needs and
 * works on it. The roles cover retrying SDK initialisation with growing delays, posting SDK event
 * reports, relaying fullscreen ad view events to their container once per state change, feeding
 * screenshots to broken-creative detection tasks, parsing Matroska/EBML element values and binary
 * elements, building readable track labels from resources, and rating image formats by MIME type
 * and SDK level. Instances share no state besides kind and target, so calling a method whose role
 * does not match the constructed kind fails with a ClassCastException.
 */
package io.bidmachine.media3.exoplayer.hls;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ralrero.protobuf.Struct;

import io.bidmachine.AdsType;
import io.bidmachine.AnalyticsConfigMapper;
import io.bidmachine.ApiRequest;
import io.bidmachine.ConsentManager;
import io.bidmachine.ErrorMessageLazy;
import io.bidmachine.InitManager;
import io.bidmachine.InitRequestCallback;
import io.bidmachine.TrackEventType;
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingConfig;
import io.bidmachine.core.CoreDispatcher;
import io.bidmachine.core.ErrorLogger;
import io.bidmachine.core.HttpMethod;
import io.bidmachine.core.ResultCallback;
import io.bidmachine.displays.mapper.DisplayMapper;
import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.internal.ContextProvider;
import io.bidmachine.media3.common.f0;
import io.bidmachine.media3.common.g0;
import io.bidmachine.media3.common.s0;
import io.bidmachine.media3.common.util.z;
import io.bidmachine.media3.exoplayer.source.b1;
import io.bidmachine.media3.exoplayer.source.c1;
import io.bidmachine.media3.exoplayer.source.h1;
import io.bidmachine.media3.extractor.b0;
import io.bidmachine.media3.ui.c0;
import io.bidmachine.nativead.NativeAdImpl;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.protobuf.InitResponse;
import io.bidmachine.protobuf.analytics.events.SDKEvent;
import io.bidmachine.rendering.AdViewListener;
import io.bidmachine.rendering.ad.fullscreen.ActionNotifier;
import io.bidmachine.rendering.ad.fullscreen.ErrorNotifier;
import io.bidmachine.rendering.ad.fullscreen.EventNotifier;
import io.bidmachine.rendering.ad.fullscreen.FullscreenAdContainer;
import io.bidmachine.rendering.ad.fullscreen.InfoNotifier;
import io.bidmachine.rendering.ad.fullscreen.StateChangeNotifier;
import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.ad.view.AdViewEventListener;
import io.bidmachine.rendering.internal.adform.countdown.CountdownAdForm;
import io.bidmachine.rendering.internal.adform.video.player.media.MediaPlayerCallback;
import io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeDetector;
import io.bidmachine.rendering.internal.detector.brokencreative.DetectionTask;
import io.bidmachine.rendering.internal.detector.brokencreative.DetectionTaskCallback;
import io.bidmachine.rendering.internal.detector.brokencreative.algorithm.DetectionAlgorithm;
import io.bidmachine.rendering.internal.screenshot.ScreenshotCallback;
import io.bidmachine.rendering.internal.state.AdState;
import io.bidmachine.rendering.internal.view.ProgressListener;
import io.bidmachine.rendering.internal.view.ProgressViewHolder;
import io.bidmachine.rendering.model.AdEventType;
import io.bidmachine.rendering.model.AdModel;
import io.bidmachine.rendering.model.AdRenderInfo;
import io.bidmachine.rendering.model.AdSkipInfo;
import io.bidmachine.util.AdError2;
import io.bidmachine.util.EventParams;
import io.bidmachine.util.PrefsHelper;
import io.bidmachine.util.Result;
import io.bidmachine.util.Scheduler;
import io.bidmachine.util.VerificationCallback;
import io.bidmachine.util.viewabilitytracker.model.ViewabilityEvent;
import io.bidmachine.utils.AdErrorInfo;
import io.bidmachine.utils.EventUtils;
import io.bidmachine.utils.ProtoFieldWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.IterableUtils;
import unnamed.PositionEvent;
import unnamed.RetryDelayMessage;
import unnamed.TaskDispatchRunnable;

/**
 * Each interface method assumes target was set to the object its role expects; nothing checks kind
 * before the cast, so the caller must pair the right constructor with the right callback use.
 */
public class c implements b1, io.bidmachine.media3.exoplayer.image.c, io.bidmachine.media3.exoplayer.text.d, c0, VerificationCallback, AdViewEventListener, ProgressListener, AdViewListener, MediaPlayerCallback, ScreenshotCallback, ResultCallback {
    // Selects which of the merged roles this instance serves.
    public final int kind;

    /**
     * Holds the per-role object, such as a Resources, an init callback, a fullscreen container, a
     * detector or a Matroska extractor; it is null for kind 14 and may be null for kind 29.
     */
    public Object target;

    /**
     * Only kinds 3, 4, 6, 7 and 24 get a specific fresh container or worker, kind 14 leaves target
     * null, and every other kind falls to the default, which builds an e instance with arguments
     * 5, 1.0f and false.
     */
    public c(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                this.target = new SparseArray();
                return;
            case 4:
                this.target = new io.bidmachine.media3.exoplayer.analytics.c(20);
                return;
            case 6:
                this.target = new DisplayMapper(29);
                return;
            case 7:
                this.target = new CopyOnWriteArrayList();
                return;
            case 14:
                return;
            case 24:
                // A single-thread executor runs submitted work one task at a time in submission
                // order; getClass is a null check on the result.
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.getClass();
                this.target = executorService;
                return;
            default:
                this.target = new e(5, 1.0f, false);
                return;
        }
    }

    /**
     * The protobuf default instance is turned into null, so a configuration that was never set is
     * held the same way as a missing one.
     */
    public c(AdExtension.EventConfiguration configuration) {
        this.kind = 29;
        this.target = configuration == AdExtension.EventConfiguration.getDefaultInstance() ? null : configuration;
    }

    public c(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * The Resources kept here feed the track-label methods h, i, j and l; getClass throws
     * NullPointerException at construction if resources is null.
     */
    public c(Resources resources) {
        this.kind = 13;
        resources.getClass();
        this.target = resources;
    }

    public c(UUID uuid, int version, byte[] data, UUID[] keyIds) {
        this.kind = 12;
        this.target = uuid;
    }

    @Override
    public void onComplete() {
        // Kind 17 forwards OnComplete with null extras, kind 21 finishes detection, and any other
        // kind treats target as a ProgressViewHolder to tear down.
        switch (kind) {
            case 17:
                ((CountdownAdForm) target).listener.notifyEvent(AdEventType.OnComplete, null, null);
                break;
            case 21:
                BrokenCreativeDetector detectorCreative = (BrokenCreativeDetector) target;
                // The current result is delivered only while finished is still false, so
                // completion after detection has already ended does not fire the callback a second
                // time.
                if (!detectorCreative.finished.get()) {
                    detectorCreative.resultCallback.invoke(detectorCreative.result);
                }
                break;
            default:
                ProgressViewHolder vtHolder = (ProgressViewHolder) target;
                PrefsHelper.release(vtHolder.progressView);
                PrefsHelper.detach(vtHolder.containerView);
        }
    }

    @Override
    public void onEvent(AdError2 error2) {
        // getClass makes a null error fail fast; isLoading is cleared before onLoadFailed runs, so
        // the listener already sees the view as not loading.
        error2.getClass();
        MraidAdView adView = (MraidAdView) ((AdaptiveRenderingConfig) target).second;
        adView.isLoading.set(false);
        adView.listener.onLoadFailed(adView);
    }

    @Override
    public void onSuccess(Object obj) {
        // Kind 18 hands a non-null string to the config's own onSuccess; every other kind treats
        // the payload as an InitResponse for the init manager.
        switch (kind) {
            case 18:
                String presystemId = (String) obj;
                presystemId.getClass();
                ((AdaptiveRenderingConfig) target).onSuccess(presystemId);
                break;
            default:
                InitResponse initResponse = (InitResponse) obj;
                InitManager manager = ((InitRequestCallback) target).manager;
                // Resetting the delay to 0 makes the next failure restart the backoff at 2000 ms,
                // and removing retryTask cancels any retry still queued from an earlier failure.
                manager.retryDelayMs = 0L;
                CoreDispatcher.mainHandler.removeCallbacks(manager.retryTask);
                ConsentManager consentManager = manager.consentManager;
                if (consentManager != null) {
                    consentManager.onSuccess(initResponse);
                }
                manager.tracker.eventFinish(TrackEventType.InitLoading, null, null, null);
                ContextProvider provider = manager.contextProvider;
                provider.getClass();
                // The startup directory is created if absent and then cleaned; any error there is
                // swallowed so a file problem cannot undo a successful init.
                try {
                    File dir = new File(provider.context.getFilesDir(), "bm/quality/startup");
                    dir.mkdirs();
                    AnalyticsConfigMapper.cleanDirectory(dir);
                } catch (Throwable unused) {
                }
        }
    }

    @Override
    public void onFailure(Object obj) {
        // Each failure reposts retryTask and closes the InitLoading tracker event with the error,
        // so retries continue until onSuccess removes the task.
        AdErrorInfo adErrorInfo = (AdErrorInfo) obj;
        InitManager manager = ((InitRequestCallback) target).manager;
        long delay = 0;
        // While other requests are still pending, the retry is posted with zero delay,
        // retryDelayMs is left as it was and the consent manager is not told of the failure.
        if (manager.pendingRequests.isEmpty()) {
            // Exponential backoff between 2 and 128 seconds.
            long previousDelay = manager.retryDelayMs;
            if (previousDelay <= 0) {
                manager.retryDelayMs = 2000L;
            } else {
                // Successive failures give 2000, 4000, 8000, 16000, 32000, 64000, then 128000 ms,
                // and the cap keeps every later delay at 128000.
                manager.retryDelayMs = 2 * previousDelay;
                if (manager.retryDelayMs >= 128000) {
                    manager.retryDelayMs = 128000L;
                }
            }
            long newDelay = manager.retryDelayMs;
            ErrorLogger.log(new RetryDelayMessage(newDelay));
            ConsentManager consentManager = manager.consentManager;
            if (consentManager != null) {
                consentManager.onFailure(adErrorInfo);
            }
            delay = newDelay;
        }
        CoreDispatcher.mainHandler.postDelayed(manager.retryTask, delay);
        manager.tracker.eventFinish(TrackEventType.InitLoading, null, null, adErrorInfo);
    }

    /**
     * Sends one SDK event report and returns true only when a request was handed off; it returns
     * false when the configuration is null, does not list the event, has no URL, or when building
     * the request throws.
     */
    public static boolean reportSdkEvent(AdExtension.EventConfiguration eventConfiguration, int event, boolean billable, long startTime, long finishTime, AdsType adsType, String network, Double price, Struct struct, AdErrorInfo error) {
        try {
            // The event must appear in the configuration's actions list; an empty or absent URL
            // also skips the report without any logging.
            if (eventConfiguration != null && eventConfiguration.getActionsList().contains(event)) {
                String url = eventConfiguration.getUrl();
                if (url != null && url.length() != 0) {
                    if (error == null) {
                        ErrorLogger.log(new PositionEvent(event, 8));
                    } else {
                        ErrorLogger.log(new ErrorMessageLazy(event, error, 1));
                    }
                    // Start and finish times are converted with EventUtils.toTimestamp; optional
                    // fields are set only when present, so null or empty inputs leave them out of
                    // the message.
                    SDKEvent.Builder builder = SDKEvent.newBuilder().setAction(event).setBillable(billable).setContext(eventConfiguration.getContext()).setStartTime(EventUtils.toTimestamp(startTime)).setFinishTime(EventUtils.toTimestamp(finishTime));
                    if (adsType != null) {
                        builder.setAdType(ProtoFieldWrapper.wrap(adsType.name()));
                    }
                    if (network != null && network.length() != 0) {
                        builder.setNetwork(ProtoFieldWrapper.wrap(network));
                    }
                    if (price != null) {
                        builder.setPrice(price.doubleValue());
                    }
                    if (struct != null) {
                        builder.setCustomParams(struct);
                    }
                    if (error != null) {
                        // The error is copied into a nested Error message as code and description,
                        // and a chained reason is added as a second Data entry one level deep.
                        io.bidmachine.protobuf.sdk.Error.Builder builder2 = io.bidmachine.protobuf.sdk.Error.newBuilder();
                        io.bidmachine.protobuf.sdk.Error.Data build = io.bidmachine.protobuf.sdk.Error.Data.newBuilder().setCode(error.code).setDescription(error.description).build();
                        build.getClass();
                        builder2.setError(build);
                        AdErrorInfo reason = error.reason;
                        if (reason != null) {
                            io.bidmachine.protobuf.sdk.Error.Data build2 = io.bidmachine.protobuf.sdk.Error.Data.newBuilder().setCode(reason.code).setDescription(reason.description).build();
                            build2.getClass();
                            builder2.setReason(build2);
                        }
                        builder.setError(builder2);
                    }
                    // The request is fired without waiting, so true means the POST was started,
                    // not that the server accepted it.
                    new ApiRequest.Builder().url(url).setMethod(HttpMethod.Post).setDataBinder(new ApiRequest.ApiEventDataBinder()).setRequestData(builder.build()).request();
                    return true;
                }
            }
        } catch (Throwable th) {
            // Any exception is logged and turned into a false result instead of reaching the
            // caller.
            ErrorLogger.logError(th);
        }
        return false;
    }

    @Override
    public void onRenderInfo(Object obj, AdRenderInfo adRenderInfo) {
        AdView adView = (AdView) obj;
        FullscreenAdContainer fullscreenContainer = (FullscreenAdContainer) target;
        Scheduler.post(new InfoNotifier(1, fullscreenContainer, adRenderInfo));
    }

    @Override
    public void onSkip(Object obj, AdSkipInfo adSkipInfo) {
        AdView adView = (AdView) obj;
        FullscreenAdContainer fullscreenContainer = (FullscreenAdContainer) target;
        // A destroyed container drops skip info instead of posting it.
        if (fullscreenContainer.state.destroyed.get()) {
            return;
        }
        Scheduler.post(new InfoNotifier(0, fullscreenContainer, adSkipInfo));
    }

    @Override
    public void onViewabilityEvent(Object obj, ViewabilityEvent viewabilityEvent, AdError2 adError2) {
        AdView adView = (AdView) obj;
        viewabilityEvent.getClass();
        FullscreenAdContainer fullscreenContainer = (FullscreenAdContainer) target;
        // Viewability events are dropped once the container is destroyed; the error argument may
        // be null and is passed through as is.
        if (fullscreenContainer.state.destroyed.get()) {
            return;
        }
        Scheduler.post(new TaskDispatchRunnable(14, fullscreenContainer, viewabilityEvent, adError2));
    }

    @Override
    public void onAdError(Object obj, AdError2 adError2) {
        AdView adView = (AdView) obj;
        // A null error fails fast here, and the error is posted whether or not the container is
        // destroyed.
        adError2.getClass();
        FullscreenAdContainer fullscreenContainer = (FullscreenAdContainer) target;
        Scheduler.post(new ErrorNotifier(fullscreenContainer, adError2, 0));
    }

    @Override
    public void onAdAction(Object obj, EventParams params, AdModel model) {
        AdView adView = (AdView) obj;
        FullscreenAdContainer fullscreenContainer = (FullscreenAdContainer) target;
        AdState state = fullscreenContainer.state;
        // The first action moves the state with dispatch(9) exactly once, while the action
        // notification is posted for every action.
        if (state.actionHandled.compareAndSet(false, true)) {
            state.dispatch(9);
        }
        Scheduler.post(new ActionNotifier(0, fullscreenContainer, params, model));
    }

    @Override
    public void onAdExpired(Object obj) {
        AdView adView = (AdView) obj;
        FullscreenAdContainer fullscreenContainer = (FullscreenAdContainer) target;
        AdState state = fullscreenContainer.state;
        // Only the first expiry dispatches 13 and posts the expired notification; later calls
        // return early.
        boolean compareAndSet = state.expired.compareAndSet(false, true);
        if (compareAndSet) {
            state.dispatch(13);
        }
        if (!compareAndSet) {
            return;
        }
        Scheduler.post(new EventNotifier(fullscreenContainer, 2));
    }

    @Override
    public void onAdLoaded(Object obj) {
        AdView adView = (AdView) obj;
        FullscreenAdContainer fullscreenContainer = (FullscreenAdContainer) target;
        // A false return from setLoaded(true) means the change was not applied, so no loaded
        // notification is posted.
        if (!fullscreenContainer.state.setLoaded(true)) {
            return;
        }
        Scheduler.post(new EventNotifier(fullscreenContainer, 1));
    }

    @Override
    public void onAdLoadFailed(Object obj, AdError2 adError2) {
        AdView adView = (AdView) obj;
        adError2.getClass();
        FullscreenAdContainer fullscreenContainer = (FullscreenAdContainer) target;
        // Load failure uses the same guard with setLoaded(false), so the failure is posted only
        // when that change is applied.
        if (!fullscreenContainer.state.setLoaded(false)) {
            return;
        }
        Scheduler.post(new ErrorNotifier(fullscreenContainer, adError2, 1));
    }

    @Override
    public void onAdFinished(Object obj) {
        AdView adView = (AdView) obj;
        FullscreenAdContainer fullscreenContainer = (FullscreenAdContainer) target;
        // The state-change notification is posted only when setFinished reports that it applied.
        if (!fullscreenContainer.state.setFinished()) {
            return;
        }
        Scheduler.post(new StateChangeNotifier(fullscreenContainer));
    }

    @Override
    public void onAdResumed(Object obj) {
        AdView adView = (AdView) obj;
        FullscreenAdContainer fullscreenContainer = (FullscreenAdContainer) target;
        // Resume and pause share one pattern: setPaused returns whether the change applied, and
        // only then is a state change posted.
        if (!fullscreenContainer.state.setPaused(false)) {
            return;
        }
        Scheduler.post(new StateChangeNotifier(fullscreenContainer));
    }

    @Override
    public void onAdPaused(Object obj) {
        AdView adView = (AdView) obj;
        FullscreenAdContainer fullscreenContainer = (FullscreenAdContainer) target;
        if (!fullscreenContainer.state.setPaused(true)) {
            return;
        }
        Scheduler.post(new StateChangeNotifier(fullscreenContainer));
    }

    @Override
    public void onAdShown(Object obj) {
        AdView adView = (AdView) obj;
        FullscreenAdContainer fullscreenContainer = (FullscreenAdContainer) target;
        // The controller is told first; then a paused state is cleared with its own notification,
        // and the shown event is dispatched and posted only on the first show.
        fullscreenContainer.controller.onAdShown();
        AdState state = fullscreenContainer.state;
        if (state.setPaused(false)) {
            Scheduler.post(new StateChangeNotifier(fullscreenContainer));
        }
        boolean compareAndSet = state.shown.compareAndSet(false, true);
        if (compareAndSet) {
            state.dispatch(12);
        }
        if (!compareAndSet) {
            return;
        }
        Scheduler.post(new EventNotifier(fullscreenContainer, 0));
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        BrokenCreativeDetector detectorCreative = (BrokenCreativeDetector) target;
        CopyOnWriteArrayList<DetectionTask> copy = detectorCreative.runningTasks;
        AtomicBoolean detectedValue = detectorCreative.finished;
        if (detectedValue.get()) {
            try {
                bitmap.recycle();
            } catch (Throwable unused) {
            }
            return;
        }
        double value = detectorCreative.scaleFactor;
        Bitmap scaledBMP;
        // A factor above 1 divides both sides, for example 1080x1920 with 2.0 becomes 540x960; if
        // scaling throws, the original bitmap is used unscaled.
        if (value > 1.0d) {
            scaledBMP = null;
            try {
                scaledBMP = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / value), (int) (bitmap.getHeight() / value), true);
            } catch (Throwable unused2) {
            }
            if (scaledBMP == null) {
                scaledBMP = bitmap;
            }
        } else {
            scaledBMP = bitmap;
        }
        // When a smaller copy was made, the original is no longer needed and is recycled to free
        // its memory.
        if (!scaledBMP.equals(bitmap)) {
            try {
                bitmap.recycle();
            } catch (Throwable unused3) {
            }
        }
        // finished is read again after scaling because detection may have ended while the bitmap
        // was being resized.
        if (detectedValue.get()) {
            try {
                bitmap.recycle();
            } catch (Throwable unused4) {
            }
            return;
        }
        ArrayList algorithms = detectorCreative.algorithms;
        // The task list is pre-sized from IterableUtils.sizeOrDefault with 10 as the fallback
        // size.
        ArrayList modLayerSnrs = new ArrayList(IterableUtils.sizeOrDefault(algorithms, 10));
        Iterator it = algorithms.iterator();
        while (it.hasNext()) {
            DetectionAlgorithm algorithmRandom = (DetectionAlgorithm) it.next();
            modLayerSnrs.add(new DetectionTask(algorithmRandom, scaledBMP, new DetectionTaskCallback(detectorCreative)));
        }
        // Every task is registered in runningTasks before any is executed, so the list cannot
        // become empty while tasks are still being started.
        copy.addAll(modLayerSnrs);
        Iterator it2 = modLayerSnrs.iterator();
        while (it2.hasNext()) {
            DetectionTask task = (DetectionTask) it2.next();
            // A task the executor refuses is unregistered; if that leaves no running tasks and
            // detection has not finished, the current result is delivered so the callback still
            // fires when nothing could run.
            if (!detectorCreative.taskExecutor.execute(task)) {
                copy.remove(task);
                if (!copy.isEmpty() || detectedValue.get()) {
                    continue;
                }
                detectorCreative.resultCallback.invoke(detectorCreative.result);
            }
        }
    }

    @Override
    public void onClickVerified(Result result) {
        NativeAdImpl nativeAd = (NativeAdImpl) target;
        if (result.success) {
            nativeAd.getAdProcessCallback().processClickVerified(result.data, null);
        }
        NativeAdImpl.onClickProcessed(nativeAd);
    }

    @Override
    public void e(c1 source) {
        r sourceCasted = (r) source;
        l mediaPeriod = (l) target;
        mediaPeriod.s.e(mediaPeriod);
    }

    public void k(int first, long unsignedQuantity) throws g0 {
        // Handles an unsigned integer element: id selects the field, most track-level ids call
        // c(first) before writing into x, and the version and algorithm ids throw g0 when the
        // value is not the one accepted.
        io.bidmachine.media3.extractor.mkv.c _instance = (io.bidmachine.media3.extractor.mkv.c) target;
        switch (first) {
            case 131:
                _instance.c(first);
                // Narrowing casts keep the low 32 bits, so a value above Integer.MAX_VALUE becomes
                // negative.
                _instance.x.e = (int) unsignedQuantity;
                break;
            case 136:
                _instance.c(first);
                // Boolean flags are true only for a value of exactly 1; any other value stores
                // false.
                _instance.x.X = unsignedQuantity == 1;
                break;
            case 155:
                _instance.L = _instance.k(unsignedQuantity);
                break;
            case 159:
                _instance.c(first);
                _instance.x.Q = (int) unsignedQuantity;
                break;
            case 176:
                _instance.c(first);
                _instance.x.n = (int) unsignedQuantity;
                break;
            case 179:
                _instance.a(first);
                _instance.F.a(_instance.k(unsignedQuantity));
                break;
            case 186:
                _instance.c(first);
                _instance.x.o = (int) unsignedQuantity;
                break;
            case 215:
                _instance.c(first);
                _instance.x.d = (int) unsignedQuantity;
                break;
            case 231:
                _instance.E = _instance.k(unsignedQuantity);
                break;
            case 238:
                _instance.S = (int) unsignedQuantity;
                break;
            case 241:
                // H latches after the first 241 element, so later ones in the same scope are
                // ignored until H is cleared.
                if (!_instance.H) {
                    _instance.a(first);
                    _instance.G.a(unsignedQuantity);
                    _instance.H = true;
                    break;
                }
                break;
            case 251:
                _instance.T = true;
                break;
            case 16871:
                _instance.c(first);
                _instance.x.h = (int) unsignedQuantity;
                break;
            case 16980:
                // Each check below accepts one value or a small range and throws g0 with the
                // element name and the rejected value otherwise; for example DocTypeReadVersion
                // accepts 1 or 2 and rejects 3.
                if (unsignedQuantity != 3) {
                    throw g0.a(null, "ContentCompAlgo " + unsignedQuantity + " not supported");
                }
                break;
            case 17029:
                if (unsignedQuantity < 1 || unsignedQuantity > 2) {
                    throw g0.a(null, "DocTypeReadVersion " + unsignedQuantity + " not supported");
                }
                break;
            case 17143:
                if (unsignedQuantity != 1) {
                    throw g0.a(null, "EBMLReadVersion " + unsignedQuantity + " not supported");
                }
                break;
            case 18401:
                if (unsignedQuantity != 5) {
                    throw g0.a(null, "ContentEncAlgo " + unsignedQuantity + " not supported");
                }
                break;
            case 18408:
                if(unsignedQuantity != 1) {
                    throw g0.a(null, "AESSettingsCipherMode " + unsignedQuantity + " not supported");
                }
                break;
            case 20529:
                if (unsignedQuantity != 0) {
                    throw g0.a(null, "ContentEncodingOrder " + unsignedQuantity + " not supported");
                }
                break;
            case 20530:
                if (unsignedQuantity != 1) {
                    throw g0.a(null, "ContentEncodingScope " + unsignedQuantity + " not supported");
                }
                break;
            case 21420:
                // A becomes the value shifted by s.
                _instance.A = unsignedQuantity + _instance.s;
                break;
            case 21432:
                int stereoMode = (int) unsignedQuantity;
                _instance.c(first);
                // Stereo values map as 0 to 0, 1 to 2, 3 to 1 and 15 to 3; any other value leaves
                // y unchanged.
                switch (stereoMode) {
                    case 0:
                        _instance.x.y = 0;
                        break;
                    case 1:
                        _instance.x.y = 2;
                        break;
                    case 3:
                        _instance.x.y = 1;
                        break;
                    case 15:
                        _instance.x.y = 3;
                        break;
                    default:
                        break;
                }
                break;
            case 21680:
                _instance.c(first);
                _instance.x.q = (int) unsignedQuantity;
                break;
            case 21682:
                _instance.c(first);
                _instance.x.s = (int) unsignedQuantity;
                break;
            case 21690:
                _instance.c(first);
                _instance.x.r = (int) unsignedQuantity;
                break;
            case 21930:
                _instance.c(first);
                _instance.x.W = unsignedQuantity == 1;
                break;
            case 21938:
                _instance.c(first);
                io.bidmachine.media3.extractor.mkv.b track = _instance.x;
                track.z = true;
                track.p = (int) unsignedQuantity;
                break;
            case 21945:
                _instance.c(first);
                switch ((int) unsignedQuantity) {
                    // Only 1 and 2 are mapped, swapped to 2 and 1; other values leave C as it was.
                    case 1:
                        _instance.x.C = 2;
                        break;
                    case 2:
                        _instance.x.C = 1;
                        break;
                }
                break;
            case 21946:
                _instance.c(first);
                // The helper returns -1 for values it does not map, and in that case B keeps its
                // earlier value.
                int colorSpace = io.bidmachine.media3.common.f.g((int) unsignedQuantity);
                if(colorSpace != -1) {
                    _instance.x.B = colorSpace;
                }
                break;
            case 21947:
                _instance.c(first);
                _instance.x.z = true;
                // z is set even when the range value is not mapped and A stays unchanged.
                int colorRange = io.bidmachine.media3.common.f.f((int) unsignedQuantity);
                if (colorRange != -1) {
                    _instance.x.A = colorRange;
                }
                break;
            case 21948:
                _instance.c(first);
                _instance.x.D = (int)unsignedQuantity;
                break;
            case 21949:
                _instance.c(first);
                _instance.x.E = (int)unsignedQuantity;
                break;
            case 21998:
                _instance.c(first);
                _instance.x.g = (int) unsignedQuantity;
                break;
            case 22186:
                _instance.c(first);
                _instance.x.T = unsignedQuantity;
                break;
            case 22203:
                _instance.c(first);
                _instance.x.U = unsignedQuantity;
                break;
            case 25188:
                _instance.c(first);
                _instance.x.R = (int)unsignedQuantity;
                break;
            case 30114:
                _instance.U = unsignedQuantity;
                break;
            case 30321:
                _instance.c(first);
                // Only values 0 to 3 are copied into t; larger values leave t unchanged.
                switch ((int) unsignedQuantity) {
                    case 0:
                        _instance.x.t = 0;
                        break;
                    case 1:
                        _instance.x.t = 1;
                        break;
                    case 2:
                        _instance.x.t = 2;
                        break;
                    case 3:
                        _instance.x.t = 3;
                        break;
                }
                break;
            case 2352003:
                _instance.c(first);
                _instance.x.f = (int) unsignedQuantity;
                break;
            case 2807729:
                _instance.t_2 = unsignedQuantity;
                break;
        }
    }

    public void g(int first, int dim, io.bidmachine.media3.extractor.m input) throws g0 {
        // Handles a binary element of dim bytes: ids 161 and 163 are read as blocks through the
        // state J, 165 is additional data, a few ids copy payloads into the current track, and any
        // other id throws g0.
        io.bidmachine.media3.extractor.mkv.c temp = (io.bidmachine.media3.extractor.mkv.c) target;
        io.bidmachine.media3.extractor.mkv.d varintReader = temp.b_3;
        SparseArray tracks = temp.c;
        io.bidmachine.media3.common.util.r seekIdBuffer = temp.k;
        io.bidmachine.media3.common.util.r scratch = temp.i;
        if ((first == 161 || first == 163)) {
            // J is 0 at the start of a block: the track number is read as a varint of up to 8
            // bytes, Q records how many bytes it took, and L is reset to Long.MIN_VALUE + 1.
            if (temp.J == 0) {
                temp.P = (int) varintReader.b(input, false, true, 8);
                temp.Q = varintReader.c;
                temp.L = -9223372036854775807L;
                temp.J = 1;
                scratch.C(0);
            }
            io.bidmachine.media3.extractor.mkv.b track = (io.bidmachine.media3.extractor.mkv.b) tracks.get(temp.P);
            // Blocks for track numbers not in the tracks array are skipped past the varint and J
            // returns to 0.
            if (track == null) {
                input.skipFully(dim - temp.Q);
                temp.J = 0;
                return;
            }
            track.Z.getClass();
            if (temp.J == 1) {
                temp.i(input, 3);
                // Bits 1 and 2 of the flags byte pick the lacing mode, from 0 to 3.
                int lacing = (scratch.a_3[2] & 6) >> 1;
                if (lacing == 0) {
                    temp.N = 1;
                    // O grows to at least double its old length, for example a length of 4 needing
                    // 9 entries becomes max(8, 9) = 9, so repeated blocks rarely reallocate.
                    temp.O = temp.O == null ? new int[1] : temp.O.length < 1 ? new int[Math.max(temp.O.length * 2, 1)] : temp.O;
                    temp.O[0] = (dim - temp.Q) - 3;
                } else {
                    temp.i(input, 4);
                    // The lace count byte stores frames minus one, so 0x02 means 3 frames.
                    temp.N = (scratch.a_3[3] & 255) + 1;
                    temp.O = temp.O == null ? new int[temp.N] : temp.O.length < temp.N ? new int[Math.max(temp.O.length * 2, temp.N)] : temp.O;
                    if (lacing == 2) {
                        // Equal lacing splits the bytes after the 4-byte header evenly, for
                        // example 300 bytes and 3 frames give 100 each.
                        Arrays.fill(temp.O, 0, temp.N, ((dim - temp.Q) - 4) / temp.N);
                    } else if (lacing == 1) {
                        int headerSize = 4;
                        int totalSize = 0;
                        // Each size is a run of bytes added together until one is below 255, for
                        // example 255 then 10 gives 265; headerSize grows with every byte read.
                        for (int index = 0; index < temp.N - 1; index++) {
                            temp.O[index] = 0;
                            int laceByte;
                            do {
                                headerSize++;
                                temp.i(input, headerSize);
                                laceByte = scratch.a_3[headerSize - 1] & 255;
                                int[] sizes = temp.O;
                                sizes[index] = sizes[index] + laceByte;
                            } while (laceByte == 255);
                            totalSize += temp.O[index];
                        }
                        // The last frame gets what remains of the payload after the header and the
                        // earlier frames.
                        temp.O[temp.N - 1] = ((dim - temp.Q) - headerSize) - totalSize;
                    } else {
                        if (lacing != 3) {
                            throw g0.a(null, "Unexpected lacing value: " + lacing);
                        }
                        int headerSize = 4;
                        int totalSize = 0;
                        int index = 0;
                        // Each size is a varint whose first set bit gives its length; a zero first
                        // byte has no length marker and is rejected.
                        while (index < temp.N - 1) {
                            temp.O[index] = 0;
                            headerSize++;
                            temp.i(input, headerSize);
                            if (scratch.a_3[headerSize - 1] == 0) {
                                throw g0.a(null, "No valid varint length mask found");
                            }
                            long readValue = 0L;
                            int end = headerSize;
                            // length counts the extra bytes, so a first byte of 0x8A has length 0
                            // and value 0x0A = 10.
                            for (int length = 0; length < 8; length++) {
                                int mask = 1 << (7 - length);
                                if ((scratch.a_3[headerSize - 1] & mask) != 0) {
                                    end = headerSize + length;
                                    temp.i(input, end);
                                    readValue = scratch.a_3[headerSize - 1] & 255 & (~mask);
                                    for (int pos = headerSize; pos < end; pos++) {
                                        readValue = (readValue << 8) | (scratch.a_3[pos] & 255);
                                    }
                                    if (index > 0) {
                                        // Sizes after the first are signed differences: the bias
                                        // (1 << (7*length + 6)) - 1 is subtracted, so 0xBF gives
                                        // 63 - 63 = 0 and the frame size equals the previous one.
                                        readValue -= (1L << ((length * 7) + 6)) - 1L;
                                    }
                                    break;
                                }
                            }
                            // Values outside the int range are rejected before the narrowing cast.
                            if (readValue < -2147483648L || readValue > 2147483647L) {
                                throw g0.a(null, "EBML lacing sample size out of range.");
                            }
                            int laceSize = (int) readValue;
                            temp.O[index] = index == 0 ? laceSize : temp.O[index - 1] + laceSize;
                            totalSize += temp.O[index];
                            headerSize = end;
                            index++;
                        }
                        temp.O[temp.N - 1] = ((dim - temp.Q) - headerSize) - totalSize;
                    }
                }
                byte[] header = scratch.a_3;
                // Bytes 0 and 1 form a signed 16-bit relative time, because header[0] is
                // sign-extended before the shift, so 0xFF 0xFE gives -2; it passes through k and
                // is added to E.
                temp.K = temp.E + temp.k(((header[1] & 255) | (header[0] << 8)));
                // R is 1 when a 163 block has bit 0x80 of the flags byte set, or when the track's
                // e equals 2.
                temp.R = ((first == 163) && (scratch.a_3[2] & 128) == 128) || track.e == 2 ? 1 : 0;
                temp.J = 2;
                temp.M = 0;
            }
            // For 163 every frame is written now, each timed K + M*f/1000, for example f = 20000
            // and M = 2 add 40 to K, and J returns to 0 for the next block.
            if (first == 163) {
                while (temp.M < temp.N) {
                    int sampleSize = temp.l(input, track, temp.O[temp.M], false);
                    temp.g(track, temp.K + ((temp.M * track.f) / 1000), temp.R, sampleSize, 0);
                    temp.M++;
                }
                temp.J = 0;
                return;
            }
            // For 161 each O entry is replaced by l's return and J is left at 2, which the 165
            // branch below requires.
            while (temp.M < temp.N) {
                temp.O[temp.M] = temp.l(input, track, temp.O[temp.M], true);
                temp.M++;
            }
            return;
        }
        if (first != 165) {
            switch (first) {
                case 16877:
                    temp.c(first);
                    int codecPrivateId = temp.x.h;
                    // The codec private payload is kept only when x.h equals one of the two
                    // accepted constants; otherwise the bytes are skipped.
                    if (codecPrivateId != 1685485123 && codecPrivateId != 1685480259) {
                        input.skipFully(dim);
                        return;
                    }
                    temp.x.P = new byte[dim];
                    input.readFully(temp.x.P, 0, dim);
                    return;
                case 16981:
                    temp.c(first);
                    temp.x.j = new byte[dim];
                    input.readFully(temp.x.j, 0, dim);
                    return;
                case 18402:
                    byte[] keyBytes = new byte[dim];
                    input.readFully(keyBytes, 0, dim);
                    temp.c(first);
                    temp.x.k = new b0(1, keyBytes, 0, 0);
                    return;
                case 21419:
                    // The id is read right-aligned into a zeroed 4-byte buffer, for example dim 2
                    // fills bytes 2 and 3 and leaves 0 and 1 zero, before the value is read from
                    // position 0.
                    Arrays.fill(seekIdBuffer.a_3, (byte) 0);
                    input.readFully(seekIdBuffer.a_3, 4 - dim, dim);
                    seekIdBuffer.F(0);
                    temp.z_2 = (int) seekIdBuffer.v();
                    return;
                case 25506:
                    temp.c(first);
                    temp.x.l = new byte[dim];
                    input.readFully(temp.x.l, 0, dim);
                    return;
                case 30322:
                    temp.c(first);
                    temp.x.x = new byte[dim];
                    input.readFully(temp.x.x, 0, dim);
                    return;
                default:
                    throw g0.a(null, "Unexpected id: " + first);
            }
        } else if (temp.J == 2) {
            // Additional data is copied into p only when S is 4 and the track's codec is V_VP9;
            // otherwise it is skipped.
            io.bidmachine.media3.extractor.mkv.b track = (io.bidmachine.media3.extractor.mkv.b) tracks.get(temp.P);
            if (temp.S == 4 && "V_VP9".equals(track.c)) {
                temp.p.C(dim);
                input.readFully(temp.p.a_3, 0, dim);
            } else {
                input.skipFully(dim);
            }
        }
    }

    public void m() {
        // Counts down pending sources in t; only the call that brings it to zero or below builds
        // the combined track groups and reports through s.a.
        l mediaPeriod = (l) target;
        mediaPeriod.t--;
        if (mediaPeriod.t > 0) {
            return;
        }
        // The first pass sums every group count so the array can be sized exactly; the second pass
        // copies groups in period order, for example counts 2 and 3 fill indexes 0-1 then 2-4.
        int totalPeriodTracks = 0;
        for (r period : mediaPeriod.v) {
            period.k();
            totalPeriodTracks += period.K.a_3;
        }
        int trackGroupIndex = 0;
        s0[] trackGroups = new s0[totalPeriodTracks];
        for (r period : mediaPeriod.v) {
            period.k();
            int periodGroups = period.K.a_3;
            for (int j = 0; j < periodGroups; j++) {
                period.k();
                trackGroups[trackGroupIndex++] = period.K.a(j);
            }
        }
        mediaPeriod.u = new h1(trackGroups);
        mediaPeriod.s.a(mediaPeriod);
    }

    public String h(io.bidmachine.media3.common.p format) {
        // Builds a label from the language display name and role tags, falling back to format.b
        // and then to an empty string.
        String language = format.d;
        String regionalizedName = "";
        // An empty language or the tag "und" yields no language part.
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            Locale languageLocale = Locale.forLanguageTag(language);
            // From SDK 24 the DISPLAY locale category is used; older levels use the plain default
            // locale.
            Locale displayLocale = z.a_3 >= 24 ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault();
            regionalizedName = languageLocale.getDisplayName(displayLocale);
            if(!TextUtils.isEmpty(regionalizedName)) {
                try {
                    // Only the first code point is upper-cased in the display locale, for example
                    // "français" becomes "Français"; an empty name is left as it is.
                    int index = regionalizedName.offsetByCodePoints(0, 1);
                    regionalizedName = regionalizedName.substring(0, index).toUpperCase(displayLocale) + regionalizedName.substring(index);
                } catch (IndexOutOfBoundsException e) {
                }
            }
        }
        String joinedName = l(regionalizedName, i(format));
        return TextUtils.isEmpty(joinedName) ? TextUtils.isEmpty(format.b) ? "" : format.b : joinedName;
    }

    public String i(io.bidmachine.media3.common.p format) {
        Resources resources = (Resources) target;
        // Each role flag bit (2, 4, 8) adds its resource string, joined in that order through l.
        String roleTag = (format.f_2 & 2) != 0 ? resources.getString(io.bidmachine.media3.ui.R$string.exo_track_role_alternate) : "";
        if ((format.f_2 & 4) != 0) {
            roleTag = l(roleTag, resources.getString(io.bidmachine.media3.ui.R$string.exo_track_role_supplementary));
        }
        if ((format.f_2 & 8) != 0) {
            roleTag = l(roleTag, resources.getString(io.bidmachine.media3.ui.R$string.exo_track_role_commentary));
        }
        // The mask 1088 covers bits 64 and 1024; either one adds the closed captions label.
        return (format.f_2 & 1088) != 0 ? l(roleTag, resources.getString(io.bidmachine.media3.ui.R$string.exo_track_role_closed_captions)) : roleTag;
    }

    public String j(io.bidmachine.media3.common.p format) {
        // Builds a track label from a guessed track type, resolution or channel layout, bitrate
        // and roles, falling back to an unknown label when every part is empty.
        String trackName;
        Resources resources = (Resources) target;
        String sampleMimetype = format.n;
        int bitrate = format.j;
        int sampleChannelCount = format.D;
        int sampleHeight = format.v;
        int sampleWidth = format.u;
        String sampleCodec = format.k;
        int trackType = f0.i(sampleMimetype);
        // When the MIME type gives no type, the codec string is tried for type 2 and then type 1,
        // and dimensions and channel data decide the rest.
        if (trackType == -1) {
            if (f0.j(sampleCodec) != null) {
                trackType = 2;
            } else {
                if (f0.b(sampleCodec) != null) {
                    trackType = 1;
                } else {
                    // A known width or height gives type 2; otherwise a known channel count or E
                    // gives type 1, and with neither the type stays -1.
                    trackType = (sampleWidth == -1 && sampleHeight == -1) ? (sampleChannelCount == -1 && format.E == -1) ? -1 : 1 : 2;
                }
            }
        }
        // Bitrate is passed in megabits per second, for example 1500000 becomes 1.5; -1 leaves it
        // out.
        String bitrateString = bitrate == -1 ? "" : resources.getString(io.bidmachine.media3.ui.R$string.exo_track_bitrate, bitrate / 1000000.0f);
        if (trackType == 2) {
            trackName = l(i(format),
                    (sampleWidth == -1 || sampleHeight == -1) ? "" : resources.getString(io.bidmachine.media3.ui.R$string.exo_track_resolution, sampleWidth, sampleHeight),
                    bitrateString);
        } else if (trackType == 1) {
            // Channel counts map as 1 mono, 2 stereo, 6 or 7 to 5.1, 8 to 7.1, and any other count
            // of 1 or more to surround; below 1 adds nothing.
            trackName = l(h(format),
                    (sampleChannelCount == -1 || sampleChannelCount < 1) ? "" : sampleChannelCount != 1 ? (sampleChannelCount != 2 ? (sampleChannelCount == 6 || sampleChannelCount == 7 ? resources.getString(io.bidmachine.media3.ui.R$string.exo_track_surround_5_point_1) : sampleChannelCount != 8 ? resources.getString(io.bidmachine.media3.ui.R$string.exo_track_surround) : resources.getString(io.bidmachine.media3.ui.R$string.exo_track_surround_7_point_1)) : resources.getString(io.bidmachine.media3.ui.R$string.exo_track_stereo)) : resources.getString(io.bidmachine.media3.ui.R$string.exo_track_mono),
                    bitrateString);
        } else {
            trackName = h(format);
        }
        // When every part was empty, a blank language gives the plain unknown label and any other
        // language fills the unknown-name template.
        if (trackName.length() != 0) {
            return trackName;
        }
        String language = format.d;
        return (language == null || language.trim().isEmpty()) ? resources.getString(io.bidmachine.media3.ui.R$string.exo_track_unknown) : resources.getString(io.bidmachine.media3.ui.R$string.exo_track_unknown_name, language);
    }

    public String l(String... items) {
        // Joins the non-empty items in order: the first becomes the text, and each later one is
        // combined with it through the exo_item_list format, so "English" and "Stereo" give that
        // format applied to both.
        String text = "";
        for(String value:items) {
            if (value.length() > 0) {
                if(TextUtils.isEmpty(text)) {
                    text = value;
                } else {
                    text = ((Resources) target).getString(io.bidmachine.media3.ui.R$string.exo_item_list, new Object[]{text, value});
                }
            }
        }
        return text;
    }

    public int n(io.bidmachine.media3.common.p format) {
        // Non-image MIME types pass 0 as the first argument to exoplayer c.c; image types pass 4
        // when supported on this SDK level and 1 otherwise.
        String sampleMimetype = format.n;
        if (sampleMimetype != null && f0.m(sampleMimetype)) {
            String mimeType = format.n;
            int sdkInt = z.a_3;
            boolean unsupported = true;
            switch (mimeType) {
                case "image/avif":
                    // AVIF needs SDK 34, HEIC and HEIF need SDK 26, and JPEG, BMP, PNG and WebP
                    // are accepted at any level; any other image type stays unsupported.
                    if (sdkInt >= 34) {
                        unsupported = false;
                    }
                    break;
                case "image/heic":
                case "image/heif":
                    if (sdkInt >= 26) {
                        unsupported = false;
                    }
                    break;
                case "image/jpeg":
                case "image/bmp":
                case "image/png":
                case "image/webp":
                    return io.bidmachine.media3.exoplayer.c.c(4, 0, 0, 0);
                default:
                    break;
            }
            return !unsupported ? io.bidmachine.media3.exoplayer.c.c(4, 0, 0, 0) : io.bidmachine.media3.exoplayer.c.c(1, 0, 0, 0);
        }
        return io.bidmachine.media3.exoplayer.c.c(0, 0, 0, 0);
    }
}
