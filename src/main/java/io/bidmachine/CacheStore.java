/*
 * Bundles many unrelated callbacks and helpers into one class whose three public Object fields,
 * host, delegate and state, change meaning with the constructor used. Depending on that choice
 * they hold a coroutine scope and per-view animator map for ad animations, listeners and
 * controllers for MRAID callbacks, tracking data for URL reporting, a file target for downloads,
 * media formats and track arrays for caption and extractor work, or a reader with a pushback queue
 * for line reading. Each method casts the fields to the types it needs, so calling a method on an
 * instance built for another role can fail with ClassCastException or NullPointerException. Some
 * methods chain: e must run before n, hasNextLine fills the lookahead that readLine2 consumes, and
 * trackEvent creates fresh instances that later receive onTrackResult.
 */
package io.bidmachine;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.net.Uri;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BaseInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;

import com.ralrero.protobuf.Struct;
import com.safedk.android.internal.partials.BidMachineFilesBridge;
import com.safedk.android.internal.partials.BidMachineNetworkBridge;

import io.bidmachine.ads.networks.mraid.ClickResultCallback;
import io.bidmachine.core.CoreUtils;
import io.bidmachine.core.ErrorLogger;
import io.bidmachine.core.ResultListener;
import io.bidmachine.iab.IabError;
import io.bidmachine.iab.mraid.MraidAdListener;
import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.iab.mraid.MraidContainerView;
import io.bidmachine.iab.mraid.MraidOrientationProperties;
import io.bidmachine.iab.mraid.MraidProcessor;
import io.bidmachine.iab.mraid.MraidProcessorListener;
import io.bidmachine.iab.mraid.MraidViewListener;
import io.bidmachine.iab.utils.ClickHandledListener;
import io.bidmachine.internal.AdCompletionNotifier;
import io.bidmachine.internal.NotifyTask;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.rendering.internal.AnimationCleanupListener;
import io.bidmachine.rendering.internal.AnimationEndListener;
import io.bidmachine.rendering.internal.AnimationJob;
import io.bidmachine.rendering.internal.RenderingDispatchers;
import io.bidmachine.rendering.internal.adform.AdForm;
import io.bidmachine.rendering.internal.adform.html.HtmlAdForm;
import io.bidmachine.rendering.internal.controller.AdController;
import io.bidmachine.rendering.internal.controller.ElementController;
import io.bidmachine.rendering.internal.controller.ExpandListener;
import io.bidmachine.rendering.internal.deeplinkprocessor.DeeplinkCallback;
import io.bidmachine.rendering.internal.deeplinkprocessor.DefaultDeeplinkProcessor;
import io.bidmachine.rendering.internal.deeplinkprocessor.StoreDeeplinkProcessor;
import io.bidmachine.rendering.internal.event.EventDispatcher;
import io.bidmachine.rendering.internal.meanbackground.MeanColor;
import io.bidmachine.rendering.model.DialogParams;
import io.bidmachine.rendering.model.ElementBounds;
import io.bidmachine.rendering.model.ElementParams;
import io.bidmachine.rendering.model.EventType;
import io.bidmachine.rendering.model.animation.effect.Effect;
import io.bidmachine.rendering.utils.UrlHandler;
import io.bidmachine.rendering.view.DialogHolder;
import io.bidmachine.tracking.TrackParams;
import io.bidmachine.tracking.TrackingData;
import io.bidmachine.tracking.TrackingEvents;
import io.bidmachine.tracking.TrackingEventsProvider;
import io.bidmachine.tracking.TrackingHandler;
import io.bidmachine.unified.UnifiedAdListener;
import io.bidmachine.util.RenderError;
import io.bidmachine.util.ResultDispatcher;
import io.bidmachine.util.UrlOpenResult;
import io.bidmachine.util.Utils;
import io.bidmachine.util.network.ResponseCallback;
import io.bidmachine.util.network.ResponseReader;
import io.bidmachine.utils.BrowserOpenCallback;
import io.bidmachine.utils.ErrorInfo;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import unnamed.AnimationSpec;
import unnamed.ArrayUtils;
import unnamed.CandidateList;
import unnamed.ContextCombiner;
import unnamed.CoroutineLauncher;
import unnamed.CoroutineTask;
import unnamed.DispatcherContext;
import unnamed.DurationUtils;
import unnamed.FinishListener;
import unnamed.Internal;
import unnamed.IterationErrors;
import unnamed.JobFactory;
import unnamed.LazyHolder;
import unnamed.ListBuilder;
import unnamed.ListFactory;
import unnamed.ListSnapshots;
import unnamed.ListTransforms;
import unnamed.NoArgFunction;
import unnamed.ObjectsUtil;
import unnamed.Scopes;
import unnamed.StreamUtils;
import unnamed.SuspendTaskLambda;
import unnamed.SwitchingCallback;
import unnamed.TaskScope;
import unnamed.TextJoiner;
import unnamed.TrackIds;
import unnamed.UrlResponse;
import unnamed.VisibilityAnimatorListener;

/**
 * Implements every listed interface at once; which callbacks make sense for a given instance
 * depends entirely on what its constructor stored in the three fields, because no callback checks
 * the stored types before casting them.
 */
public final class CacheStore implements
        MraidViewListener,
        ResultListener,
        TrackingHandler,
        io.bidmachine.media3.extractor.text.d,
        io.bidmachine.media3.extractor.ts.v,
        MraidProcessorListener,
        ResponseCallback,
        ResponseReader {
    /**
     * Role-dependent slots with no fixed type; each constructor fills them for one role and each
     * method reads them under its own cast. They are public, so code outside this class can
     * replace them between calls.
     */
    public Object host;
    public Object delegate;
    public Object state;

    /**
     * Only 16 selects the animation role: host gets the rendering dispatcher, delegate a scope
     * combining a supervisor job with that dispatcher, and state a map from views to their running
     * AnimatorSet. The WeakHashMap holds its view keys weakly, and the synchronized wrapper guards
     * each single map call.
     */
    public CacheStore(int type) {
        switch (type) {
            case 16: {
                RenderingDispatchers dispatchers = RenderingDispatchers.INSTANCE;
                DispatcherContext dispatcher = (DispatcherContext) dispatchers.dispatcher.getValue();
                host = dispatcher;
                delegate = Scopes.create(ContextCombiner.plus(JobFactory.supervisorJob(), dispatcher));
                Map animators = Collections.synchronizedMap(new WeakHashMap<>());
                state = animators;
                return;
            }
            default: {
                // Every type other than 16 lands here, leaving state null; host becomes the empty
                // set that releaseCodec removes codecs from, so releaseCodec only reaches a
                // controller once state is assigned elsewhere.
                io.bidmachine.media3.exoplayer.mediacodec.h handler = io.bidmachine.media3.exoplayer.mediacodec.h.c;
                host = new HashSet<>();
                delegate = handler;
                return;
            }
        }
    }

    /**
     * Leaves all three fields null; every method that reads a field sees null until the fields are
     * assigned from outside.
     */
    public CacheStore() {}

    public CacheStore(ElementParams coreId, ElementBounds bounds, List assets) {
        // Acts as a null check: a null asset list throws NullPointerException here, before any
        // field is assigned.
        assets.getClass();
        this.host = coreId;
        this.delegate = bounds;
        this.state = assets;
    }

    /**
     * The delegate array starts with one empty slot per caption format and is filled index for
     * index by createTracks, so its length always matches the list size given here.
     */
    public CacheStore(List closedCaptionFormats) {
        this.host = closedCaptionFormats;
        this.delegate = new io.bidmachine.media3.extractor.c0[closedCaptionFormats.size()];
        this.state = new LazyHolder(new SwitchingCallback(this, 22));
    }

    /**
     * Builds the format held in host from the fixed container type "video/mp2t" plus the given
     * sample MIME type; e passes this value to the track it creates, and n compares against it and
     * may replace it.
     */
    public CacheStore(String mimeType) {
        io.bidmachine.media3.common.o builder = new io.bidmachine.media3.common.o();
        builder.l = io.bidmachine.media3.common.f0.p("video/mp2t");
        builder.m = io.bidmachine.media3.common.f0.p(mimeType);
        this.host = new io.bidmachine.media3.common.p(builder);
    }

    /**
     * trackEvent builds per-request callbacks through this constructor; onTrackResult then reads
     * host as the list of TrackingError URLs, delegate as the TrackingData and state as the
     * TrackEventType.
     */
    public CacheStore(ArrayList variants, Object creativeConfig, Serializable requestParams) {
        this.host = variants;
        this.delegate = creativeConfig;
        this.state = requestParams;
    }

    /**
     * Lines queued in delegate are served before any new line is read from the reader in host;
     * state stays null until hasNextLine stores a lookahead line.
     */
    public CacheStore(ArrayDeque pendingLines, BufferedReader reader) {
        this.delegate = pendingLines;
        this.host = reader;
    }

    /**
     * Requires an instance from the type-16 constructor, since state must be the
     * view-to-AnimatorSet map that the cleanup listener also receives.
     */
    public static final void startAnimation(CacheStore cacheStore, View view, AnimationSpec animation, ArrayList effects,
            List animators, FinishListener onFinish) {
        Map map = (Map) cacheStore.state;
        AnimatorSet set = new AnimatorSet();
        BaseInterpolator interpolator;
        // Interpolation codes 6, 7 and 8 pick accelerate, accelerate-decelerate and decelerate
        // curves; every other code, including unknown ones, falls back to linear.
        switch (((io.bidmachine.media3.extractor.text.j) animation.interpolation).c) {
            case 6:
                interpolator = new AccelerateInterpolator();
                break;
            case 7:
                interpolator = new AccelerateDecelerateInterpolator();
                break;
            case 8:
                interpolator = new DecelerateInterpolator();
                break;
            default:
                interpolator = new LinearInterpolator();
                break;
        }
        set.setInterpolator(interpolator);
        set.setDuration(DurationUtils.toMillis(animation.duration));
        // The visibility listener is attached only when every effect hides the view
        boolean allEffectsHide = true;
        for (int i = 0; i < effects.size(); i++) {
            if (!((Effect) effects.get(i)).hidesView()) {
                allEffectsHide = false;
                break;
            }
        }
        if (allEffectsHide) {
            set.addListener(new VisibilityAnimatorListener(view));
        }
        // All animators run at once under the shared interpolator and duration set above, rather
        // than one after another.
        set.playTogether(animators);
        set.addListener(new AnimationCleanupListener(view, map));
        set.addListener(new AnimationEndListener(onFinish, view));
        // The set is stored before start, so the entry exists when the listeners fire; put
        // replaces any set already stored for this view without cancelling it.
        map.put(view, set);
        set.start();
    }

    @Override
    public void onShowFinished(MraidProcessor adProcessor, IabError cause) {
        ((MraidAdListener) (UnifiedAdListener) this.delegate).onExpired();
    }

    /**
     * url.getClass() throws on a null WebView; otherwise the expansion is always accepted,
     * whatever the properties or close flag.
     */
    @Override
    public boolean onExpandIntention(MraidAdView adView, WebView url, MraidOrientationProperties properties, boolean useCustomClose) {
        url.getClass();
        return true;
    }

    @Override
    public void onSuccess(Object body) {
        String jsonString = (String) body;
    }

    /**
     * A null view returns without launching anything. The task runs on the scope and dispatcher
     * from the type-16 constructor, so it is cancelled along with the other jobs when resetJobs
     * cancels that scope.
     */
    public void startDisplay(View adTemplate) {
        if (adTemplate == null) {
            return;
        }
        TaskScope scope = (TaskScope) this.delegate;
        DispatcherContext dispatcher = (DispatcherContext) this.host;
        CoroutineLauncher.launch(scope, dispatcher, null, new SuspendTaskLambda(this, adTemplate, null, 4), 2);
    }

    /**
     * With no effects there is nothing to animate, so the finish callback, when given, runs at
     * once on the calling thread and no job is launched. Otherwise the AnimationJob receives the
     * direction flags, the effects and this instance, and runs on the shared scope.
     */
    public void launchAnimationJob(View view, boolean visible, boolean reversed, MeanColor mean, NoArgFunction mz) {
        AnimationSpec animation = (AnimationSpec) mean.animation;
        ArrayList effects = (ArrayList) mean.effects;
        if (effects.isEmpty()) {
            if (mz != null) {
                mz.invoke();
            }
            return;
        }
        TaskScope scope = (TaskScope) this.delegate;
        DispatcherContext dispatcher = (DispatcherContext) this.host;
        CoroutineLauncher.launch(scope, dispatcher, null,
                new AnimationJob(reversed, effects, view, this, animation, visible, mz, null), 2);
    }

    /**
     * Cancelling the scope in delegate stops every job launched by startDisplay and
     * launchAnimationJob. The follow-up task is launched in a new scope built from the dispatcher
     * rather than in the scope just cancelled; delegate itself is not replaced.
     */
    public void resetJobs() {
        Scopes.cancel((TaskScope) this.delegate, null);
        CoroutineLauncher.launch(Scopes.create((DispatcherContext) this.host), null, null, new CoroutineTask(this, null, 11), 3);
    }

    /**
     * startDisplay runs first and is a no-op for a null view. When either the view or mean is
     * null, mz is invoked directly, so mz must be non-null on that path; otherwise the animation
     * launches with visible and reversed both false.
     */
    public void handleViewResult(View adTemplate, MeanColor mean, NoArgFunction mz) {
        startDisplay(adTemplate);
        if (adTemplate == null || mean == null) {
            mz.invoke();
        } else {
            launchAnimationJob(adTemplate, false, false, mean, mz);
        }
    }

    @Override
    public void onTrackResult(Object maybeError) {
        ErrorInfo error = (ErrorInfo) maybeError;
        if (error == null) {
            error = ErrorInfo.create("Failed to track URL");
        }
        StoreFactory.trackErrors((List) this.host, (TrackingData) this.delegate, ((TrackEventType) this.state).getActionValue(), error);
    }

    @Override
    public void onPageStarted(MraidAdView webView) {
    }

    @Override
    public void onAudioMuted(MraidAdView mraidView, boolean muted) {
        EventDispatcher dispatcher = (EventDispatcher) this.state;
        Boolean value = muted;
        List args = ListFactory.listOf(muted);
        dispatcher.dispatch(EventType.OnUseCustomClose, value, args);
    }

    @Override
    public void onExpanded(MraidAdView webView) {
        ElementController controller = (ElementController) this.delegate;
        HtmlAdForm adForm = (HtmlAdForm) this.host;
        controller.getClass();
        AdController adController = controller.adController;
        AnalyticsConfigMapper.log(adController.logTag, "AdElement (" + adForm + ") - onAdFormExpandLoadFailed", false);
        ExpandListener expandListener = adController.expandListener;
        if (expandListener != null) {
            expandListener.onExpandLoadFailed();
        }
    }

    @Override
    public void onPageCommit(MraidAdView webView) {
        ((EventDispatcher) this.state).dispatch(EventType.OnClose, null, null);
    }

    @Override
    public void onJsCommand(MraidAdView mraidView, String commandString) {
    }

    @Override
    public void onError(MraidAdView adView, IabError error) {
        ((ElementController) this.delegate).onElementFailed((HtmlAdForm) this.host, new RenderError(error.message));
    }

    @Override
    public void e(io.bidmachine.media3.common.util.x timestampAdjuster, io.bidmachine.media3.extractor.n extractorOutput, TrackIds idGenerator) {
        this.delegate = timestampAdjuster;
        idGenerator.generateNewId();
        idGenerator.checkInitialized();
        io.bidmachine.media3.extractor.c0 track = extractorOutput.track(idGenerator.trackId, 5);
        this.state = track;
        track.a((io.bidmachine.media3.common.p) this.host);
    }

    @Override
    public void showDialog(MraidProcessor adProcessor, DialogParams imageData) {
        WeakReference currentDialog = DialogHolder.currentDialog;
        MraidContainerView container = adProcessor.container;
        Context context;
        if (container == null) {
            context = null;
        } else {
            context = container.getActivityContext();
            if (context == null) {
                context = container.getContext();
            }
        }
        Context activityContext = CoreUtils.resolveContext(context == null ? (Context) this.host : context, null);
        activityContext.getClass();
        io.bidmachine.media3.common.audio.d.J(activityContext, imageData);
    }

    @Override
    public void onLoadFailed(MraidAdView mraidView, IabError error) {
        AdForm adForm = (HtmlAdForm) this.host;
        RenderError renderError = new RenderError(error.message);
        adForm.listener.onLoadFailed(adForm, renderError);
    }

    @Override
    public List getCues(long j) {
        List list = (List) this.host;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            long[] jArr = (long[]) this.delegate;
            int i2 = i * 2;
            if (jArr[i2] <= j && j < jArr[i2 + 1]) {
                io.bidmachine.media3.extractor.text.webvtt.c webvttCue = (io.bidmachine.media3.extractor.text.webvtt.c) list.get(i);
                io.bidmachine.media3.common.text.b cue = webvttCue.a;
                // Active cues whose e field equals -3.4028235E38f are held back for the sorted
                // pass below; all other active cues are returned unchanged and first.
                if (cue.e == -3.4028235E38f) {
                    arrayList2.add(webvttCue);
                } else {
                    arrayList.add(cue);
                }
            }
        }
        // After sorting, each held-back cue is rebuilt with e set to -1 minus its sorted position
        // and f set to 1, then appended. Example: three such cues get -1, -2 and -3 in sorted
        // order.
        Collections.sort(arrayList2, new MultiComparator(20));
        for (int i3 = 0; i3 < arrayList2.size(); i3++) {
            io.bidmachine.media3.extractor.text.webvtt.c webvttCue2 = (io.bidmachine.media3.extractor.text.webvtt.c) arrayList2.get(i3);
            io.bidmachine.media3.common.text.a aVar = webvttCue2.a.a();
            aVar.e = (-1) - i3;
            aVar.f = 1;
            arrayList.add(aVar.a());
        }
        return arrayList;
    }

    @Override
    public long getEventTime(int index) {
        long[] jArr = (long[]) this.state;
        io.bidmachine.media3.common.util.a.c(index >= 0);
        io.bidmachine.media3.common.util.a.c(index < jArr.length);
        return jArr[index];
    }

    @Override
    public int getEventTimeCount() {
        return ((long[]) this.state).length;
    }

    @Override
    public int getNextEventTimeIndex(long time) {
        long[] jArr = (long[]) this.state;
        int index = io.bidmachine.media3.common.util.z.a(jArr, time, false);
        if (index < jArr.length) {
            return index;
        }
        return -1;
    }

    @Override
    public void onDeeplinkClicked(MraidProcessor adProcessor, String url, ClickHandledListener onDeeplinkClickListener) {
        url.getClass();
        ((UnifiedAdListener) this.delegate).onAdClicked();
        Context context = (Context) this.host;
        ClickResultCallback resultCallback = new ClickResultCallback(onDeeplinkClickListener, 2);
        StoreDeeplinkProcessor processor = UrlHandler.storeProcessor;
        processor.getClass();
        processor.process(context, Utils.parseUri(url), resultCallback);
    }

    public void trackEvent(TrackingEventsProvider trackingEventsProvider, TrackEventType trackEvent, TrackingData trackingData,
            AdsType adType, ErrorInfo error, TrackParams trackParams) {
        io.bidmachine.media3.exoplayer.hls.c cVar = (io.bidmachine.media3.exoplayer.hls.c) this.host;
        trackEvent.getClass();

        // Event-configuration reporting runs only when there is no error or the error is marked
        // trackable; the URL requests below have their own checks.
        if (error == null || error.trackable) {
            long trackingDateTime = 0;
            long trackingTimeStamp = 0;
            if (trackingData != null) {
                trackingDateTime = trackingData.dateTime;
                trackingTimeStamp = trackingData.timestamp;
            } else {
                // Without tracking data both the date-time and the timestamp come from the same
                // current clock reading, so they are equal.
                trackingDateTime = System.currentTimeMillis();
                trackingTimeStamp = trackingDateTime;
            }
            boolean verifyJS = false;
            String jsonPayload = null;
            Double value = null;
            Struct struct = null;
            if (trackParams != null) {
                verifyJS = trackParams.verifyJs;
                jsonPayload = trackParams.payload;
                value = trackParams.value;
                Struct.Builder builder = trackParams.extras;
                if (builder != null) {
                    struct = builder.build();
                }
            }
            int actionValue = trackEvent.getActionValue();
            // The provider's own configuration is tried first; only when that call returns false
            // is the same event reported through the fallback configuration held by host.
            if (!io.bidmachine.media3.exoplayer.hls.c.o(trackingEventsProvider.getEventConfiguration(), actionValue, verifyJS,
                    trackingDateTime, trackingTimeStamp, adType, jsonPayload, value, struct, error)) {
                io.bidmachine.media3.exoplayer.hls.c.o((AdExtension.EventConfiguration) cVar.d, actionValue, verifyJS,
                        trackingDateTime, trackingTimeStamp, adType, jsonPayload, value, struct, error);
            }
        }

        // state must be a non-null StoreFactory, checked here, although only static StoreFactory
        // methods are called below.
        StoreFactory factory = (StoreFactory) this.state;
        factory.getClass();

        // With an error, only Error URLs are requested, and only when some exist and the error is
        // trackable; each URL is built with the error code and no track params, and a failed
        // request is reported to the TrackingError URLs. Both paths return, so the event's own
        // URLs are never sent when an error is given.
        if (error != null) {
            TrackEventType type = TrackEventType.Error;
            TrackingEvents objTrackingEvents = (TrackingEvents) trackingEventsProvider;
            ArrayList errorEvents = StoreFactory.collectUrls(objTrackingEvents, type);
            ArrayList trackingErrorEvents = StoreFactory.collectUrls(objTrackingEvents, TrackEventType.TrackingError);
            int actionValue2 = trackEvent.getActionValue();
            if (errorEvents != null && error.trackable) {
                ErrorLogger.log(new TrackErrorLogTask(actionValue2, error, 0));
                for (int i = 0; i < errorEvents.size(); i++) {
                    String eventVal = (String) errorEvents.get(i);
                    String errorEvent = StoreFactory.buildUrl(eventVal, trackingData, actionValue2, error.code, null);
                    StoreFactory.sendRequest(errorEvent, new TrackingErrorCallback(trackingErrorEvents, trackingData));
                }
                return;
            }
            return;

        }
        // Without an error, a null URL list for this event sends nothing and logs nothing. Each
        // URL is built with code -1 and the track params, and gets its own callback instance whose
        // onTrackResult reports failures to the TrackingError URLs.
        TrackingEvents trackingEvents = (TrackingEvents) trackingEventsProvider;
        ArrayList trackingEventsList = StoreFactory.collectUrls(trackingEvents, trackEvent);
        ArrayList errorEvents2 = StoreFactory.collectUrls(trackingEvents, TrackEventType.TrackingError);
        if (trackingEventsList == null) {
            return;
        }
        ErrorLogger.log(new LogTask(trackEvent, 3));
        for (int i = 0; i < trackingEventsList.size(); i++) {
            String trackingEvent = (String) trackingEventsList.get(i);
            String eventUrl = StoreFactory.buildUrl(trackingEvent, trackingData, trackEvent.getActionValue(), -1, trackParams);
            StoreFactory.sendRequest(eventUrl, new CacheStore(errorEvents2, trackingData, trackEvent));
        }
    }

    @Override
    public void onAdLoadFailed(MraidProcessor adProcessor, IabError error) {
        UnifiedAdListener listener = (UnifiedAdListener) this.delegate;
        ErrorInfo errorInfo = AnalyticsConfigMapper.toErrorInfo(error);
        MraidAdListener adListener = (MraidAdListener) listener;
        adListener.getClass();
        ((AdProcessCallback) adListener.callback).processLoadFail(errorInfo);
    }

    @Override
    public void onUserClick(MraidAdView webView, String uri, Point point) {
        uri.getClass();
        EventDispatcher dispatcher = (EventDispatcher) this.state;
        ArrayList arrayList = ArrayUtils.listOfNotNull(new Object[]{uri, point != null ? AnalyticsConfigMapper.toClickInfo(webView, point) : null});
        dispatcher.dispatch(EventType.OnNavigate, uri, arrayList);
    }

    @Override
    public void onOpen(MraidAdView mraidView, String url) {
        url.getClass();
        onUserClick(mraidView, url, null);
    }

    @Override
    public void onAdLoaded(MraidAdView webView, DialogParams imageData) {
    }

    @Override
    public void onPlayEvent(MraidProcessor adProcessor, String playUrl) {
    }

    @Override
    public void onPlayVideo(MraidAdView view, String videoUrl) {
        videoUrl.getClass();
        onUserClick(view, videoUrl, null);
    }

    @Override
    public void onLoaded(MraidAdView adView) {
        ElementController controller = (ElementController) this.delegate;
        HtmlAdForm adForm = (HtmlAdForm) this.host;
        controller.getClass();
        AdController adController = controller.adController;
        AnalyticsConfigMapper.log(adController.logTag, "AdElement (" + adForm + ") - onAdFormExpandLoadStart", false);
        ExpandListener expandListener = adController.expandListener;
        if (expandListener != null) {
            expandListener.onExpandLoadStart();
        }
    }

    @Override
    public void onClose(MraidAdView webView) {
        ((HtmlAdForm) this.host).onCloseRequested();
    }

    @Override
    public void onShowFailed(MraidProcessor adProcessor, IabError error) {
        UnifiedAdListener listener = (UnifiedAdListener) this.delegate;
        ErrorInfo errorInfo = AnalyticsConfigMapper.toErrorInfo(error);
        MraidAdListener adListener = (MraidAdListener) listener;
        adListener.getClass();
        ((AdProcessCallback) adListener.callback).processShowFail(errorInfo);
    }

    @Override
    public void onShown(MraidProcessor adProcessor) {
        ((AdProcessCallback) ((MraidAdListener) (UnifiedAdListener) this.delegate).callback).processShown();
    }

    @Override
    public void onPause(MraidAdView adView) {
    }

    @Override
    public void onResume(MraidAdView adView) {
    }

    @Override
    public void onAdFinish(MraidProcessor adProcessor) {
        UnifiedAdListener listener = (UnifiedAdListener) this.delegate;
        if (adProcessor.shown.get()) {
            AdCompletionNotifier notifier = (AdCompletionNotifier) this.state;
            if (notifier != null) {
                // The notifier, when present, is posted to the UI thread, so it may run after the
                // process callbacks below have already been called.
                CoreUtils.runOnUiThread(new NotifyTask(notifier, 1));
            }
            if (adProcessor.completed.get()) {
                ((AdProcessCallback) ((AdListenerBase) listener).callback).processFinished();
            }
        }
        ((AdProcessCallback) ((AdListenerBase) listener).callback).processClosed();
    }

    @Override
    public void onOpenBrowser(MraidProcessor adProcessor, String url, ClickHandledListener onClickListener) {
        url.getClass();
        UrlHandler.openBrowser((Context) this.host, url,
                new BrowserOpenCallback((UnifiedAdListener) this.delegate, onClickListener));
    }

    @Override
    public void onAdProcessorLoaded(MraidProcessor adProcessor) {
        ((AdProcessCallback) ((AdListenerBase) (UnifiedAdListener) this.delegate).callback).processLoadSuccess();
    }

    /**
     * Fills a URL template: host holds literal pieces, one more than delegate's placeholder codes,
     * and state holds a format string at each code's index. Codes 1 to 4 insert id, number,
     * bandwidth and time; other codes insert nothing. Example: host ["a/", "/seg-", ".ts"],
     * delegate [1, 2], state [null, "%05d"], id "v1", number 7 give "a/v1/seg-00007.ts".
     */
    public String formatMessage(String id, long number, int bandwidth, long time) {
        List<String> list = (List<String>) state;
        StringBuilder sb = new StringBuilder();
        for (int i2 = 0; i2 < ((ArrayList<Integer>) delegate).size(); i2++) {
            sb.append(((ArrayList<String>) host).get(i2));
            if (((ArrayList<Integer>) delegate).get(i2) == 1) {
                sb.append(id);
            } else if (((ArrayList<Integer>) delegate).get(i2) == 2) {
                // Locale.US keeps the formatted numbers in ASCII digits whatever the device
                // locale.
                sb.append(String.format(Locale.US, list.get(i2), number));
            } else if (((ArrayList<Integer>) delegate).get(i2) == 3) {
                sb.append(String.format(Locale.US, list.get(i2), bandwidth));
            } else if (((ArrayList<Integer>) delegate).get(i2) == 4) {
                sb.append(String.format(Locale.US, list.get(i2), time));
            }
        }
        sb.append(((ArrayList<String>) host).get(((ArrayList<Integer>) delegate).size()));
        return sb.toString();
    }

    /**
     * Each caption format gets a fresh id and its own output with type value 3, stored at the same
     * index in the delegate array built by the List constructor. Only CEA-608 and CEA-708 MIME
     * types pass the check; a format without an id takes the generator's formatId.
     */
    public void createTracks(io.bidmachine.media3.extractor.n extractorOutput, TrackIds idGenerator) {
        io.bidmachine.media3.extractor.c0[] outputs = (io.bidmachine.media3.extractor.c0[]) this.delegate;
        for (int i = 0; i < outputs.length; i++) {
            idGenerator.generateNewId();
            idGenerator.checkInitialized();
            io.bidmachine.media3.extractor.c0 track = extractorOutput.track(idGenerator.trackId, 3);
            io.bidmachine.media3.common.p closedCaptionFormat = (io.bidmachine.media3.common.p) ((List) this.host).get(i);
            String mimeType = closedCaptionFormat.n;
            boolean z = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            io.bidmachine.media3.common.util.a.b("Invalid closed caption MIME type provided: " + mimeType, z);
            String formatId = closedCaptionFormat.a_3;
            if (formatId == null) {
                idGenerator.checkInitialized();
                formatId = idGenerator.formatId;
            }
            io.bidmachine.media3.common.o builder = new io.bidmachine.media3.common.o();
            builder.a = formatId;
            builder.l = io.bidmachine.media3.common.f0.p("video/mp2t");
            builder.m = io.bidmachine.media3.common.f0.p(mimeType);
            builder.e = closedCaptionFormat.e_3;
            builder.d = closedCaptionFormat.d;
            builder.H = closedCaptionFormat.I;
            builder.p = closedCaptionFormat.q;
            com.ralrero.protobuf.z.l(builder, track);
            outputs[i] = track;
        }
    }

    @Override
    public void n(io.bidmachine.media3.common.util.r r) {
        io.bidmachine.media3.common.util.a.j((io.bidmachine.media3.common.util.x) this.delegate);
        int version = io.bidmachine.media3.common.util.z.a_3;
        io.bidmachine.media3.common.util.x timestampAdjuster = (io.bidmachine.media3.common.util.x) this.delegate;
        long sampleTimeUs;
        synchronized (timestampAdjuster) {
            long lastTimeUs = timestampAdjuster.c;
            sampleTimeUs = lastTimeUs != -9223372036854775807L ? lastTimeUs + timestampAdjuster.b : timestampAdjuster.d();
        }
        io.bidmachine.media3.common.util.x offsetAdjuster = (io.bidmachine.media3.common.util.x) this.delegate;
        long offsetUs;
        synchronized (offsetAdjuster) {
            offsetUs = offsetAdjuster.b;
        }
        if (sampleTimeUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
            io.bidmachine.media3.common.p format = (io.bidmachine.media3.common.p) this.host;
            // When the offset differs from the current format's, a rebuilt format replaces host
            // and goes to the output before the sample data, so the new format reaches the output
            // first.
            if (offsetUs != format.s) {
                io.bidmachine.media3.common.o builder = format.a();
                builder.r = offsetUs;
                io.bidmachine.media3.common.p updatedFormat = new io.bidmachine.media3.common.p(builder);
                this.host = updatedFormat;
                ((io.bidmachine.media3.extractor.c0) this.state).a(updatedFormat);
            }
            // All remaining bytes of r are passed as one sample with flag value 1 at the computed
            // time.
            int sampleSize = r.a();
            ((io.bidmachine.media3.extractor.c0) this.state).d(r, sampleSize, 0);
            ((io.bidmachine.media3.extractor.c0) this.state).c(sampleTimeUs, 1, sampleSize, 0, null);
        }
    }

    @Override
    public void openExternal(MraidProcessor adProcessor, String url, ClickHandledListener onDeeplinkClickListener) {
        url.getClass();
        ((UnifiedAdListener) this.delegate).onAdClicked();
        Context context = (Context) this.host;
        ClickResultCallback resultCallback = new ClickResultCallback(onDeeplinkClickListener, 3);
        DefaultDeeplinkProcessor processor = UrlHandler.defaultProcessor;
        processor.getClass();
        processor.process(context, Utils.parseUri(url), resultCallback);
    }

    @Override
    public void onOrientationChange(MraidAdView mraidView, MraidOrientationProperties properties) {
    }

    @Override
    public void onShowWebView(MraidAdView url, String baseUrl, WebView data, boolean alpha) {
        data.getClass();
        ((ElementController) this.delegate).onElementShown((HtmlAdForm) this.host);
    }

    @Override
    public void onRenderFailed(MraidAdView adView, IabError error) {
        AdForm adForm = (HtmlAdForm) this.host;
        RenderError renderError = new RenderError(error.message);
        adForm.listener.onRenderFailed(adForm, renderError);
    }

    @Override
    public Object downloadToFile(HttpURLConnection connection) throws IOException {
        try {
            File target = (File) this.delegate;
            File cacheDir = (File) this.state;
            if (cacheDir == null) {
                cacheDir = ((Context) this.host).getCacheDir();
            }
            if (cacheDir != null) {
                // The mkdirs result is ignored; the exists check below decides whether the
                // directory is usable.
                cacheDir.mkdirs();
                if (cacheDir.exists()) {
                    // The nanoTime suffix gives each call its own temp name in the shared
                    // directory.
                    File tempFile = new File(cacheDir, "temp" + System.nanoTime());
                    // HttpURLConnection returns -1 when the length is unknown, which skips the
                    // size check below.
                    int fileLength = connection.getContentLength();
                    try {
                        long expectedLength = fileLength;
                        InputStream input = BidMachineNetworkBridge.urlConnectionGetInputStream(connection);
                        input.getClass();
                        long copied;
                        try {
                            FileOutputStream output = BidMachineFilesBridge.fileOutputStreamCtor(tempFile);
                            try {
                                // On a copy failure the stream is closed together with the pending
                                // error before rethrowing; on success output is closed before
                                // input.
                                copied = StreamUtils.copy(input, output);
                            } catch (Throwable th) {
                                ObjectsUtil.closeFinally(output, th);
                                throw th;
                            }
                            output.close();
                        } catch (Throwable th) {
                            ObjectsUtil.closeFinally(input, th);
                            throw th;
                        }
                        input.close();
                        // When the connection reported a content length, the copied byte count
                        // must equal it, or the file is rejected. For example, a reported 2048 with
                        // 2000 bytes copied throws, and the temp file is deleted.
                        if (expectedLength >= 0 && copied != expectedLength) {
                            throw new IllegalStateException("The downloaded file size does not match the stated size");
                        }
                        // The parent is read again after mkdirs, so a directory that still does
                        // not exist ends in the exception below instead of a rename.
                        File dir = target.getParentFile();
                        if (dir != null) {
                            dir.mkdirs();
                        }
                        dir = target.getParentFile();
                        if (dir != null && dir.exists()) {
                            // A failed rename is fine when the target already holds a non-empty file
                            if (!tempFile.renameTo(target)
                                    && !(AnalyticsConfigMapper.fileExists(target) && target.length() > 0L)) {
                                throw new IllegalStateException("Can't rename temp file");
                            }
                            return target;
                        }
                        File parentFile = target.getParentFile();
                        throw new IllegalStateException("Can't create target file dir "
                                + (parentFile != null ? parentFile.getPath() : null));
                    } catch (Throwable th) {
                        // Any failure from the copy through the rename deletes the temp file and
                        // rethrows, so failed downloads leave no temp file behind.
                        AnalyticsConfigMapper.deleteQuietly(tempFile);
                        throw th;
                    }
                }
                // Reached only when the temp directory still does not exist after mkdirs; its path
                // goes to failWith.
                Internal.failWith(cacheDir.getPath(), "Can't create temp dir ");
                return null;
            }
            Internal.fail("Can't create temp file, temp dir is null");
            return null;
        } catch (Throwable undeclared) {
            // Checked exceptions such as IOException pass through unchanged rather than being
            // wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void onPageFinishedView(MraidAdView mraidView) {
        ((EventDispatcher) this.state).dispatch(EventType.OnExpand, null, null);
    }

    @Override
    public void handleUrlResponse(UrlResponse response) {
        try {
            Context context = (Context) this.host;
            DefaultDeeplinkProcessor eventManager = (DefaultDeeplinkProcessor) this.delegate;
            DeeplinkCallback callback = (DeeplinkCallback) this.state;
            UrlOpenResult failure = UrlOpenResult.FAILED;
            if (response == null) {
                ResultDispatcher.dispatch(failure, callback);
                return;
            }
            int responseCode = response.responseCode;
            if (responseCode != 200 && responseCode != 204) {
                ResultDispatcher.dispatch(failure, callback);
                return;
            }
            String url = ((URL) response.url).toURI().toString();
            Activity activity = null;
            Uri uri = null;
            try {
                // A parse failure is swallowed and leaves uri null, which also reports FAILED.
                uri = Utils.parseUri(url);
            } catch (Throwable ignored) {
            }
            if (uri == null) {
                ResultDispatcher.dispatch(failure, callback);
                return;
            }
            // The default processor gets the current top activity when one is still referenced and
            // falls back to the host Context; URIs it cannot handle are opened through UrlHandler
            // with the host Context.
            if (eventManager.canHandle(uri)) {
                Reference reference = Utils.topActivity;
                if (reference != null) {
                    activity = (Activity) reference.get();
                }
                eventManager.process(activity != null ? activity : context, uri, callback);
            } else {
                UrlHandler.openUri(context, uri, callback);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns -1 until extractFrom has stored its input in state; after that it returns the f
     * field of the current input.
     */
    public long getCurrentOffset() {
        io.bidmachine.media3.extractor.i input = (io.bidmachine.media3.extractor.i) this.state;
        if (input != null) {
            return input.f;
        }
        return -1L;
    }

    /**
     * Each call replaces state with a new input over the shard range. Once an extractor is held in
     * delegate, later calls return early, so f(streamVariant) runs only on the call that picks the
     * extractor.
     */
    public void extractFrom(
            io.bidmachine.media3.datasource.h httpDataSource,
            Uri origUri,
            Map favoredExtractors,
            long shardBaseOffsetBytes,
            long shardLengthBytes,
            io.bidmachine.media3.exoplayer.source.t0 streamVariant) {
        try {
            io.bidmachine.media3.extractor.i input = new io.bidmachine.media3.extractor.i(httpDataSource, shardBaseOffsetBytes, shardLengthBytes);
            this.state = input;
            if (this.delegate != null) {
                return;
            }
            io.bidmachine.media3.extractor.l[] availableExtractors = ((io.bidmachine.media3.extractor.o) this.host).a(origUri, favoredExtractors);
            ListBuilder sniffFailures = ListSnapshots.newBuilder(availableExtractors.length);
            // A single candidate is taken without sniffing. Otherwise candidates are sniffed in
            // order and the first whose d(input) returns true wins; a false result adds its b()
            // entries to the failure list, and an EOFException moves on to the next.
            if (availableExtractors.length == 1) {
                this.delegate = availableExtractors[0];
            } else {
                for (int i = 0; i < availableExtractors.length; i++) {
                    io.bidmachine.media3.extractor.l extractor = availableExtractors[i];
                    try {
                        if (extractor.d(input)) {
                            this.delegate = extractor;
                            break;
                        }
                        sniffFailures.addAll(extractor.b());
                    } catch (EOFException ignored) {
                        // The stream ended while sniffing; try the next extractor
                    } finally {
                        // After every attempt the check requires that either an extractor was
                        // chosen or the input still sits at the shard's base offset, and h is
                        // reset to 0 before the next candidate.
                        io.bidmachine.media3.common.util.a.i(this.delegate != null || input.f == shardBaseOffsetBytes);
                        input.h = 0;
                    }
                }
                // When no candidate matched, the message lists every extractor through the
                // transform, joined by ", ", and the exception is thrown.
                if (this.delegate == null) {
                    String message = "None of the available extractors ("
                            + new TextJoiner(", ").join(ListTransforms.transform(ListSnapshots.fromArray(availableExtractors),
                                    new io.bidmachine.media3.common.n(4)))
                            + ") could read the stream.";
                    CandidateList failures = sniffFailures.build();
                    io.bidmachine.media3.exoplayer.source.i1 exception =
                            new io.bidmachine.media3.exoplayer.source.i1(message, null, false, 1);
                    ListSnapshots.ensureImmutable(failures);
                    throw exception;
                }
            }
            ((io.bidmachine.media3.extractor.l) this.delegate).f(streamVariant);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * state is a one-line lookahead: when it is non-null a line is already pending and true
     * returns at once. Queued lines come first and are returned untrimmed, even when empty; only
     * with an empty queue is the reader used, trimming each line and skipping blank ones. Example:
     * reader lines "  #EXT ", "", "x" give "#EXT" and then "x".
     */
    public boolean hasNextLine() throws IOException {
        String candidate;
        if (this.state == null) {
            if (((ArrayDeque) this.delegate).isEmpty()) {
                do {
                    String candidate2 = ((BufferedReader) this.host).readLine();
                    this.state = candidate2;
                    // At end of stream state is left null, so every later call reads the reader
                    // again and returns false.
                    if (candidate2 == null) {
                        return false;
                    }
                    candidate = candidate2.trim();
                    this.state = candidate;
                } while (candidate.isEmpty());
                return true;
            }
            String candidate3 = (String) ((ArrayDeque) this.delegate).poll();
            candidate3.getClass();

            this.state = candidate3;
        }
        return true;
    }

    /**
     * Clears the lookahead after taking it, so the next call fetches a new line. With no line
     * left, IterationErrors.throwNoSuchElement is called before the null return.
     */
    public String readLine2() throws IOException {
        if (hasNextLine()) {
            String line = (String) this.state;
            this.state = null;
            return line;
        }
        IterationErrors.throwNoSuchElement();
        return null;
    }

    public void releaseCodec(MediaCodec mediaCodec) {
        // Only codecs still in the host set are removed from the controller, so releasing an
        // unknown or already released codec does nothing; with a null state the codec is just
        // dropped from the set.
        if (((HashSet) this.host).remove(mediaCodec)) {
            LoudnessCodecController loudnessCodecController =
                    (LoudnessCodecController) this.state;
            if (loudnessCodecController != null) {
                loudnessCodecController.removeMediaCodec(mediaCodec);
            }
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is thrown as is; the RuntimeException
        // return type lets callers write throw sneakyThrow(...) so no return is needed after it.
        throw (T) thrown;
    }
}
