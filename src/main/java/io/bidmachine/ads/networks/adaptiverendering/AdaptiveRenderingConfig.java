/*
 * Packs many small, independent adapters into one class: the final kind field, chosen by each
 * constructor, decides the role and what the untyped first and second slots hold, and each method
 * casts those slots to the types its role expects. Rendering roles validate ad-markup event
 * parameters, log them, launch AdController tasks and invoke or hand on each AdEvent; they also
 * forward fullscreen-ad callbacks, drive AdView visibility and inject WebView scripts. Media roles
 * wrap an Android MediaCodec, build codec adapters and renderers, parse WebVTT and its CSS, read
 * transport-stream tables and captions, search program streams by timestamp, and encode event
 * messages.
 */
package io.bidmachine.ads.networks.adaptiverendering;

import android.content.Context;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Surface;
import android.view.View;

import com.ralrero.protobuf.z;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.UserAgentManager;
import io.bidmachine.CacheStore;
import io.bidmachine.AnalyticsConfigMapper;
import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.iab.mraid.ErrorMessage;
import io.bidmachine.iab.mraid.MraidContentLoader;
import io.bidmachine.iab.utils.LogLevelMap;
import io.bidmachine.media3.common.f0;
import io.bidmachine.media3.common.g0;
import io.bidmachine.media3.common.o;
import io.bidmachine.media3.exoplayer.hls.playlist.r;
import io.bidmachine.media3.exoplayer.source.z0;
import io.bidmachine.media3.extractor.c0;
import io.bidmachine.media3.extractor.ts.v;
import io.bidmachine.DeviceProtoFiller;
import io.bidmachine.rendering.internal.controller.LayoutCallbackRef;
import io.bidmachine.rendering.internal.controller.AdController;
import io.bidmachine.rendering.internal.controller.AdEventListener;
import io.bidmachine.rendering.internal.controller.AdHost;
import io.bidmachine.rendering.internal.event.AdEvent;
import io.bidmachine.rendering.internal.meanbackground.MeanColor;
import io.bidmachine.rendering.internal.LayoutAnimator;
import io.bidmachine.rendering.internal.AdFormRenderer;
import io.bidmachine.rendering.model.AdModel;
import io.bidmachine.rendering.model.AdRenderInfo;
import io.bidmachine.rendering.model.ElementLayoutParams;
import io.bidmachine.rendering.model.ScriptRunAt;
import io.bidmachine.rendering.model.LayoutAnchor;
import io.bidmachine.rendering.model.AdEventSpec;
import io.bidmachine.util.Scheduler;
import io.bidmachine.util.PrefsHelper;
import io.bidmachine.MraidAdProcessor;
import io.bidmachine.MediaCodecAdapterFactory;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.SwitchLambda;
import unnamed.DispatcherContext;
import unnamed.TaskDispatchRunnable;
import unnamed.ActionEvent;
import unnamed.UnitValue;
import unnamed.Logger2;
import unnamed.BitReader;
import unnamed.AnimationParams;
import unnamed.ArrayUtils;
import unnamed.TrackIdSource;
import unnamed.StringCodec;
import unnamed.ObjectsUtil;
import unnamed.MultiActionLambda;
import unnamed.TaskScope;
import unnamed.Pair2;
import unnamed.Supplier;
import unnamed.WebViewScripts;
import unnamed.ErrorLog;
import unnamed.StringHelpers;
import unnamed.BuilderUtils;
import unnamed.CoroutineLauncher;
import unnamed.AudioSinkBuilder;
import unnamed.LayoutAnimationTask;
import unnamed.CommonUtils;
import unnamed.Strings;
import unnamed.StringBuilderFactory;
import unnamed.ThreadProvider;
import unnamed.IterationErrors;
import unnamed.CollectionHelpers;
import unnamed.ValueHolder;
import unnamed.StringBuilderHelper;
import unnamed.IterableHelpers;
import unnamed.CryptoData;
import unnamed.DataInputSource;
import unnamed.ErrorRethrower;

// One class serves many roles; "kind" selects the role and what "first" and "second" hold.
public final class AdaptiveRenderingConfig implements io.bidmachine.rendering.ad.AdPresentationListener, io.bidmachine.util.SuccessCallback, io.bidmachine.media3.datasource.g, r, io.bidmachine.media3.exoplayer.mediacodec.i, io.bidmachine.media3.exoplayer.mediacodec.j, io.bidmachine.media3.exoplayer.upstream.m, io.bidmachine.media3.extractor.text.m, io.bidmachine.media3.extractor.g, v, AdEventListener, io.bidmachine.util.ResultListener {
    /**
     * Role selector fixed at construction. Most constructors hard-code it, for example 13 for the
     * codec wrapper, 27 for the event owner and 29 for the per-source event handler, while others
     * take it from the caller. Only the two switching constructors and toString read it; every
     * other method trusts that the slots already hold the types it casts to.
     */
    public final int kind;
    /**
     * Primary slot whose type depends on kind: a MediaCodec, a UnifiedCallback, an owner instance
     * of this class, an AdController, a log tag, a format list, a parser or a factory. It is
     * public and mutable, and clear() resets it to null together with second.
     */
    public Object first;
    /**
     * Secondary slot, also typed by kind, usually the companion of first: an application Context,
     * a source name, a listener list, a scratch buffer, a loudness holder, an AdHost or the cached
     * map built by snapshot.
     */
    public Object second;

    /**
     * Fills the slots for three roles from the kind alone. Kind 19 gets a byte stream in first and
     * a DataOutputStream layered on it in second, which encode reuses. Kind 21 gets a parsable
     * byte buffer and a WebVTT CSS parser, which w uses. Every other kind starts with an empty
     * HashMap in first and a null second, the shape snapshot expects.
     */
    public AdaptiveRenderingConfig(int kind) {
        this.kind = kind;
        switch (kind) {
            case 19: {
                // 512 is only the starting capacity: ByteArrayOutputStream grows when encode
                // writes a longer message, and encode calls reset so the same storage is reused on
                // every call.
                ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
                this.first = stream;
                this.second = new DataOutputStream(stream);
                return;
            }
            case 21:
                this.first = new io.bidmachine.media3.common.util.r();
                this.second = new io.bidmachine.media3.extractor.text.webvtt.a();
                return;
            default:
                this.first = new HashMap();
                return;
        }
    }

    /**
     * Minimum level shared by all logger instances because it is static, so changing it affects
     * every instance at once. log reads it on every call, and a value of 0 turns off platform
     * logging whatever level is requested.
     */
    public static int logLevel = 4;

    /**
     * Picks the first AdModel from a mixed list of event values and skips strings and other
     * entries. Example: for ["x", modelA, 7, modelB] the filtered list is [modelA, modelB] and
     * modelA is returned. A null list returns null without allocating; a list with no AdModel
     * yields whatever CollectionHelpers.firstOrNull gives for an empty list.
     */
    public static AdModel findFirstModel(List list) {
        if (list == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            if (obj instanceof AdModel) {
                arrayList.add(obj);
            }
        }
        return (AdModel) CollectionHelpers.firstOrNull(arrayList);
    }

    /**
     * Chooses the event's text value and falls back to the first extra value when the main one is
     * null or blank. Example: obj "  " with list ["page"] returns "page", while obj "a" returns
     * "a" whatever the list holds. When obj is blank and the list is null or empty, the blank text
     * itself (or null) comes back, so callers still test for blank before using the result.
     */
    public static String resolveValue(Object obj, List list) {
        String text = obj != null ? obj.toString() : null;
        if ((text == null || StringHelpers.isBlank(text)) && list != null && !list.isEmpty()) {
            return list.get(0).toString();
        }
        return text;
    }

    /**
     * Reports a missing or malformed event parameter, but only while
     * AnalyticsConfigMapper.debugEnabled is set, so the message is not built otherwise. The
     * ErrorMessage combines the event, the parameter name and the task number and is logged under
     * the "Event" tag with the boolean flag true, as the class's other failure logs do. Callers
     * still invoke their AdEvent afterwards.
     */
    public static void logInvalidParam(int task, AdEventSpec event, String param) {
        if (AnalyticsConfigMapper.debugEnabled) {
            ErrorMessage message = new ErrorMessage(event, param, task, 1);
            AnalyticsConfigMapper.log("Event", (String) message.invoke(), true);
        }
    }

    /**
     * Close callback for a fullscreen ad in the kind-0 role. It reports processFinished first, and
     * only when the ad controller's progress marks completion, then always reports processClosed,
     * so a completed ad produces finish before close. Both calls reach the process callback
     * through the MraidAdProcessor cast of first.
     */
    @Override
    public void A(Object ad) {
        io.bidmachine.rendering.ad.fullscreen.FullscreenAd fullscreenAd = (io.bidmachine.rendering.ad.fullscreen.FullscreenAd) ad;
        io.bidmachine.unified.UnifiedCallback callback = (io.bidmachine.unified.UnifiedCallback) this.first;
        if (fullscreenAd.controller.progress.completed.get()) {
            ((AdProcessCallback) ((MraidAdProcessor) callback).processCallback).processFinished();
        }
        ((AdProcessCallback) ((MraidAdProcessor) callback).processCallback).processClosed();
    }

    /**
     * Looks up the track output for a track type using two parallel arrays: first holds the types
     * and second holds the outputs at matching indices. The scan returns the first match, so a
     * duplicated type always resolves to its earliest slot. An unknown type logs a warning and
     * returns a new extractor.k instance rather than null.
     */
    public c0 getOutputForType(int type) {
        for (int index = 0; index < ((int[]) this.first).length; index++) {
            if (type == ((int[]) this.first)[index]) {
                return ((z0[]) this.second)[index];
            }
        }
        io.bidmachine.media3.common.util.a.n("BaseMediaChunkOutput", "Unmatched track of type: " + type);
        return new io.bidmachine.media3.extractor.k();
    }

    /**
     * Ends a visibility lock for the AdHost in second. When this call makes the transition, it
     * dispatches 15 and runs the view action; when the lock was not held, or adRef no longer
     * yields a view, adEvent is invoked at once instead.
     */
    @Override
    public void B(MeanColor meanColor, AdEvent adEvent) {
        ((AdHost) this.second).getClass();
        io.bidmachine.rendering.internal.state.AdStateTracker tracker = ((AdHost) this.second).stateTracker;
        // The atomic compareAndSet both tests and flips the lock state, so two concurrent unlocks
        // cannot both dispatch or both run the view action.
        boolean compareAndSet = tracker.visibilityLocked.compareAndSet(true, false);
        if (compareAndSet) {
            tracker.dispatch(15);
        }
        UnitValue unit = null;
        if (compareAndSet) {
            io.bidmachine.rendering.ad.view.AdView adView = (io.bidmachine.rendering.ad.view.AdView) ((AdHost) this.second).viewCallback.adRef.get();
            if (adView != null) {
                CacheStore cacheStore = adView.animations;
                // adEvent is passed into the task, so on this path it is handed on instead of
                // being invoked by this method.
                io.bidmachine.rendering.ad.view.AdActionTask adActionTask = new io.bidmachine.rendering.ad.view.AdActionTask(adView, false, adEvent, 0);
                SwitchLambda switchLambda = new SwitchLambda(adActionTask, 18);
                // Any animation still running on the view is cancelled before the new action is
                // started or animated.
                cacheStore.cancelAnimations(adView);
                // Without meanColor, which carries animation timing and effects as
                // handleChangeLayout shows, the action runs immediately; otherwise animate runs
                // first and gets a callback that holds the view through a WeakReference.
                if (meanColor == null) {
                    switchLambda.invoke();
                } else {
                    cacheStore.animate(adView, false, false, meanColor, new MultiActionLambda(14, new WeakReference(adView), switchLambda));
                }
                // unit records that the view path took over adEvent; while it stays null, adEvent
                // must be invoked below so it is not dropped.
                unit = UnitValue.VALUE;
            }
            if (unit == null) {
                adEvent.invoke();
                return;
            }
            return;
        }
        // Reached when the lock was already released: nothing is dispatched and adEvent is invoked
        // directly.
        adEvent.invoke();
    }

    /**
     * Queues an encrypted input buffer on the wrapped MediaCodec at offset 0, passing the platform
     * CryptoInfo carried by cryptoData; presentationTimeUs and flags pass through unchanged.
     */
    @Override
    public void C(int index, CryptoData cryptoData, long presentationTimeUs, int flags) {
        ((MediaCodec) this.first).queueSecureInputBuffer(index, 0, cryptoData.platformInfo, presentationTimeUs, flags);
    }

    /**
     * Parses with the wrapped parser in first and, when second holds a non-empty list, returns
     * manifest.copy(list) instead of the raw manifest. A null or empty list leaves the parsed
     * manifest untouched, so an instance built without a list simply passes results through.
     */
    @Override
    public Object D(Uri uri, DataInputSource input) throws IOException {
        io.bidmachine.media3.exoplayer.offline.a manifest = (io.bidmachine.media3.exoplayer.offline.a) ((io.bidmachine.media3.exoplayer.upstream.m) this.first).D(uri, input);
        List list = (List) this.second;
        if (list != null && !list.isEmpty()) {
            return (io.bidmachine.media3.exoplayer.offline.a) manifest.copy(list);
        }
        return manifest;
    }

    /**
     * Wraps the inner parser produced by first's F() in a new kind-14 instance that shares this
     * instance's list, so playlists parsed through it get the same copy(list) step that D applies.
     */
    @Override
    public io.bidmachine.media3.exoplayer.upstream.m F() {
        return new AdaptiveRenderingConfig(((r) this.first).F(), (List) this.second, 14, false);
    }

    /**
     * Close requests go unchanged to the AdHost in second, which receives adEvent along with the
     * animation parameters.
     */
    @Override
    public void H(MeanColor meanColor, AdEvent adEvent) {
        ((AdHost) this.second).close(meanColor, adEvent);
    }

    /**
     * Forwards a fullscreen click to the process callback of the UnifiedCallback in first, with
     * the click details and the clicked model.
     */
    @Override
    public void I(Object ad, io.bidmachine.util.ClickDetails clickDetails, AdModel adModel) {
        io.bidmachine.rendering.ad.fullscreen.FullscreenAd fullscreenAd = (io.bidmachine.rendering.ad.fullscreen.FullscreenAd) ad;
        ((AdProcessCallback) ((io.bidmachine.iab.mraid.MraidBridge) ((io.bidmachine.unified.UnifiedCallback) this.first)).processCallback).processClicked(clickDetails, adModel);
    }

    /**
     * Registers the frame-rendered listener on the codec through a wrapping object built from this
     * adapter, the listener and 1; callbacks are delivered on the given handler.
     */
    @Override
    public void J(io.bidmachine.media3.exoplayer.video.f listener, Handler handler) {
        ((MediaCodec) this.first).setOnFrameRenderedListener(new io.bidmachine.media3.exoplayer.mediacodec.a(this, listener, 1), handler);
    }

    /**
     * Releases the output buffer with render set to false, so its content is dropped instead of
     * being sent to the surface.
     */
    @Override
    public void K(int index) {
        ((MediaCodec) this.first).releaseOutputBuffer(index, false);
    }

    /**
     * Forwards a viewability event, turning an optional error into AdErrorInfo code 108 with the
     * error's message; with no error the info passed on is null. The getClass call rejects a null
     * viewabilityEvent before anything is forwarded.
     */
    @Override
    public void M(Object ad, io.bidmachine.util.viewabilitytracker.model.ViewabilityEvent viewabilityEvent, io.bidmachine.util.AdError2 adError) {
        io.bidmachine.rendering.ad.fullscreen.FullscreenAd fullscreenAd = (io.bidmachine.rendering.ad.fullscreen.FullscreenAd) ad;
        viewabilityEvent.getClass();
        io.bidmachine.unified.UnifiedCallback callback = (io.bidmachine.unified.UnifiedCallback) this.first;
        io.bidmachine.utils.AdErrorInfo errorInfo = adError != null ? new io.bidmachine.utils.AdErrorInfo(108, adError.message) : null;
        io.bidmachine.iab.mraid.MraidBridge mraidBridge = (io.bidmachine.iab.mraid.MraidBridge) callback;
        mraidBridge.getClass();
        ((AdProcessCallback) mraidBridge.processCallback).onNetworkViewabilityEvent(viewabilityEvent, errorInfo);
    }

    /**
     * Starts a visibility lock, mirroring B: compareAndSet(false, true) lets only the first caller
     * dispatch 14 and post a VisibilityTask that receives meanColor and adEvent. When the lock was
     * already held, or adRef no longer yields a view, adEvent is invoked here instead.
     */
    @Override
    public void N(MeanColor meanColor, AdEvent adEvent) {
        ((AdHost) this.second).getClass();
        io.bidmachine.rendering.internal.state.AdStateTracker tracker = ((AdHost) this.second).stateTracker;
        boolean compareAndSet = tracker.visibilityLocked.compareAndSet(false, true);
        if (compareAndSet) {
            tracker.dispatch(14);
        }
        UnitValue unit = null;
        if (compareAndSet) {
            io.bidmachine.rendering.ad.view.AdView adView = (io.bidmachine.rendering.ad.view.AdView) ((AdHost) this.second).viewCallback.adRef.get();
            if (adView != null) {
                // adEvent travels with the posted task, so this method does not invoke it on the
                // path where the view exists.
                Scheduler.post(new io.bidmachine.rendering.ad.fullscreen.VisibilityTask(1, adView, meanColor, adEvent));
                unit = UnitValue.VALUE;
            }
            if (unit == null) {
                adEvent.invoke();
                return;
            }
            return;
        }
        adEvent.invoke();
    }

    /**
     * Reports a show failure: adError must be non-null, is converted by audio.d.M with
     * AdErrorInfo.showError as the second argument, and the result goes to processShowFail. s does
     * the same with loadError for load failures.
     */
    @Override
    public void O(Object ad, io.bidmachine.util.AdError2 adError) {
        io.bidmachine.rendering.ad.fullscreen.FullscreenAd fullscreenAd = (io.bidmachine.rendering.ad.fullscreen.FullscreenAd) ad;
        adError.getClass();
        io.bidmachine.unified.UnifiedCallback callback = (io.bidmachine.unified.UnifiedCallback) this.first;
        io.bidmachine.utils.AdErrorInfo showError = io.bidmachine.utils.AdErrorInfo.showError;
        showError.getClass();
        io.bidmachine.utils.AdErrorInfo errorInfo = io.bidmachine.media3.common.audio.d.M(adError, showError);
        io.bidmachine.iab.mraid.MraidBridge mraidBridge = (io.bidmachine.iab.mraid.MraidBridge) callback;
        mraidBridge.getClass();
        ((AdProcessCallback) mraidBridge.processCallback).processShowFail(errorInfo);
    }

    /**
     * Click from the ad view referenced by the ViewabilityCallback in first. clickTracked lets
     * only the first click on this state tracker dispatch 9, while logging and the posted
     * TaskDispatchRunnable happen for every click. If adRef.get() returns null nothing happens.
     */
    @Override
    public void P(io.bidmachine.util.ClickDetails clickDetails, AdModel adModel) {
        io.bidmachine.rendering.ad.view.AdView adView = (io.bidmachine.rendering.ad.view.AdView) ((io.bidmachine.rendering.ad.view.ViewabilityCallback) this.first).adRef.get();
        if (adView != null) {
            io.bidmachine.rendering.internal.state.AdStateTracker tracker = adView.stateTracker;
            if (tracker.clickTracked.compareAndSet(false, true)) {
                tracker.dispatch(9);
            }
            AnalyticsConfigMapper.log(adView.tag, "notifyAdClicked", false);
            Scheduler.post(new TaskDispatchRunnable(16, adView, clickDetails, adModel));
        }
    }

    /**
     * Converts the broken-creative info with audio.d.O and reports it through the process callback
     * of the kind-0 role.
     */
    @Override
    public void Q(Object ad, io.bidmachine.rendering.model.BrokenCreativeInfo info) {
        io.bidmachine.rendering.ad.fullscreen.FullscreenAd fullscreenAd = (io.bidmachine.rendering.ad.fullscreen.FullscreenAd) ad;
        ((AdProcessCallback) ((io.bidmachine.iab.mraid.MraidBridge) ((io.bidmachine.unified.UnifiedCallback) this.first)).processCallback).onBrokenCreativeEvent(io.bidmachine.media3.common.audio.d.O(info));
    }

    /**
     * Forwards a broken-creative report to the AdHost in second.
     */
    @Override
    public void R(io.bidmachine.rendering.model.BrokenCreativeInfo info) {
        ((AdHost) this.second).reportBrokenCreative(info);
    }

    /**
     * Opens the privacy sheet on the referenced ad view: the call is logged under the view's tag
     * and a DeferredAction is posted; if adRef no longer yields a view the request is dropped
     * silently.
     */
    @Override
    public void S(AdRenderInfo adRenderInfo) {
        io.bidmachine.rendering.ad.view.AdView adView = (io.bidmachine.rendering.ad.view.AdView) ((io.bidmachine.rendering.ad.view.ViewabilityCallback) this.first).adRef.get();
        if (adView != null) {
            AnalyticsConfigMapper.log(adView.tag, "onOpenPrivacySheet", false);
            Scheduler.post(new io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.DeferredAction(27, adView, adRenderInfo));
        }
    }

    /**
     * Same wrapping as F, for the parser that first's T chooses from the multivariant and media
     * playlists; the returned kind-14 instance keeps applying this instance's list.
     */
    @Override
    public io.bidmachine.media3.exoplayer.upstream.m T(io.bidmachine.media3.exoplayer.hls.playlist.n multivariantPlaylist, io.bidmachine.media3.exoplayer.hls.playlist.k mediaPlaylist) {
        return new AdaptiveRenderingConfig(((r) this.first).T(multivariantPlaylist, mediaPlaylist), (List) this.second, 14, false);
    }

    /**
     * Debug log line for an event handled by the kind-29 handler, whose second slot is the source
     * name. Nothing is built unless debugEnabled is set. The text reads "Event - <name> (source -
     * <source>), Task - <task>", with the details supplier's result appended in parentheses when
     * given. task must be one of 1 to 26; any other value reaches the default branch, which
     * throws.
     */
    public void logEventTask(int task, AdEventSpec event, Supplier details) {
        if (AnalyticsConfigMapper.debugEnabled) {
            ValueHolder message = new ValueHolder();
            StringBuilder builder = new StringBuilder("Event - ").append(event.name).append(" (source - ")
                    .append((String) this.second).append("), Task - ");
            String taskName;
            // Fixed mapping from task number to the name printed in the log, for example 5 prints
            // "close" and 25 prints "change_layout".
            switch (task) {
                case 1:
                    taskName = "track";
                    break;
                case 2:
                    taskName = "open";
                    break;
                case 3:
                    taskName = "notify_open";
                    break;
                case 4:
                    taskName = "skip";
                    break;
                case 5:
                    taskName = "close";
                    break;
                case 6:
                    taskName = "mute";
                    break;
                case 7:
                    taskName = "unmute";
                    break;
                case 8:
                    taskName = "repeat";
                    break;
                case 9:
                    taskName = "show";
                    break;
                case 10:
                    taskName = "hide";
                    break;
                case 11:
                    taskName = "progress";
                    break;
                case 12:
                    taskName = "schedule";
                    break;
                case 13:
                    taskName = "start";
                    break;
                case 14:
                    taskName = "lock_visibility";
                    break;
                case 15:
                    taskName = "unlock_visibility";
                    break;
                case 16:
                    taskName = "simulate_click";
                    break;
                case 17:
                    taskName = "open_privacy_sheet";
                    break;
                case 18:
                    taskName = "toggle_state_groups";
                    break;
                case 19:
                    taskName = "expand";
                    break;
                case 20:
                    taskName = "collapse";
                    break;
                case 21:
                    taskName = "request_permission";
                    break;
                case 22:
                    taskName = "report_click";
                    break;
                case 23:
                    taskName = "play";
                    break;
                case 24:
                    taskName = "pause";
                    break;
                case 25:
                    taskName = "change_layout";
                    break;
                case 26:
                    taskName = "change_activity";
                    break;
                default:
                    throw null;
            }
            // Example: event "tap", source "banner" and task 5 give "Event - tap (source -
            // banner), Task - close".
            message.value = builder.append(taskName).toString();
            if (details != null) {
                // Continuing the example, a details supplier returning "btn" turns the line into
                // "Event - tap (source - banner), Task - close (btn)".
                message.value = BuilderUtils.appendAndBuild(new StringBuilder().append((String) message.value).append(" ("), (String) details.invoke(), ')');
            }
            // The text reaches the log through an EventMessage and is logged with the flag false,
            // unlike logInvalidParam, which passes true.
            io.bidmachine.rendering.internal.event.EventMessage eventMessage = new io.bidmachine.rendering.internal.event.EventMessage(message, 0);
            if (AnalyticsConfigMapper.debugEnabled) {
                AnalyticsConfigMapper.log("Event", (String) eventMessage.invoke(), false);
            }
        }
    }

    /**
     * Close task of the per-source handler. It logs, queues ElementAction code 5 on the main
     * thread for each element that is an AdFormRenderer, 6 for each such overlay element, 7 for
     * each such layer and 8 for the root, then passes meanColor and adEvent to the controller's
     * listener through H. Without a listener adEvent is invoked here, so it is either handed to
     * the listener or invoked directly.
     */
    public void performClose(int task, AdEventSpec event, MeanColor meanColor, AdEvent adEvent) {
        UnitValue unit = null;
        logEventTask(task, event, null);
        AdaptiveRenderingConfig owner = (AdaptiveRenderingConfig) this.first;
        owner.getClass();
        AdController controller = (AdController) owner.first;
        // Iterating a CopyOnWriteArrayList walks a snapshot, so elements added or removed
        // meanwhile neither throw nor show up in this pass.
        for (io.bidmachine.rendering.internal.AdElement element : (CopyOnWriteArrayList<io.bidmachine.rendering.internal.AdElement>) controller.elements) {
            Object renderer = null;
            try {
                // Class.cast throws ClassCastException for objects that are not AdFormRenderer;
                // the empty catch turns that into a skip by leaving renderer null.
                renderer = AdFormRenderer.class.cast(element);
            } catch (Throwable ignored) {}
            if (renderer != null) {
                io.bidmachine.rendering.utils.MainThread.run(new io.bidmachine.rendering.internal.controller.ElementAction(renderer, 5));
            }
        }
        for (io.bidmachine.rendering.internal.AdElement element : (CopyOnWriteArrayList<io.bidmachine.rendering.internal.AdElement>) controller.overlayElements) {
            Object renderer = null;
            try {
                renderer = AdFormRenderer.class.cast(element);
            } catch (Throwable ignored) {}
            if (renderer != null) {
                io.bidmachine.rendering.utils.MainThread.run(new io.bidmachine.rendering.internal.controller.ElementAction(renderer, 6));
            }
        }
        for (io.bidmachine.rendering.internal.AdLayer layer : (CopyOnWriteArrayList<io.bidmachine.rendering.internal.AdLayer>) controller.layers) {
            Object renderer = null;
            try {
                renderer = AdFormRenderer.class.cast(layer);
            } catch (Throwable ignored) {}
            if (renderer != null) {
                io.bidmachine.rendering.utils.MainThread.run(new io.bidmachine.rendering.internal.controller.ElementAction(renderer, 7));
            }
        }
        // The root is handled last, after all elements, overlay elements and layers have been
        // queued.
        io.bidmachine.rendering.internal.AdRoot root = controller.root();
        Object rootRenderer = null;
        try {
            rootRenderer = AdFormRenderer.class.cast(root);
        } catch (Throwable ignored) {}
        if (rootRenderer != null) {
            io.bidmachine.rendering.utils.MainThread.run(new io.bidmachine.rendering.internal.controller.ElementAction(rootRenderer, 8));
        }
        // unit records that the listener took over adEvent; only when there is no listener does
        // this method invoke it.
        AdEventListener listener = controller.listener;
        if (listener != null) {
            listener.H(meanColor, adEvent);
            unit = UnitValue.VALUE;
        }
        if (unit == null) {
            adEvent.invoke();
        }
    }

    /**
     * Open-privacy-sheet task. The value must be non-blank and convertible by audio.d.y into an
     * AdRenderInfo; otherwise the "value" parameter is reported invalid. On success the info goes
     * to the controller listener's S, if a listener exists. Every path ends by invoking adEvent
     * once, without waiting for the sheet.
     */
    public void handleOpenPrivacySheet(int task, AdEventSpec event, String value, AdEvent adEvent) {
        String text;
        if (value != null) {
            text = value.toString();
        } else {
            text = null;
        }
        if (text != null && !StringHelpers.isBlank(text)) {
            AdRenderInfo renderInfo = io.bidmachine.media3.common.audio.d.y(text);
            if (renderInfo == null) {
                logInvalidParam(task, event, "value");
                adEvent.invoke();
                return;
            }
            logEventTask(task, event, new io.bidmachine.iab.mraid.MessageSupplier(text, 23));
            AdaptiveRenderingConfig owner = (AdaptiveRenderingConfig) this.first;
            owner.getClass();
            AdEventListener listener = ((AdController) owner.first).listener;
            if (listener != null) {
                listener.S(renderInfo);
            }
            adEvent.invoke();
            return;
        }
        logInvalidParam(task, event, "value");
        adEvent.invoke();
    }

    /**
     * Pauses playback of the referenced ad view; if adRef no longer yields a view the call does
     * nothing. b behaves identically.
     */
    @Override
    public void a() {
        io.bidmachine.rendering.ad.view.AdView adView = (io.bidmachine.rendering.ad.view.AdView) ((io.bidmachine.rendering.ad.view.ViewabilityCallback) this.first).adRef.get();
        if (adView != null) {
            adView.playback.pause();
        }
    }

    /**
     * Change-activity task: value must parse as a boolean through PrefsHelper.parseBoolean, and a
     * null result is reported as an invalid "activity value". StateChangeTask is launched on the
     * controller's main dispatcher with last argument 0, where handleVisibilityChange uses 1.
     * adEvent is invoked right after the launch, not after the task finishes.
     */
    public void handleChangeActivity(int task, AdEventSpec event, String elementId, String value, AdEvent adEvent) {
        Boolean active = PrefsHelper.parseBoolean(value);
        if (active == null) {
            logInvalidParam(task, event, "activity value");
            adEvent.invoke();
            return;
        }
        logEventTask(task, event, new io.bidmachine.iab.mraid.MessageSupplier(elementId, 17));
        AdaptiveRenderingConfig owner = (AdaptiveRenderingConfig) this.first;
        boolean booleanValue = active;
        owner.getClass();
        AdController controller = (AdController) owner.first;
        io.bidmachine.rendering.internal.state.ControllerState state = controller.state;
        CoroutineLauncher.launch(state.scope(), state.dispatchers.main(), null,
                new io.bidmachine.rendering.internal.controller.StateChangeTask(controller, elementId, null, booleanValue, 0), 2);
        adEvent.invoke();
    }

    /**
     * Same pause as a(), applied to the view referenced by the ViewabilityCallback in first.
     */
    @Override
    public void b() {
        io.bidmachine.rendering.ad.view.AdView adView = (io.bidmachine.rendering.ad.view.AdView) ((io.bidmachine.rendering.ad.view.ViewabilityCallback) this.first).adRef.get();
        if (adView != null) {
            adView.playback.pause();
        }
    }

    /**
     * Change-layout task. A non-blank value is parsed into ElementLayoutParams, while a blank or
     * null value restores the layout declared in the element's model. The element is searched
     * among the controller's elements and then its overlay elements. An unknown element, a null
     * view or a layout equal to the applied one finishes at once by invoking adEvent; otherwise
     * the layout is applied immediately or through a layout animation.
     */
    public void handleChangeLayout(int task, AdEventSpec event, String elementId, String value, MeanColor meanColor, AdEvent adEvent) {
        String layout;
        if (value == null || (layout = value.toString()) == null) {
            layout = null;
        }
        ElementLayoutParams layoutParams;
        if (layout != null && !StringHelpers.isBlank(layout)) {
            if (StringHelpers.isBlank(layout)) {
                layoutParams = null;
            } else {
                // Constraints look like "name=value" separated by ';', where value may combine
                // an element anchor ("element.side"), a signed offset and a "*multiplier".
                Iterator iterator = StringHelpers.splitByChars(layout, new char[]{';'}, 6).iterator();
                // Defaults for every constraint the value does not mention: anchors stay null and
                // offsets, sizes and multipliers stay 0, so a value whose constraints are all
                // rejected still yields params with nothing set.
                float width = 0.0F;
                float height = 0.0F;
                float widthMultiplier = 0.0F;
                float heightMultiplier = 0.0F;
                LayoutAnchor leftAnchor = null;
                LayoutAnchor topAnchor = null;
                LayoutAnchor rightAnchor = null;
                LayoutAnchor bottomAnchor = null;
                LayoutAnchor centerXAnchor = null;
                LayoutAnchor centerYAnchor = null;
                float leftOffset = 0.0F;
                float topOffset = 0.0F;
                float rightOffset = 0.0F;
                float bottomOffset = 0.0F;
                float centerXOffset = 0.0F;
                float centerYOffset = 0.0F;
                while (iterator.hasNext()) {
                    String constraint = (String) iterator.next();
                    // Each constraint is split at '=' into name and expression; a piece for which
                    // splitPair returns null is logged as invalid and skipped. A later constraint
                    // for the same name overwrites an earlier one.
                    Pair2 pair = PrefsHelper.splitPair(constraint, '=');
                    if (pair == null) {
                        AnalyticsConfigMapper.log("ElementLayoutParamsParser", "Invalid constraint - %s", true, constraint);
                    } else {
                        // Names are lower-cased with Locale.ROOT and trimmed, so "CenterX " and
                        // "centerx" select the same case below.
                        String lowerName = ((String) pair.first).toLowerCase(Locale.ROOT);
                        lowerName.getClass();
                        String name = StringHelpers.trim(lowerName).toString();
                        String expression = (String) pair.second;
                        // A blank name or blank expression is logged as invalid constraint params
                        // and skipped.
                        if (!StringHelpers.isBlank(name) && !StringHelpers.isBlank(expression)) {
                            // An expression that parses as a plain number, such as "12", becomes
                            // the constant with no anchor and a multiplier of 0; only expressions
                            // that fail to parse are tokenised.
                            Float constant = PrefsHelper.parseFloat(expression);
                            float multiplier;
                            Object anchorElement;
                            Object anchorSide;
                            if (constant == null) {
                                // Splits the expression before every '+', '-' or '*', keeping each
                                // operator with the token that follows it. Example:
                                // "title.right+8" becomes ["title.right", "+8"], and "*0.5"
                                // becomes ["", "*0.5"] because an operator at the start produces
                                // an empty first token.
                                Character[] operators = {'+', '-', '*'};
                                ArrayList tokens = new ArrayList();
                                int index = 0;
                                int tokenStart = 0;
                                int position = 0;
                                while (index < expression.length()) {
                                    char charAt = expression.charAt(index);
                                    int nextPosition = position + 1;
                                    if (ArrayUtils.contains(operators, charAt)) {
                                        tokens.add(expression.substring(tokenStart, position));
                                        // tokenStart only moves when the operator lies past it, so
                                        // an operator in position 0 keeps the whole expression in
                                        // the final token.
                                        if (position > tokenStart) {
                                            tokenStart = position;
                                        }
                                    }
                                    index++;
                                    position = nextPosition;
                                }
                                tokens.add(expression.substring(tokenStart, expression.length()));
                                int size = tokens.size();
                                multiplier = 0.0F;
                                int tokenIndex = 0;
                                anchorElement = null;
                                anchorSide = null;
                                // Each token fills one part of the constraint: "*x" sets the
                                // multiplier (0 when x does not parse), a token starting with '+'
                                // or '-' sets the constant offset, and a token containing '.'
                                // names an anchor as element.side; other tokens are ignored.
                                // Signed tokens are not added together: for "a.b+4-2" the tokens
                                // are "a.b", "+4" and "-2", and only the last one sets the
                                // constant.
                                while (tokenIndex < size) {
                                    Object item = tokens.get(tokenIndex);
                                    tokenIndex++;
                                    String token = (String) item;
                                    if (StringHelpers.startsWithChar(token, '*')) {
                                        Float parsed = PrefsHelper.parseFloat(token.substring(1, token.length()));
                                        if (parsed != null) {
                                            multiplier = parsed;
                                        } else {
                                            multiplier = 0.0F;
                                        }
                                        continue;
                                    }
                                    if (!StringHelpers.startsWithChar(token, '+') && !StringHelpers.startsWithChar(token, '-')) {
                                        if (StringHelpers.containsChar(token, '.')) {
                                            Pair2 anchor = PrefsHelper.splitPair(token, '.');
                                            if (anchor != null) {
                                                anchorElement = anchor.first;
                                                anchorSide = anchor.second;
                                            }
                                        }
                                        continue;
                                    }
                                    // substring(0, length) is the whole token including its sign,
                                    // so the sign of "+8" or "-3" reaches PrefsHelper.parseFloat
                                    // along with the digits.
                                    constant = PrefsHelper.parseFloat(token.substring(0, token.length()));
                                }
                            } else {
                                multiplier = 0.0F;
                                anchorElement = null;
                                anchorSide = null;
                            }
                            // A missing or unparsable constant becomes 0, so "left=title.right"
                            // anchors to the title's right side with no offset.
                            if (constant == null) {
                                constant = 0.0F;
                            }
                            // Edge and centre names store an anchor built from side and element
                            // plus the constant as offset; width and height store the constant and
                            // the multiplier and ignore any anchor. Example:
                            // "width=parent.width*0.5" gives width 0 and widthMultiplier 0.5.
                            switch (name) {
                                case "bottom":
                                    bottomAnchor = AnalyticsConfigMapper.anchorOf((String) anchorSide, (String) anchorElement);
                                    bottomOffset = constant;
                                    continue;
                                case "height":
                                    height = constant;
                                    heightMultiplier = multiplier;
                                    continue;
                                case "top":
                                    topAnchor = AnalyticsConfigMapper.anchorOf((String) anchorSide, (String) anchorElement);
                                    topOffset = constant;
                                    continue;
                                case "left":
                                    leftAnchor = AnalyticsConfigMapper.anchorOf((String) anchorSide, (String) anchorElement);
                                    leftOffset = constant;
                                    continue;
                                case "right":
                                    rightAnchor = AnalyticsConfigMapper.anchorOf((String) anchorSide, (String) anchorElement);
                                    rightOffset = constant;
                                    continue;
                                case "width":
                                    width = constant;
                                    widthMultiplier = multiplier;
                                    continue;
                                case "centerx":
                                    centerXAnchor = AnalyticsConfigMapper.anchorOf((String) anchorSide, (String) anchorElement);
                                    centerXOffset = constant;
                                    continue;
                                case "centery":
                                    centerYAnchor = AnalyticsConfigMapper.anchorOf((String) anchorSide, (String) anchorElement);
                                    centerYOffset = constant;
                                    continue;
                                default:
                                    break;
                            }
                            // Reached only for names outside the eight supported ones; the
                            // constraint is logged and dropped while parsing continues with the
                            // next one.
                            AnalyticsConfigMapper.log("ElementLayoutParamsParser", "Unsupported SourceAnchor - %s", true, name);
                        } else {
                            AnalyticsConfigMapper.log("ElementLayoutParamsParser", "Invalid constraint params - %s", true, constraint);
                        }
                    }
                }
                layoutParams = new ElementLayoutParams(width, height, widthMultiplier, heightMultiplier, leftAnchor, topAnchor,
                        rightAnchor, bottomAnchor, centerXAnchor, centerYAnchor, leftOffset, topOffset, rightOffset,
                        bottomOffset, centerXOffset, centerYOffset, 0);
            }
            // A null result for a non-blank value is logged through MessageSupplier code 18 when
            // debug is on, and the task ends without touching any element.
            if (layoutParams == null) {
                io.bidmachine.iab.mraid.MessageSupplier message = new io.bidmachine.iab.mraid.MessageSupplier(layout, 18);
                if (AnalyticsConfigMapper.debugEnabled) {
                    AnalyticsConfigMapper.log("Event", (String) message.invoke(), true);
                }
                adEvent.invoke();
                return;
            }
        } else {
            layoutParams = null;
        }
        // The log details carry both the element id and the raw layout text.
        logEventTask(task, event, new io.bidmachine.rendering.internal.event.TargetValueMessage(elementId, layout, 0));
        AdaptiveRenderingConfig owner = (AdaptiveRenderingConfig) this.first;
        owner.getClass();
        AdController controller = (AdController) owner.first;
        CopyOnWriteArrayList elements = controller.elements;
        // The search falls back to overlay elements, and elements is reassigned so LayoutUpdate
        // receives the list that actually holds the element.
        io.bidmachine.rendering.internal.AdElement element = AdController.findElement(elementId, elements);
        if (element == null) {
            elements = controller.overlayElements;
            element = AdController.findElement(elementId, elements);
        }
        if (element == null) {
            adEvent.invoke();
            return;
        }
        LayoutAnimator animator = controller.animator();
        // Callback reference bound to the root's layout listener and its onLayoutChanged method;
        // it is handed to the apply action together with adEvent.
        LayoutCallbackRef callback = new LayoutCallbackRef(0, controller.root().layoutListener, io.bidmachine.rendering.internal.event.LayoutChangeListener.class, "onLayoutChanged",
                "onLayoutChanged()V", 0, 0);
        animator.getClass();
        io.bidmachine.rendering.internal.adform.AdFormElement formElement = (io.bidmachine.rendering.internal.adform.AdFormElement) element;
        View view = formElement.getView();
        if (view == null) {
            adEvent.invoke();
            return;
        }
        // Null params, which come from a blank value, fall back to the layout declared in the
        // element's model.
        if (layoutParams == null) {
            layoutParams = formElement.model.layoutParams;
        }
        // When the requested params equal those already applied, nothing is animated and adEvent
        // is invoked straight away.
        if (ObjectsUtil.areEqual(layoutParams, formElement.appliedLayoutParams)) {
            adEvent.invoke();
            return;
        }
        io.bidmachine.rendering.internal.LayoutUpdate update = new io.bidmachine.rendering.internal.LayoutUpdate(layoutParams, element, elements);
        CacheStore animations = animator.animations;
        // The apply action carries the update, the view, adEvent and the layout callback, so on
        // the apply paths below adEvent is handed on rather than invoked here.
        DeviceProtoFiller applyLayout = new DeviceProtoFiller(update, view, adEvent, callback, 3);
        animations.getClass();
        // Any animation still running on this view is cancelled before the new layout is applied
        // or animated.
        animations.cancelAnimations(view);
        // Without animation parameters the layout is applied synchronously.
        if (meanColor == null) {
            applyLayout.invoke();
            return;
        }
        AnimationParams timing = (AnimationParams) meanColor.timing;
        ArrayList effects = (ArrayList) meanColor.effects;
        int size = effects.size();
        int index = 0;
        Object effect;
        // Searches meanColor's effects for the first LayoutEffect; only whether one exists
        // matters, since the full effects list and timing go to the animation task. With no such
        // effect the layout is applied immediately, even when other effects are present.
        do {
            if (index >= size) {
                effect = null;
                break;
            }
            effect = effects.get(index);
            index++;
        } while (!((io.bidmachine.rendering.model.animation.effect.AnimationEffect) effect instanceof io.bidmachine.rendering.model.animation.effect.LayoutEffect));
        if ((io.bidmachine.rendering.model.animation.effect.AnimationEffect) effect == null) {
            applyLayout.invoke();
            return;
        }
        // The animation runs as a coroutine in the animation store's scope (its secondary slot) on
        // its dispatcher (its primary slot) and receives the apply action and the update.
        CoroutineLauncher.launch((TaskScope) animations.secondary, (DispatcherContext) animations.primary, null, new LayoutAnimationTask(view, animations, timing, effects, applyLayout, update, null), 2);
    }

    /**
     * Queues a clear input buffer holding size bytes starting at offset 0.
     */
    @Override
    public void c(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) this.first).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    /**
     * Change-visibility task. The flag comes from value, or from the first extra value when value
     * does not parse; if neither parses, the "visibility value" is reported invalid. The flag sits
     * in a ValueHolder that the log supplier reads. StateChangeTask is launched with last argument
     * 1, and adEvent is invoked without waiting for it.
     */
    public void handleVisibilityChange(int task, AdEventSpec event, String elementId, String value, List values, AdEvent adEvent) {
        ValueHolder visible = new ValueHolder();
        if ((visible.value = PrefsHelper.parseBoolean(value)) == null && values != null && !values.isEmpty()) {
            visible.value = PrefsHelper.parseBoolean(values.get(0));
        }
        if (visible.value == null) {
            logInvalidParam(task, event, "visibility value");
            adEvent.invoke();
            return;
        }
        logEventTask(task, event, new MultiActionLambda(15, elementId, visible));
        AdaptiveRenderingConfig owner = (AdaptiveRenderingConfig) this.first;
        boolean booleanValue = (Boolean) visible.value;
        owner.getClass();
        AdController controller = (AdController) owner.first;
        io.bidmachine.rendering.internal.state.ControllerState state = controller.state;
        CoroutineLauncher.launch(state.scope(), state.dispatchers.main(), null,
                new io.bidmachine.rendering.internal.controller.StateChangeTask(controller, elementId, null, booleanValue, 1), 2);
        adEvent.invoke();
    }

    /**
     * Each call wraps a new data source from the factory in first together with the application
     * Context in second; the Context-and-kind constructor prepares this pair for every kind except
     * 7.
     */
    @Override
    public io.bidmachine.media3.datasource.h createDataSource() {
        return new io.bidmachine.media3.datasource.k((Context) this.second,
                ((io.bidmachine.media3.datasource.l) this.first).createDataSource());
    }

    /**
     * Resumes playback on the referenced ad view; e does the same, and a missing view makes either
     * call a no-op.
     */
    @Override
    public void d() {
        io.bidmachine.rendering.ad.view.AdView adView = (io.bidmachine.rendering.ad.view.AdView) ((io.bidmachine.rendering.ad.view.ViewabilityCallback) this.first).adRef.get();
        if (adView != null) {
            adView.playback.resume();
        }
    }

    /**
     * Notify-open task: resolves the URL from value or the first extra value, takes the first
     * AdModel among the values, calls the controller listener's b and then opens the URL with the
     * owner's Context. The UrlOpenCallback carries controller, source and model. A blank or
     * missing URL is reported as an invalid "notify open url". adEvent is invoked right after the
     * open starts.
     */
    public void handleNotifyOpen(int task, AdEventSpec event, String value, List values, AdEvent adEvent) {
        String url = resolveValue(value, values);
        if (url != null && !StringHelpers.isBlank(url)) {
            logEventTask(task, event, new io.bidmachine.iab.mraid.MessageSupplier(url, 21));
            AdaptiveRenderingConfig owner = (AdaptiveRenderingConfig) this.first;
            String source = (String) this.second;
            AdModel model = findFirstModel(values);
            owner.getClass();
            // source must be non-null; getClass throws NullPointerException before any listener is
            // notified.
            source.getClass();
            AdController controller = (AdController) owner.first;
            AdEventListener listener = controller.listener;
            if (listener != null) {
                listener.b();
            }
            io.bidmachine.rendering.utils.UrlOpener.open((Context) owner.second, url,
                    new io.bidmachine.rendering.internal.controller.UrlOpenCallback(controller, source, model));
            adEvent.invoke();
            return;
        }
        logInvalidParam(task, event, "notify open url");
        adEvent.invoke();
    }

    @Override
    public void e() {
        io.bidmachine.rendering.ad.view.AdView adView = (io.bidmachine.rendering.ad.view.AdView) ((io.bidmachine.rendering.ad.view.ViewabilityCallback) this.first).adRef.get();
        if (adView != null) {
            adView.playback.resume();
        }
    }

    /**
     * Writes one log line to the platform log and checks the registered listeners. Empty messages
     * are dropped, and the platform log is used only when logLevel is nonzero and z.a(logLevel)
     * does not exceed z.a(level). Example: scope "Net", message "code %d" and args [404] produce
     * "[Net] code 404"; if formatting throws, the unformatted text is kept.
     */
    public void log(int level, String scope, String message, Object... args) {
        CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) this.second;
        if (!TextUtils.isEmpty(message)) {
            int minLevel = AdaptiveRenderingConfig.logLevel;
            boolean loggable = minLevel != 0 && z.a(minLevel) <= z.a(level);
            boolean empty = listeners.isEmpty();
            // Nothing is concatenated or formatted when neither the platform log nor any listener
            // would receive the line.
            if (loggable || !empty) {
                String text = StringBuilderFactory.concat("[", scope, "] ", message);
                if (args.length != 0) {
                    try {
                        text = String.format(text, args);
                    } catch (Throwable ignored) {}
                }
                if (loggable) {
                    String tag = (String) this.first;
                    // LogLevelMap maps the level to 1 for Log.d, 2 for Log.e and 3 for Log.w; any
                    // other mapped value prints nothing even though loggable was true.
                    switch (LogLevelMap.byOrdinal[StringBuilderFactory.ordinalOf(level)]) {
                        case 1:
                            Log.d(tag, text);
                            break;
                        case 2:
                            Log.e(tag, text);
                            break;
                        case 3:
                            Log.w(tag, text);
                            break;
                        default:
                            break;
                    }
                }
                if (!empty) {
                    Iterator iterator = listeners.iterator();
                    if (iterator.hasNext()) {
                        throw StringBuilderHelper.unexpectedElement(iterator);
                    }
                }
            }
        }
    }

    /**
     * Result handler for a URL request: a failed result fires a tracking call to the
     * fallbackTrackingUrl query parameter of the Uri in first, and every result, failed or not, is
     * then delivered to the listener in second through Scheduler.deliver.
     */
    @Override
    public void f(io.bidmachine.util.RequestResult result) {
        if (result.failed) {
            io.bidmachine.rendering.utils.UrlOpener.track(((Uri) this.first).getQueryParameter("fallbackTrackingUrl"));
        }
        io.bidmachine.util.taskmanager.handler.TaskHandler handler = Scheduler.handler;
        Scheduler.deliver(result, (io.bidmachine.util.ResultListener) this.second);
    }

    /**
     * Sends a permission request for an element; elementId, event, values and url must be
     * non-null, enforced by getClass before anything else. Without a configured
     * RenderingSdk.requestBuilder the failure is logged under the controller's tag and callback
     * receives null at once. Otherwise a payload built from event, element, value and values is
     * sent to url by a NetworkRequest on its default executor, and a listener wrapping callback
     * receives the outcome.
     */
    public void requestPermission(String elementId, AdEventSpec event, String value, List values, String url, io.bidmachine.rendering.internal.event.PermissionCallback callback) {
        elementId.getClass();
        event.getClass();
        values.getClass();
        url.getClass();
        if (io.bidmachine.rendering.RenderingSdk.requestBuilder != null) {
            HashMap headers = new HashMap();
            HashMap params = new HashMap();
            PermissionRequestPayload payload = new PermissionRequestPayload(event, elementId, value, values);
            com.ralrero.protobuf.adcom.c parser = new com.ralrero.protobuf.adcom.c(21);
            com.facebook.ads.a listener = new com.facebook.ads.a(callback, 7);
            new io.bidmachine.util.network.NetworkRequest(url, 2, headers, params, 3, null, payload, parser, listener, null)
                    .execute(io.bidmachine.util.network.NetworkRequest.defaultExecutor);
            return;
        }
        AnalyticsConfigMapper.log(((AdController) this.first).tag, "Can't request PermissionRequest. NetworkRequestBuilder is null", true);
        callback.invoke(null);
    }

    @Override
    public void flush() {
        ((MediaCodec) this.first).flush();
    }

    /**
     * Returns the codec's current output format.
     */
    @Override
    public MediaFormat g() {
        return ((MediaCodec) this.first).getOutputFormat();
    }

    /**
     * Element command task: logs the element, reads an optional integer argument from the first
     * extra value through PrefsHelper.integers with null as the default, and launches
     * ElementActionTask with last argument 0. A missing first value gives a null argument, which
     * is passed on rather than rejected; revertElementCommand is the same with 1.
     */
    public void applyElementCommand(int task, AdEventSpec event, String elementId, List values, AdEvent adEvent) {
        logEventTask(task, event, new io.bidmachine.iab.mraid.MessageSupplier(elementId, 20));
        AdaptiveRenderingConfig owner = (AdaptiveRenderingConfig) this.first;
        Object item;
        Integer argument;
        if (values != null && (item = CollectionHelpers.firstOrNull(values)) != null) {
            argument = (Integer) PrefsHelper.integers.convert(item, null);
        } else {
            argument = null;
        }
        owner.getClass();
        AdController controller = (AdController) owner.first;
        io.bidmachine.rendering.internal.state.ControllerState state = controller.state;
        CoroutineLauncher.launch(state.scope(), state.dispatchers.main(), null, new io.bidmachine.rendering.internal.controller.ElementActionTask(controller, elementId, null, argument, 0), 2);
        adEvent.invoke();
    }

    /**
     * State-groups task. The value is split on spaces, each part trimmed and blank parts dropped
     * before the commands are applied. Example: "&promo !intro !default" activates promo, removes
     * intro and leaves default active; a part starting with neither prefix has no effect. A blank
     * value is reported as an invalid "state groups value".
     */
    public void handleToggleStateGroups(int task, AdEventSpec event, String value, AdEvent adEvent) {
        String text;
        if (value != null) {
            text = value.toString();
        } else {
            text = null;
        }
        if (text != null && !StringHelpers.isBlank(text)) {
            logEventTask(task, event, new io.bidmachine.rendering.internal.event.ValueMessage(text, 0));
            AdaptiveRenderingConfig owner = (AdaptiveRenderingConfig) this.first;
            owner.getClass();
            io.bidmachine.rendering.internal.groups.StateGroups groups = (io.bidmachine.rendering.internal.groups.StateGroups) ((AdController) owner.first).stateGroups
                    .getValue();
            groups.getClass();
            // The whole batch runs while holding the activeGroups lock, so another toggle using
            // the same lock cannot interleave with it.
            synchronized (groups.activeGroups) {
                Iterable parts = StringHelpers.splitByStrings(text, new String[]{" "}, 0, 6);
                ArrayList trimmed = new ArrayList(IterableHelpers.sizeOrDefault(parts, 10));
                for (String part : (Iterable<String>) parts) {
                    trimmed.add(StringHelpers.trim(part).toString());
                }
                ArrayList commands = new ArrayList();
                int size = trimmed.size();
                int index = 0;
                while (index < size) {
                    Object item = trimmed.get(index);
                    index++;
                    if (!StringHelpers.isBlank((String) item)) {
                        commands.add(item);
                    }
                }
                int commandCount = commands.size();
                int commandIndex = 0;
                // "&name" enables a group, "!name" disables it; "default" cannot be disabled.
                while (commandIndex < commandCount) {
                    Object item = commands.get(commandIndex);
                    commandIndex++;
                    String command = (String) item;
                    HashSet activeGroups = groups.activeGroups;
                    if (Strings.startsWith(command, "&", false)) {
                        String group = command.substring(1);
                        if (!activeGroups.contains(group)) {
                            activeGroups.add(group);
                        }
                        continue;
                    }
                    if (Strings.startsWith(command, "!", false)) {
                        String group = command.substring(1);
                        if (!group.equals("default")) {
                            activeGroups.remove(group);
                        }
                    }
                }
            }
            adEvent.invoke();
            return;
        }
        logInvalidParam(task, event, "state groups value");
        adEvent.invoke();
    }

    @Override
    public ByteBuffer i(int index) {
        return ((MediaCodec) this.first).getInputBuffer(index);
    }

    /**
     * Schedule task: value must parse as a long of at least 0. Null or unparsable text becomes
     * Long.MIN_VALUE, so one negative check rejects bad input and real negatives alike. Example:
     * "1500" launches ScheduleTask with delay 1500 for the element, "0" is accepted, and "-1" or
     * "soon" is reported as an invalid "schedule time". adEvent does not wait for the delay.
     */
    public void handleSchedule(int task, AdEventSpec event, String elementId, String value, AdEvent adEvent) {
        Long parsed;
        long delay;
        if (value != null && (parsed = PrefsHelper.parseLong(value)) != null) {
            delay = parsed;
        } else {
            delay = Long.MIN_VALUE;
        }
        if (delay < 0L) {
            logInvalidParam(task, event, "schedule time");
            adEvent.invoke();
            return;
        }
        logEventTask(task, event, new io.bidmachine.rendering.internal.event.DelayMessage(elementId, delay, 0));
        AdaptiveRenderingConfig owner = (AdaptiveRenderingConfig) this.first;
        owner.getClass();
        AdController controller = (AdController) owner.first;
        io.bidmachine.rendering.internal.state.ControllerState state = controller.state;
        CoroutineLauncher.launch(state.scope(), state.dispatchers.main(), null, new io.bidmachine.ScheduleTask(controller, elementId, null, delay), 2);
        adEvent.invoke();
    }

    /**
     * Switches codec output to another surface through setOutputSurface.
     */
    @Override
    public void j(Surface surface) {
        ((MediaCodec) this.first).setOutputSurface(surface);
    }

    /**
     * Open-URL task, identical to handleNotifyOpen except for log message code 22 and the "open
     * url" parameter name reported on failure.
     */
    public void handleOpenUrl(int task, AdEventSpec event, String value, List values, AdEvent adEvent) {
        String url = resolveValue(value, values);
        if (url != null && !StringHelpers.isBlank(url)) {
            logEventTask(task, event, new io.bidmachine.iab.mraid.MessageSupplier(url, 22));
            AdaptiveRenderingConfig owner = (AdaptiveRenderingConfig) this.first;
            String source = (String) this.second;
            AdModel model = findFirstModel(values);
            owner.getClass();
            source.getClass();
            AdController controller = (AdController) owner.first;
            AdEventListener listener = controller.listener;
            if (listener != null) {
                listener.b();
            }
            io.bidmachine.rendering.utils.UrlOpener.open((Context) owner.second, url,
                    new io.bidmachine.rendering.internal.controller.UrlOpenCallback(controller, source, model));
            adEvent.invoke();
            return;
        }
        logInvalidParam(task, event, "open url");
        adEvent.invoke();
    }

    /**
     * Releases the output buffer for rendering at renderTimeNs, a timestamp in nanoseconds as
     * MediaCodec expects.
     */
    @Override
    public void k(int index, long renderTimeNs) {
        ((MediaCodec) this.first).releaseOutputBuffer(index, renderTimeNs);
    }

    /**
     * Progress task: needs at least two values, the total first and the current position second,
     * both parsed as longs. The total must be at least 1, which also keeps the division from
     * dividing by zero, and the current value at least 0. The percentage is computed in float,
     * e.g. total 10000 and current 2500 give 25.0. Fewer than two values report "progress
     * parameters"; out-of-range numbers report "maxProgressMs, currentProgressMs".
     */
    public void handleProgress(int task, AdEventSpec event, String elementId, List values, AdEvent adEvent) {
        if (values != null && values.size() >= 2) {
            Long parsedMax = PrefsHelper.parseLong(values.get(0));
            // Long.MIN_VALUE marks an unparsed number, so the range check below rejects it.
            long currentProgress = Long.MIN_VALUE;
            long maxProgress;
            if (parsedMax != null) {
                maxProgress = parsedMax;
            } else {
                maxProgress = Long.MIN_VALUE;
            }
            Long parsedCurrent = PrefsHelper.parseLong(values.get(1));
            if (parsedCurrent != null) {
                currentProgress = parsedCurrent;
            }
            if (maxProgress >= 1L && currentProgress >= 0L) {
                AdaptiveRenderingConfig owner = (AdaptiveRenderingConfig) this.first;
                owner.getClass();
                AdController controller = (AdController) owner.first;
                io.bidmachine.rendering.internal.state.ControllerState state = controller.state;
                CoroutineLauncher.launch(state.scope(), state.dispatchers.main(), null,
                        new io.bidmachine.rendering.internal.controller.ProgressTask(controller, elementId, null, maxProgress, currentProgress,
                        currentProgress * 100.0F / maxProgress), 2);
                adEvent.invoke();
                return;
            }
            logInvalidParam(task, event, "maxProgressMs, currentProgressMs");
            adEvent.invoke();
            return;
        }
        logInvalidParam(task, event, "progress parameters");
        adEvent.invoke();
    }

    /**
     * Asks for an input buffer without waiting; MediaCodec returns a negative status instead of
     * blocking when no buffer is free.
     */
    @Override
    public int l() {
        return ((MediaCodec) this.first).dequeueInputBuffer(0L);
    }

    /**
     * Tracking task: sends a TrackingRequest to the non-blank URL in value, adding a User-Agent
     * header only when the SDK has a context holder and the resulting user agent is non-empty.
     * adEvent is invoked without waiting for the request; a blank URL is reported as an invalid
     * "track url".
     */
    public void handleTrack(int task, AdEventSpec event, String value, AdEvent adEvent) {
        String url;
        if (value != null) {
            url = value.toString();
        } else {
            url = null;
        }
        if (url != null && !StringHelpers.isBlank(url)) {
            logEventTask(task, event, new io.bidmachine.rendering.internal.event.ValueMessage(url, 1));
            ((AdaptiveRenderingConfig) this.first).getClass();
            HashMap headers = new HashMap();
            HashMap params = new HashMap();
            MediaCodecAdapterFactory contextHolder = io.bidmachine.rendering.RenderingSdk.contextHolder;
            String userAgent;
            if (contextHolder != null) {
                userAgent = UserAgentManager.getUserAgent(contextHolder.context);
            } else {
                userAgent = null;
            }
            if (!TextUtils.isEmpty(userAgent)) {
                headers.put("User-Agent", userAgent);
            }
            io.bidmachine.rendering.utils.TrackingRequest request = new io.bidmachine.rendering.utils.TrackingRequest(url, headers, params, null, null);
            io.bidmachine.util.taskmanager.TaskExecutor executor = io.bidmachine.rendering.utils.TrackingRequest.defaultExecutor;
            // Any executor and runnable already attached to the request are cancelled before the
            // new pair is stored, so one request never has two runnables scheduled through this
            // path.
            io.bidmachine.util.taskmanager.TaskExecutor previousExecutor = request.executor;
            io.bidmachine.rendering.internal.controller.TrackingRunnable previousRunnable = request.runnable;
            if (previousExecutor != null && previousRunnable != null) {
                ((io.bidmachine.util.taskmanager.BaseTaskExecutor) previousExecutor).cancel(previousRunnable, true);
            }
            request.runnable = null;
            request.executor = executor;
            io.bidmachine.rendering.internal.controller.TrackingRunnable runnable = request.runnable = new io.bidmachine.rendering.internal.controller.TrackingRunnable(request);
            // If the executor refuses the runnable, the throwable is wrapped in an AdError2 and
            // reported through the request's onFailure instead of reaching the caller.
            try {
                executor.execute(runnable);
            } catch (Throwable error) {
                request.onFailure(new io.bidmachine.util.AdError2(error));
            }
            adEvent.invoke();
            return;
        }
        logInvalidParam(task, event, "track url");
        adEvent.invoke();
    }

    /**
     * Dequeues an output buffer without waiting and loops past
     * MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED (-3), so callers see a buffer index or one of the
     * other negative statuses, never that one.
     */
    @Override
    public int m(MediaCodec.BufferInfo info) {
        int dequeueOutputBuffer;
        do {
            dequeueOutputBuffer = ((MediaCodec) this.first).dequeueOutputBuffer(info, 0L);
        } while (dequeueOutputBuffer == -3);
        return dequeueOutputBuffer;
    }

    /**
     * Content update task: unlike updateElementText, a null or blank value is accepted and wrapped
     * as is in a ValueWrapper, and ElementUpdateTask is launched with last argument 0 instead of
     * 1.
     */
    public void updateElementContent(int task, AdEventSpec event, String elementId, String value, AdEvent adEvent) {
        logEventTask(task, event, new io.bidmachine.iab.mraid.MessageSupplier(elementId, 29));
        AdaptiveRenderingConfig owner = (AdaptiveRenderingConfig) this.first;
        io.bidmachine.iab.utils.ValueWrapper content = new io.bidmachine.iab.utils.ValueWrapper(value != null ? value.toString() : null, null, null);
        owner.getClass();
        AdController controller = (AdController) owner.first;
        io.bidmachine.rendering.internal.state.ControllerState state = controller.state;
        CoroutineLauncher.launch(state.scope(), state.dispatchers.main(), null, new io.bidmachine.rendering.internal.controller.ElementUpdateTask(controller, elementId, null, content, 0), 2);
        adEvent.invoke();
    }

    /**
     * Reads one table section and registers a section reader for each newly listed PID of the
     * extractor in second. The section is used only when the first value read with t() is 0 and
     * the second has bit 0x80 set; then 6 bytes are skipped and the rest is read as 4-byte entries
     * of a 16-bit number, 3 skipped bits and a 13-bit PID. Entries numbered 0 are skipped, and a
     * PID that already has a reader keeps it.
     */
    @Override
    public void n(io.bidmachine.media3.common.util.r section) {
        io.bidmachine.media3.extractor.ts.x extractor = (io.bidmachine.media3.extractor.ts.x) this.second;
        SparseArray readers = extractor.h;
        BitReader bits = (BitReader) this.first;
        if (section.t() == 0 && (section.t() & 0x80) != 0) {
            section.G(6);
            // Every complete group of 4 remaining bytes counts as one entry; leftover bytes beyond
            // a multiple of 4 are not read.
            int programCount = section.a() / 4;
            for (int index = 0; index < programCount; index++) {
                // Each entry is copied into the 4-byte BitReader from first and read from bit 0,
                // so the same reader is reused for every entry.
                section.e(bits.data, 0, 4);
                bits.setPosition(0);
                int programNumber = bits.readBits(16);
                bits.skipBits(3);
                if (programNumber == 0) {
                    bits.skipBits(13);
                } else {
                    int pid = bits.readBits(13);
                    if (readers.get(pid) == null) {
                        readers.put(pid,
                                new io.bidmachine.media3.extractor.ts.w(new io.bidmachine.media3.common.util.g(extractor, pid)));
                        // The extractor's n_2 counter goes up once for every reader added here.
                        extractor.n_2++;
                    }
                }
            }
            // Unless the extractor's a_3 equals 2, the reader at PID 0 is removed after the
            // entries are processed.
            if (extractor.a_3 != 2) {
                readers.remove(0);
            }
        }
    }

    /**
     * Same as applyElementCommand but launches ElementActionTask with last argument 1 and logs
     * with message code 16.
     */
    public void revertElementCommand(int task, AdEventSpec event, String elementId, List values, AdEvent adEvent) {
        logEventTask(task, event, new io.bidmachine.iab.mraid.MessageSupplier(elementId, 16));
        AdaptiveRenderingConfig owner = (AdaptiveRenderingConfig) this.first;
        Object item;
        Integer argument;
        if (values != null && (item = CollectionHelpers.firstOrNull(values)) != null) {
            argument = (Integer) PrefsHelper.integers.convert(item, null);
        } else {
            argument = null;
        }
        owner.getClass();
        AdController controller = (AdController) owner.first;
        io.bidmachine.rendering.internal.state.ControllerState state = controller.state;
        CoroutineLauncher.launch(state.scope(), state.dispatchers.main(), null, new io.bidmachine.rendering.internal.controller.ElementActionTask(controller, elementId, null, argument, 1), 2);
        adEvent.invoke();
    }

    /**
     * Returns the codec's output ByteBuffer for index.
     */
    @Override
    public ByteBuffer o(int index) {
        return ((MediaCodec) this.first).getOutputBuffer(index);
    }

    /**
     * Drops both slot references; any later method that casts them will hit null.
     */
    public void clear() {
        this.first = null;
        this.second = null;
    }

    /**
     * Expiry of the fullscreen ad is reported through notifyExpired on the callback in first.
     */
    @Override
    public void onAdExpired(Object ad) {
        io.bidmachine.rendering.ad.fullscreen.FullscreenAd fullscreenAd = (io.bidmachine.rendering.ad.fullscreen.FullscreenAd) ad;
        ((io.bidmachine.iab.mraid.MraidBridge) (io.bidmachine.unified.UnifiedCallback) this.first).notifyExpired();
    }

    /**
     * A loaded fullscreen ad reports processLoadSuccess on the process callback of first.
     */
    @Override
    public void onAdLoaded(Object ad) {
        io.bidmachine.rendering.ad.fullscreen.FullscreenAd fullscreenAd = (io.bidmachine.rendering.ad.fullscreen.FullscreenAd) ad;
        ((AdProcessCallback) ((MraidAdProcessor) (io.bidmachine.unified.UnifiedCallback) this.first).processCallback).processLoadSuccess();
    }

    /**
     * Receives loaded markup for the MraidAdView in second. Once the loader in first has been
     * released the content is dropped; otherwise it is loaded with the view's base URL and load
     * options. content must be non-null, checked before the release test.
     */
    @Override
    public void onSuccess(Object result) {
        String content = (String) result;
        MraidAdView adView = (MraidAdView) this.second;
        content.getClass();
        MraidContentLoader loader = (MraidContentLoader) this.first;
        if (loader.released.get()) {
            return;
        }
        loader.load(adView.getBaseUrl(), content, adView.loadOptions);
    }

    /**
     * Constant value 1 for this role.
     */
    @Override
    public int p() {
        return 1;
    }

    /**
     * Examines one caption payload and passes it with the outputs in second to extractor.b.e only
     * when at least 9 bytes remain and the two values read with g() and the one read with t() all
     * match fixed constants. Those reads advance data's position even when nothing is emitted.
     */
    public void consumeCaptions(long presentationTimeUs, io.bidmachine.media3.common.util.r data) {
        if (data.a() >= 9) {
            int header = data.g();
            int identifier = data.g();
            int type = data.t();
            if (header == 434 && identifier == 1195456820 && type == 3) {
                io.bidmachine.media3.extractor.b.e(presentationTimeUs, data, (c0[]) this.second);
            }
        }
    }

    /**
     * Resets the buffer in second over the shared byte array util.z.c with that array's full
     * length.
     */
    @Override
    public void q() {
        io.bidmachine.media3.common.util.r buffer = (io.bidmachine.media3.common.util.r) this.second;
        byte[] empty = io.bidmachine.media3.common.util.z.c;
        buffer.getClass();
        buffer.D(empty, empty.length);
    }

    /**
     * Creates a codec adapter for the configuration: the codec is created by name inside a trace
     * section, an input enqueuer gets the HandlerThread from the provider in second, and the
     * adapter gets the one from the provider in first. The adapter is then configured with format,
     * surface, crypto and flags. On any exception, the adapter is released if it was built,
     * otherwise the bare codec, and the exception is rethrown.
     */
    @Override
    public io.bidmachine.media3.exoplayer.mediacodec.b G(io.bidmachine.media3.exoplayer.analytics.d configuration)
            throws IOException {
        String codecName = ((io.bidmachine.media3.exoplayer.mediacodec.l) configuration.a).a_3;
        io.bidmachine.media3.exoplayer.mediacodec.b adapter = null;
        MediaCodec codec = null;
        try {
            Trace.beginSection("createCodec:" + codecName);
            codec = MediaCodec.createByCodecName(codecName);
            io.bidmachine.media3.exoplayer.mediacodec.d inputEnqueuer = new io.bidmachine.media3.exoplayer.mediacodec.d(codec,
                    (HandlerThread) ((ThreadProvider) this.second).get());
            adapter = new io.bidmachine.media3.exoplayer.mediacodec.b(codec, (HandlerThread) ((ThreadProvider) this.first).get(), inputEnqueuer, (CacheStore) configuration.f);
            Trace.endSection();
            Surface surface = (Surface) configuration.d;
            // Flag 8 is passed only when there is no surface, the codec info's h field is true and
            // the SDK level is 35 or higher; otherwise configure receives 0.
            int flags = surface == null && ((io.bidmachine.media3.exoplayer.mediacodec.l) configuration.a).h
                    && io.bidmachine.media3.common.util.z.a_3 >= 35 ? 8 : 0;
            io.bidmachine.media3.exoplayer.mediacodec.b.y(adapter, (MediaFormat) configuration.b, surface, (MediaCrypto) configuration.e, flags);
            return adapter;
        } catch (Exception error) {
            // Only one of the two is released: the adapter once it exists, the codec before that.
            if (adapter == null) {
                if (codec != null) {
                    codec.release();
                }
            } else {
                adapter.release();
            }
            throw error;
        }
    }

    /**
     * Builds the player's renderer list in fixed order: video, audio, text, metadata, spherical
     * and image renderers. The video builder gets the codec adapter factory from first, the fixed
     * values 5000 and 50, and the handler with the video listener. The audio renderer reuses that
     * factory and an audio sink built from a builder that receives a default processor chain and
     * offload provider when it has none.
     */
    public io.bidmachine.media3.exoplayer.c[] createRenderers(Handler handler, io.bidmachine.media3.exoplayer.u videoListener,
            io.bidmachine.media3.exoplayer.u audioListener, io.bidmachine.media3.exoplayer.u textOutput,
            io.bidmachine.media3.exoplayer.u metadataOutput) {
        ArrayList list = new ArrayList();
        Context context = (Context) this.second;
        io.bidmachine.media3.exoplayer.video.e videoBuilder = new io.bidmachine.media3.exoplayer.video.e(context);
        MediaCodecAdapterFactory codecFactory = (MediaCodecAdapterFactory) (videoBuilder.c = (MediaCodecAdapterFactory) this.first);
        videoBuilder.d = 5000L;
        videoBuilder.e = handler;
        videoBuilder.f = videoListener;
        videoBuilder.g = 50;
        // These checks require a builder that has not been built yet and a handler and listener
        // that are either both present or both absent.
        io.bidmachine.media3.common.util.a.i(!videoBuilder.b);
        Handler builderHandler = videoBuilder.e;
        io.bidmachine.media3.common.util.a.i(builderHandler == null && videoBuilder.f == null || builderHandler != null && videoBuilder.f != null);
        videoBuilder.b = true;
        list.add(new io.bidmachine.media3.exoplayer.video.g(videoBuilder));
        AudioSinkBuilder sinkBuilder = new AudioSinkBuilder(context, 1);
        io.bidmachine.media3.common.util.a.i(!sinkBuilder.built);
        sinkBuilder.built = true;
        // With no processor chain set, the sink gets one made of zero custom processors followed
        // by a silence processor and a speed processor, kept both in an array and individually in
        // the chain's secondary and tertiary slots.
        if ((CacheStore) sinkBuilder.processorChain == null) {
            io.bidmachine.media3.common.audio.h[] processors = new io.bidmachine.media3.common.audio.h[0];
            io.bidmachine.media3.exoplayer.audio.u silenceProcessor = new io.bidmachine.media3.exoplayer.audio.u();
            io.bidmachine.media3.common.audio.k speedProcessor = new io.bidmachine.media3.common.audio.k();
            // The speed processor starts with c and d at 1.0, all four format fields at the shared
            // unset format, empty buffers and b at -1.
            speedProcessor.c = 1.0F;
            speedProcessor.d = 1.0F;
            io.bidmachine.media3.common.audio.f unsetFormat = io.bidmachine.media3.common.audio.f.e;
            speedProcessor.e = unsetFormat;
            speedProcessor.f_2 = unsetFormat;
            speedProcessor.g = unsetFormat;
            speedProcessor.h_2 = unsetFormat;
            ByteBuffer emptyBuffer = io.bidmachine.media3.common.audio.h.a_3;
            speedProcessor.k = emptyBuffer;
            speedProcessor.l = emptyBuffer.asShortBuffer();
            speedProcessor.m = emptyBuffer;
            speedProcessor.b = -1;
            CacheStore chain = new CacheStore();
            // The array has two slots beyond the custom processors for the silence and speed
            // processors, so with no custom processors they sit at indices 0 and 1.
            io.bidmachine.media3.common.audio.h[] allProcessors = new io.bidmachine.media3.common.audio.h[processors.length + 2];
            chain.primary = allProcessors;
            System.arraycopy(processors, 0, allProcessors, 0, processors.length);
            chain.secondary = silenceProcessor;
            chain.tertiary = speedProcessor;
            allProcessors[processors.length] = silenceProcessor;
            allProcessors[processors.length + 1] = speedProcessor;
            sinkBuilder.processorChain = chain;
        }
        // The offload provider is created only when the sink builder has none, as a kind-9
        // instance whose second slot holds the Context.
        if ((AdaptiveRenderingConfig) sinkBuilder.offloadProvider == null) {
            sinkBuilder.offloadProvider = new AdaptiveRenderingConfig((Object) context, 9);
        }
        io.bidmachine.media3.exoplayer.audio.q audioSink = new io.bidmachine.media3.exoplayer.audio.q(sinkBuilder);
        Context appContext = (Context) this.second;
        list.add(new io.bidmachine.media3.exoplayer.audio.s(appContext, codecFactory, handler, audioListener, audioSink));
        Looper looper = handler.getLooper();
        list.add(new io.bidmachine.media3.exoplayer.text.e(textOutput, looper));
        Looper metadataLooper = handler.getLooper();
        list.add(new io.bidmachine.media3.exoplayer.metadata.b(metadataOutput, metadataLooper));
        list.add(new io.bidmachine.media3.exoplayer.metadata.b(metadataOutput, metadataLooper));
        list.add(new io.bidmachine.media3.exoplayer.video.spherical.b());
        io.bidmachine.media3.exoplayer.hls.c imageDecoderFactory = io.bidmachine.media3.exoplayer.image.c.e9;
        list.add(new io.bidmachine.media3.exoplayer.image.g(imageDecoderFactory));
        return (io.bidmachine.media3.exoplayer.c[]) list.toArray(new io.bidmachine.media3.exoplayer.c[0]);
    }

    /**
     * Releases the codec, stopping it first on SDK levels 30 to 32. If stop throws, the codec is
     * still unregistered from the loudness holder (SDK 35 or newer, holder present) and released
     * before the error is rethrown; on success the same unregister and release follow. This undoes
     * the registration done by the MediaCodec-and-CacheStore constructor.
     */
    @Override
    public void release() {
        CacheStore loudnessHolder = (CacheStore) this.second;
        MediaCodec codec = (MediaCodec) this.first;
        int sdkInt;
        try {
            sdkInt = io.bidmachine.media3.common.util.z.a_3;
            if (sdkInt >= 30 && sdkInt < 33) {
                codec.stop();
            }
        } catch (Throwable error) {
            if (io.bidmachine.media3.common.util.z.a_3 >= 35 && loudnessHolder != null) {
                loudnessHolder.unregisterCodec(codec);
            }
            codec.release();
            throw error;
        }
        if (sdkInt >= 35 && loudnessHolder != null) {
            loudnessHolder.unregisterCodec(codec);
        }
        codec.release();
    }

    /**
     * Load-failure counterpart of O: adError must be non-null, is converted by audio.d.M with
     * AdErrorInfo.loadError as the second argument, and is passed to processLoadFail.
     */
    @Override
    public void s(Object ad, io.bidmachine.util.AdError2 adError) {
        io.bidmachine.rendering.ad.fullscreen.FullscreenAd fullscreenAd = (io.bidmachine.rendering.ad.fullscreen.FullscreenAd) ad;
        adError.getClass();
        io.bidmachine.unified.UnifiedCallback callback = (io.bidmachine.unified.UnifiedCallback) this.first;
        io.bidmachine.utils.AdErrorInfo loadError = io.bidmachine.utils.AdErrorInfo.loadError;
        loadError.getClass();
        io.bidmachine.utils.AdErrorInfo errorInfo = io.bidmachine.media3.common.audio.d.M(adError, loadError);
        io.bidmachine.iab.mraid.MraidBridge mraidBridge = (io.bidmachine.iab.mraid.MraidBridge) callback;
        mraidBridge.getClass();
        ((AdProcessCallback) mraidBridge.processCallback).processLoadFail(errorInfo);
    }

    /**
     * Creates one closed-caption track per format in first and stores its output in the matching
     * slot of second, which consumeCaptions later writes to. Each format must carry the CEA-608 or
     * CEA-708 MIME type, otherwise the argument check fails with the given message. The new format
     * copies several fields from the source format and declares "video/mp2t" as container and the
     * caption MIME type as sample type.
     */
    public void createTracks(io.bidmachine.media3.extractor.n extractorOutput, TrackIdSource idSource) {
        c0[] outputs = (c0[]) this.second;
        for (int index = 0; index < outputs.length; index++) {
            // A new id is generated for every format before trackId and formatId are read, so each
            // track gets a distinct id.
            idSource.generateNewId();
            idSource.checkInitialized();
            // Track type 3 is requested for every format.
            c0 output = extractorOutput.track(idSource.trackId, 3);
            io.bidmachine.media3.common.p format = (io.bidmachine.media3.common.p) ((List) this.first).get(index);
            String mimeType = format.n;
            boolean valid = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            io.bidmachine.media3.common.util.a.b("Invalid closed caption MIME type provided: " + mimeType, valid);
            o builder = new o();
            idSource.checkInitialized();
            builder.a = idSource.formatId;
            builder.l = f0.p("video/mp2t");
            builder.m = f0.p(mimeType);
            builder.e = format.e_3;
            builder.d = format.d;
            builder.H = format.I;
            builder.p = format.q;
            z.l(builder, output);
            outputs[index] = output;
        }
    }

    @Override
    public void setVideoScalingMode(int scalingMode) {
        ((MediaCodec) this.first).setVideoScalingMode(scalingMode);
    }

    /**
     * Detaches the output surface from the codec.
     */
    @Override
    public void t() {
        ((MediaCodec) this.first).detachOutputSurface();
    }

    /**
     * Back task: like performClose, but it targets NavigableElement instances, queueing
     * ElementAction codes 12 to 15 for elements, overlay elements, layers and root, and then calls
     * the listener's z. In this class z shows the previous controller when the host history has
     * one and closes the host when it is empty, so back turns into close once history runs out.
     */
    public void performBack(int task, AdEventSpec event, MeanColor meanColor, AdEvent adEvent) {
        UnitValue unit = null;
        logEventTask(task, event, null);
        AdaptiveRenderingConfig owner = (AdaptiveRenderingConfig) this.first;
        owner.getClass();
        AdController controller = (AdController) owner.first;
        for (io.bidmachine.rendering.internal.AdElement element : (CopyOnWriteArrayList<io.bidmachine.rendering.internal.AdElement>) controller.elements) {
            Object target = null;
            try {
                target = io.bidmachine.rendering.internal.NavigableElement.class.cast(element);
            } catch (Throwable ignored) {}
            if (target != null) {
                io.bidmachine.rendering.utils.MainThread.run(new io.bidmachine.rendering.internal.controller.ElementAction(target, 12));
            }
        }
        for (io.bidmachine.rendering.internal.AdElement element : (CopyOnWriteArrayList<io.bidmachine.rendering.internal.AdElement>) controller.overlayElements) {
            Object target = null;
            try {
                target = io.bidmachine.rendering.internal.NavigableElement.class.cast(element);
            } catch (Throwable ignored) {}
            if (target != null) {
                io.bidmachine.rendering.utils.MainThread.run(new io.bidmachine.rendering.internal.controller.ElementAction(target, 13));
            }
        }
        for (io.bidmachine.rendering.internal.AdLayer layer : (CopyOnWriteArrayList<io.bidmachine.rendering.internal.AdLayer>) controller.layers) {
            Object target = null;
            try {
                target = io.bidmachine.rendering.internal.NavigableElement.class.cast(layer);
            } catch (Throwable ignored) {}
            if (target != null) {
                io.bidmachine.rendering.utils.MainThread.run(new io.bidmachine.rendering.internal.controller.ElementAction(target, 14));
            }
        }
        io.bidmachine.rendering.internal.AdRoot root = controller.root();
        Object rootTarget = null;
        try {
            rootTarget = io.bidmachine.rendering.internal.NavigableElement.class.cast(root);
        } catch (Throwable ignored) {}
        if (rootTarget != null) {
            io.bidmachine.rendering.utils.MainThread.run(new io.bidmachine.rendering.internal.controller.ElementAction(rootTarget, 15));
        }
        AdEventListener listener = controller.listener;
        if (listener != null) {
            listener.z(meanColor, adEvent);
            unit = UnitValue.VALUE;
        }
        if (unit == null) {
            adEvent.invoke();
        }
    }

    /**
     * Kind 10 renders its two string slots as "first, second", e.g. "a, b"; every other kind uses
     * Object's default text, and a non-String slot in kind 10 throws ClassCastException.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 10:
                return (String) first + ", " + (String) second;
            default:
                return super.toString();
        }
    }

    /**
     * Text update task: requires non-blank text, reported as invalid "value" otherwise, and
     * launches ElementUpdateTask with last argument 1 and the plain string; updateElementContent
     * instead wraps any value.
     */
    public void updateElementText(int task, AdEventSpec event, String elementId, String value, AdEvent adEvent) {
        String text;
        if (value != null) {
            text = value.toString();
        } else {
            text = null;
        }
        if (text != null && !StringHelpers.isBlank(text)) {
            logEventTask(task, event, new io.bidmachine.rendering.internal.event.TargetValueMessage(elementId, text, 1));
            AdaptiveRenderingConfig owner = (AdaptiveRenderingConfig) this.first;
            owner.getClass();
            AdController controller = (AdController) owner.first;
            io.bidmachine.rendering.internal.state.ControllerState state = controller.state;
            CoroutineLauncher.launch(state.scope(), state.dispatchers.main(), null, new io.bidmachine.rendering.internal.controller.ElementUpdateTask(controller, elementId, null, text, 1), 2);
            adEvent.invoke();
            return;
        }
        logInvalidParam(task, event, "value");
        adEvent.invoke();
    }

    /**
     * Logs a throwable at level 4 using only its toString, so only that text is written and no
     * format arguments apply.
     */
    public void logError(String scope, Throwable error) {
        log(4, scope, error.toString());
    }

    /**
     * Decodes a WebVTT document in data from offset to offset + length into cues and hands them to
     * AnalyticsConfigMapper.emitCues. The header is validated first, then the rest is read block
     * by block: comment blocks are skipped, style blocks before the first cue add CSS rules, and
     * each cue block adds one cue when its timing line matches. Cue times are collected in cue
     * order and as a sorted copy for the subtitle object.
     */
    @Override
    public void w(byte[] data, int offset, int length, io.bidmachine.media3.extractor.text.l outputOptions,
            io.bidmachine.media3.common.util.e output) {
        io.bidmachine.media3.common.util.r buffer = (io.bidmachine.media3.common.util.r) this.first;
        // The buffer is reset over data with limit offset + length and then positioned at offset,
        // so reading starts inside the caller's range.
        buffer.D(data, offset + length);
        buffer.F(offset);
        ArrayList styles = new ArrayList();
        // A header the validator rejects raises g0, which is rethrown through ActionEvent.rethrow.
        try {
            io.bidmachine.media3.extractor.text.webvtt.i.d(buffer);
        } catch (g0 error) {
            ActionEvent.rethrow(error);
            return;
        }
        // Remaining header lines are skipped up to and including the first empty line.
        while (!TextUtils.isEmpty(buffer.h(StandardCharsets.UTF_8))) {}
        ArrayList cues = new ArrayList();
        // Block types: 0 end of input, 1 comment, 2 style block, 3 cue.
        while (true) {
            // Peeks the first line of the next block to classify it; blockStart remembers where
            // the block began.
            int blockStart = 0;
            int blockType = -1;
            while (blockType == -1) {
                blockStart = buffer.b;
                String line = buffer.h(StandardCharsets.UTF_8);
                if (line == null) {
                    blockType = 0;
                    continue;
                }
                if ("STYLE".equals(line)) {
                    blockType = 2;
                    continue;
                }
                if (line.startsWith("NOTE")) {
                    blockType = 1;
                    continue;
                }
                blockType = 3;
            }
            // Rewinding to blockStart lets each branch read the block from its first line,
            // including the "STYLE" or "NOTE" line it was classified by.
            buffer.F(blockStart);
            if (blockType == 0) {
                break;
            }
            if (blockType == 1) {
                // A comment block is skipped up to its terminating empty line.
                while (!TextUtils.isEmpty(buffer.h(StandardCharsets.UTF_8))) {}
                continue;
            }
            if (blockType == 2) {
                // Style blocks are honoured only before the first cue; a later one fails the whole
                // parse through Logger2.fail.
                if (cues.isEmpty()) {
                    // Consumes the "STYLE" line; the rest of the block, up to its empty line, is
                    // handed to the CSS parser's buffer for rule parsing.
                    buffer.h(StandardCharsets.UTF_8);
                    io.bidmachine.media3.extractor.text.webvtt.a cssParser = (io.bidmachine.media3.extractor.text.webvtt.a) this.second;
                    io.bidmachine.media3.common.util.r styleBuffer = cssParser.a;
                    StringBuilder tokenBuilder = cssParser.b;
                    tokenBuilder.setLength(0);
                    int styleStart = buffer.b;
                    while (!TextUtils.isEmpty(buffer.h(StandardCharsets.UTF_8))) {}
                    // The CSS buffer is pointed at the main buffer's bytes with its limit at the
                    // end of the style block and its position at the first rule, so rule parsing
                    // stops before any cue text.
                    styleBuffer.D(buffer.a_3, buffer.b);
                    styleBuffer.F(styleStart);
                    ArrayList parsedStyles = new ArrayList();
                    while (true) {
                        io.bidmachine.media3.extractor.text.webvtt.a.c(styleBuffer);
                        String selector;
                        // A rule must start with "::cue": "::cue {" gives an empty selector that
                        // matches every cue, and "::cue(sel)" gives the trimmed text inside the
                        // parentheses. Anything else ends rule parsing for this block.
                        if (styleBuffer.a() >= 5 && "::cue".equals(styleBuffer.r(5, StandardCharsets.UTF_8))) {
                            int selectorStart = styleBuffer.b;
                            String selectorToken = io.bidmachine.media3.extractor.text.webvtt.a.b(styleBuffer, tokenBuilder);
                            if (selectorToken != null) {
                                if ("{".equals(selectorToken)) {
                                    styleBuffer.F(selectorStart);
                                    selector = "";
                                } else {
                                    if ("(".equals(selectorToken)) {
                                        int position = styleBuffer.b;
                                        int limit = styleBuffer.c;
                                        byte[] bytes;
                                        int nextPosition;
                                        // Scans forward until just past the first ')'; the
                                        // decrement then leaves position on the ')' so the
                                        // selector excludes it. Example: for "::cue(.red) {" the
                                        // selector is ".red".
                                        for (int closed = 0; position < limit && closed == 0; closed = (char) bytes[position] == ')' ? 1 : 0, position = nextPosition) {
                                            bytes = styleBuffer.a_3;
                                            nextPosition = position + 1;
                                        }
                                        position--;
                                        selector = styleBuffer.r(position - styleBuffer.b, StandardCharsets.UTF_8).trim();
                                    } else {
                                        selector = null;
                                    }
                                    // The next token must then be ")", otherwise the selector is
                                    // discarded and rule parsing for the block stops.
                                    if (!")".equals(io.bidmachine.media3.extractor.text.webvtt.a.b(styleBuffer, tokenBuilder))) {
                                        selector = null;
                                    }
                                }
                            } else {
                                selector = null;
                            }
                        } else {
                            selector = null;
                        }
                        // Each rule body must open with "{"; otherwise rule parsing ends and the
                        // rules collected so far are kept.
                        if (selector == null || !"{".equals(io.bidmachine.media3.extractor.text.webvtt.a.b(styleBuffer, tokenBuilder))) {
                            break;
                        }
                        // A new style starts with empty strings, an empty class set, no font
                        // family, cleared flags and -1 in each numeric field.
                        io.bidmachine.media3.extractor.text.webvtt.b style = new io.bidmachine.media3.extractor.text.webvtt.b();
                        style.a = "";
                        style.b = "";
                        style.c = Collections.EMPTY_SET;
                        style.d = "";
                        style.e = null;
                        style.g = false;
                        style.i = false;
                        style.j = -1;
                        style.k = -1;
                        style.l = -1;
                        style.m = -1;
                        style.n = -1;
                        style.p = -1;
                        style.q = false;
                        // Non-empty selectors are read as element#id.class.class[voice]: the
                        // bracketed part, matched with pattern c, supplies the voice, '#'
                        // separates element from id and '.' separates classes. Example:
                        // "span#title.big.red" puts "span" in b, "title" in a and the classes big
                        // and red in c.
                        if (!"".equals(selector)) {
                            int voiceStart = selector.indexOf(91);
                            if (voiceStart != -1) {
                                Matcher matcher = io.bidmachine.media3.extractor.text.webvtt.a.c.matcher(selector.substring(voiceStart));
                                if (matcher.matches()) {
                                    String voice = matcher.group(1);
                                    voice.getClass();
                                    style.d = voice;
                                }
                                selector = selector.substring(0, voiceStart);
                            }
                            int sdkInt = io.bidmachine.media3.common.util.z.a_3;
                            String[] classParts = selector.split("\\.", -1);
                            String elementPart = classParts[0];
                            int idStart = elementPart.indexOf(35);
                            if (idStart != -1) {
                                style.b = elementPart.substring(0, idStart);
                                idStart++;
                                style.a = elementPart.substring(idStart);
                            } else {
                                style.b = elementPart;
                            }
                            if (classParts.length > 1) {
                                int partCount = classParts.length;
                                // Classes are every part after the first; split with limit -1
                                // keeps empty parts, so "span." yields one empty class name.
                                io.bidmachine.media3.common.util.a.c(partCount <= classParts.length);
                                String[] classes = Arrays.copyOfRange(classParts, 1, partCount);
                                style.c = new HashSet(Arrays.asList(classes));
                            }
                        }
                        int blockDone = 0;
                        String token = null;
                        // Reads declarations until a "}" or the end of input; each is a property,
                        // a ':' and a value built from tokens up to ';' or '}'.
                        while (blockDone == 0) {
                            int declarationStart = styleBuffer.b;
                            token = io.bidmachine.media3.extractor.text.webvtt.a.b(styleBuffer, tokenBuilder);
                            if (token != null && !"}".equals(token)) {
                                blockDone = 0;
                            } else {
                                blockDone = 1;
                            }
                            if (blockDone == 0) {
                                styleBuffer.F(declarationStart);
                                io.bidmachine.media3.extractor.text.webvtt.a.c(styleBuffer);
                                String property = io.bidmachine.media3.extractor.text.webvtt.a.a(styleBuffer, tokenBuilder);
                                // A declaration without a property name or without ':' is ignored.
                                if (!"".equals(property) && ":".equals(io.bidmachine.media3.extractor.text.webvtt.a.b(styleBuffer, tokenBuilder))) {
                                    io.bidmachine.media3.extractor.text.webvtt.a.c(styleBuffer);
                                    StringBuilder valueBuilder = new StringBuilder();
                                    int valueDone = 0;
                                    while (true) {
                                        String propertyValue;
                                        if (valueDone == 0) {
                                            int valueStart = styleBuffer.b;
                                            String part = io.bidmachine.media3.extractor.text.webvtt.a.b(styleBuffer, tokenBuilder);
                                            if (part != null) {
                                                if (!"}".equals(part) && !";".equals(part)) {
                                                    valueBuilder.append(part);
                                                    continue;
                                                }
                                                // The terminating ';' or '}' is pushed back so the
                                                // terminator check below can inspect it.
                                                styleBuffer.F(valueStart);
                                                valueDone = 1;
                                                continue;
                                            }
                                            propertyValue = null;
                                        } else {
                                            propertyValue = valueBuilder.toString();
                                        }
                                        // Empty or unterminated values are skipped; after a value,
                                        // ';' is consumed, '}' is left for the declaration loop,
                                        // and any other token abandons the declaration.
                                        if (propertyValue != null && !"".equals(propertyValue)) {
                                            int terminatorStart = styleBuffer.b;
                                            String terminator = io.bidmachine.media3.extractor.text.webvtt.a.b(styleBuffer, tokenBuilder);
                                            if (!";".equals(terminator)) {
                                                if (!"}".equals(terminator)) {
                                                    break;
                                                }
                                                styleBuffer.F(terminatorStart);
                                            }
                                            // Supported properties set the matching style fields:
                                            // both colours also set their flags, ruby-position
                                            // maps over to 1 and under to 2, text-combine-upright
                                            // is true for "all" or values starting with "digits",
                                            // and underline, bold and italic set k, l or m to 1.
                                            // Other values leave the -1 defaults.
                                            if ("color".equals(property)) {
                                                style.f = io.bidmachine.media3.common.util.d.a(propertyValue, true);
                                                style.g = true;
                                                break;
                                            }
                                            if ("background-color".equals(property)) {
                                                style.h = io.bidmachine.media3.common.util.d.a(propertyValue, true);
                                                style.i = true;
                                                break;
                                            }
                                            if ("ruby-position".equals(property)) {
                                                if ("over".equals(propertyValue)) {
                                                    style.p = 1;
                                                    break;
                                                }
                                                if ("under".equals(propertyValue)) {
                                                    style.p = 2;
                                                }
                                                break;
                                            }
                                            if ("text-combine-upright".equals(property)) {
                                                style.q = "all".equals(propertyValue) || propertyValue.startsWith("digits");
                                                break;
                                            }
                                            if ("text-decoration".equals(property)) {
                                                if ("underline".equals(propertyValue)) {
                                                    style.k = 1;
                                                }
                                                break;
                                            }
                                            if ("font-family".equals(property)) {
                                                style.e = CommonUtils.toLowerCase(propertyValue);
                                                break;
                                            }
                                            if ("font-weight".equals(property)) {
                                                if ("bold".equals(propertyValue)) {
                                                    style.l = 1;
                                                }
                                                break;
                                            }
                                            if ("font-style".equals(property)) {
                                                if ("italic".equals(propertyValue)) {
                                                    style.m = 1;
                                                }
                                                break;
                                            }
                                            // font-size must match pattern d after lower-casing;
                                            // the unit sets n to 1 for px, 2 for em and 3 for %,
                                            // and the number goes to o. Example: if pattern d
                                            // splits "1.5em" into 1.5 and em, n becomes 2 and o
                                            // 1.5.
                                            if ("font-size".equals(property)) {
                                                Matcher matcher = io.bidmachine.media3.extractor.text.webvtt.a.d.matcher(CommonUtils.toLowerCase(propertyValue));
                                                if (!matcher.matches()) {
                                                    io.bidmachine.media3.common.util.a.A("WebvttCssParser",
                                                            "Invalid font-size: '" + propertyValue + "'.");
                                                    break;
                                                }
                                                String unit = matcher.group(2);
                                                unit.getClass();
                                                switch (unit) {
                                                    case "%":
                                                        style.n = 3;
                                                        break;
                                                    case "em":
                                                        style.n = 2;
                                                        break;
                                                    case "px":
                                                        style.n = 1;
                                                        break;
                                                    default:
                                                        IterationErrors.unreachable();
                                                        return;
                                                }
                                                String size = matcher.group(1);
                                                size.getClass();
                                                style.o = Float.parseFloat(size);
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        // A rule is kept only when its declarations ended with "}", so a rule cut
                        // short by the end of the block is dropped.
                        if ("}".equals(token)) {
                            parsedStyles.add(style);
                        }
                    }
                    // The block's rules are appended to styles, which the cue parsing below
                    // receives.
                    styles.addAll(parsedStyles);
                    continue;
                }
                Logger2.fail("A style block was found after the first cue.");
                return;
            }
            if (blockType == 3) {
                // A cue starts either with its timing line or with an identifier line followed by
                // the timing line; if neither matches, both lines are consumed and no cue is
                // added.
                Pattern cuePattern = io.bidmachine.media3.extractor.text.webvtt.h.a_3;
                Charset charset = StandardCharsets.UTF_8;
                String line = buffer.h(charset);
                io.bidmachine.media3.extractor.text.webvtt.c cue;
                if (line == null) {
                    cue = null;
                } else {
                    Pattern timingPattern = io.bidmachine.media3.extractor.text.webvtt.h.a_3;
                    Matcher matcher = timingPattern.matcher(line);
                    if (matcher.matches()) {
                        cue = io.bidmachine.media3.extractor.text.webvtt.h.d(null, matcher, buffer, styles);
                    } else {
                        cue = null;
                        String nextLine = buffer.h(charset);
                        if (nextLine != null) {
                            Matcher nextMatcher = timingPattern.matcher(nextLine);
                            if (nextMatcher.matches()) {
                                cue = io.bidmachine.media3.extractor.text.webvtt.h.d(line.trim(), nextMatcher, buffer, styles);
                            }
                        }
                    }
                }
                if (cue != null) {
                    cues.add(cue);
                }
            }
        }
        // The subtitle keeps the cues as an unmodifiable list, each cue's b and c values
        // interleaved in cue order (2 entries per cue), and a sorted copy of those values.
        // Example: values (0, 2000) and (1000, 3000) give [0, 2000, 1000, 3000] and sorted [0,
        // 1000, 2000, 3000].
        CacheStore subtitle = new CacheStore();
        subtitle.primary = Collections.unmodifiableList(new ArrayList(cues));
        subtitle.secondary = new long[cues.size() * 2];
        for (int index = 0; index < cues.size(); index++) {
            io.bidmachine.media3.extractor.text.webvtt.c cue = (io.bidmachine.media3.extractor.text.webvtt.c) cues.get(index);
            int timeIndex = index * 2;
            long[] cueTimes = (long[]) subtitle.secondary;
            cueTimes[timeIndex] = cue.b;
            cueTimes[timeIndex + 1] = cue.c;
        }
        long[] allTimes = (long[]) subtitle.secondary;
        long[] sortedTimes = Arrays.copyOf(allTimes, allTimes.length);
        subtitle.tertiary = sortedTimes;
        Arrays.sort(sortedTimes);
        AnalyticsConfigMapper.emitCues(subtitle, outputOptions, output);
    }

    /**
     * Serialises an event message: a and b as bytes, each followed by a zero byte, then c and d as
     * 8-byte big-endian longs, then the raw e bytes. writeBytes keeps only the low 8 bits of each
     * character. The shared stream is reset first so each result holds only this message;
     * toByteArray returns a new array, but concurrent calls share the stream.
     */
    public byte[] encode(io.bidmachine.media3.extractor.metadata.emsg.a message) {
        DataOutputStream output = (DataOutputStream) this.second;
        ByteArrayOutputStream stream = (ByteArrayOutputStream) this.first;
        stream.reset();
        try {
            output.writeBytes(message.a);
            output.writeByte(0);
            output.writeBytes(message.b);
            output.writeByte(0);
            output.writeLong(message.c);
            output.writeLong(message.d);
            output.write(message.e);
            output.flush();
            return stream.toByteArray();
        } catch (IOException error) {
            ErrorRethrower.propagate(error);
            return null;
        }
    }

    /**
     * Opens the privacy sheet for a fullscreen ad with a Context resolved by ContextUtils.resolve
     * from the application Context in second; a null resolved Context throws before audio.d.J is
     * called.
     */
    @Override
    public void x(Object ad, AdRenderInfo renderInfo) {
        io.bidmachine.rendering.ad.fullscreen.FullscreenAd fullscreenAd = (io.bidmachine.rendering.ad.fullscreen.FullscreenAd) ad;
        WeakReference currentActivity = io.bidmachine.rendering.view.ActivityTracker.currentActivity;
        Context context = io.bidmachine.core.ContextUtils.resolve((Context) this.second, null);
        context.getClass();
        io.bidmachine.media3.common.audio.d.J(context, renderInfo);
    }

    /**
     * Creates an extractor from an extension class found through the loader in first. Constructor
     * lookup runs under the lock of the AtomicBoolean in second: a ClassNotFoundException sets the
     * flag, after which every later call returns null without trying again, and any other lookup
     * failure is wrapped in a RuntimeException. Instantiation errors are logged and give null.
     */
    public io.bidmachine.media3.extractor.l createExtractor(Object... args) {
        AtomicBoolean unavailable;
        unavailable = (AtomicBoolean) this.second;
        Constructor constructor;
        resolved: {
            // Labelled blocks: breaking out of missing leaves constructor null, while breaking out
            // of resolved keeps the one just found.
            missing: {
                synchronized (unavailable) {
                    if (!((AtomicBoolean) this.second).get()) {
                        try {
                            constructor = ((io.bidmachine.media3.exoplayer.analytics.c) this.first).c();
                        } catch (ClassNotFoundException error) {
                            ((AtomicBoolean) this.second).set(true);
                            break missing;
                        } catch (Exception error) {
                            throw new RuntimeException("Error instantiating extension", error);
                        }
                        break resolved;
                    }
                }
            }
            constructor = null;
        }
        if (constructor == null) {
            return null;
        }
        try {
            return (io.bidmachine.media3.extractor.l) constructor.newInstance(args);
        } catch (Exception error) {
            ErrorLog.error("Unexpected error creating extractor", error);
            return null;
        }
    }

    /**
     * Searches a window of at most 20000 bytes from the current input position for timestamps
     * around targetTimestamp; peekFully reads ahead without consuming the input. It scans for the
     * 4-byte value 442, reads a clock value after it, converts that with the adjuster in first and
     * then skips the rest of that packet group.
     */
    @Override
    public io.bidmachine.media3.extractor.f y(io.bidmachine.media3.extractor.m input, long targetTimestamp) {
        long position = input.getPosition();
        int bytesToSearch = (int) Math.min(20000L, input.getLength() - position);
        io.bidmachine.media3.common.util.r buffer = (io.bidmachine.media3.common.util.r) this.second;
        buffer.C(bytesToSearch);
        input.peekFully(buffer.a_3, 0, bytesToSearch);
        int lastPacketEnd = -1;
        int lastPacketStart = -1;
        // -9223372036854775807 marks "no timestamp yet" and is also the value the clock reader's
        // result is compared with to detect that none was read.
        long lastTimestamp = -9223372036854775807L;
        while (buffer.a() >= 4) {
            byte[] bytes = buffer.a_3;
            // No match at this byte: advance one byte and retry, so the search works from any
            // alignment.
            if (io.bidmachine.media3.extractor.flac.b.J(buffer.b, bytes) != 442) {
                buffer.G(1);
                continue;
            }
            buffer.G(4);
            long scr = io.bidmachine.media3.extractor.ts.s.c(buffer);
            if (scr != -9223372036854775807L) {
                long timestamp = ((io.bidmachine.media3.common.util.x) this.first).b(scr);
                // The first timestamp past the target ends the search: with no earlier timestamp
                // the result has code -1, that timestamp and the window start; otherwise code 0
                // points at the offset recorded after the previous clock value.
                if (timestamp > targetTimestamp) {
                    if (lastTimestamp == -9223372036854775807L) {
                        return new io.bidmachine.media3.extractor.f(-1, timestamp, position);
                    }
                    return new io.bidmachine.media3.extractor.f(0, -9223372036854775807L, position + lastPacketStart);
                }
                lastTimestamp = timestamp;
                lastPacketStart = buffer.b;
                // A timestamp less than 100000 below the target is close enough: code 0 at the
                // offset just recorded. Example: target 1000000 and timestamp 950000 give 1050000
                // > 1000000, so the search stops here.
                if (100000L + lastTimestamp > targetTimestamp) {
                    return new io.bidmachine.media3.extractor.f(0, -9223372036854775807L, position + lastPacketStart);
                }
            }
            // Skips the rest of the header: 9 bytes, then a stuffing length from the low 3 bits of
            // the next byte, then an optional block introduced by 443 with a 2-byte length;
            // whenever too few bytes remain the position jumps to the limit.
            int limit = buffer.c;
            scan: {
                if (buffer.a() < 10) {
                    buffer.F(limit);
                } else {
                    buffer.G(9);
                    int stuffingLength = buffer.t() & 7;
                    if (buffer.a() < stuffingLength) {
                        buffer.F(limit);
                    } else {
                        buffer.G(stuffingLength);
                        if (buffer.a() >= 4) {
                            byte[] headerBytes = buffer.a_3;
                            if (io.bidmachine.media3.extractor.flac.b.J(buffer.b, headerBytes) == 443) {
                                buffer.G(4);
                                int headerLength = buffer.z();
                                if (buffer.a() < headerLength) {
                                    buffer.F(limit);
                                    break scan;
                                }
                                buffer.G(headerLength);
                            }
                            // Following packets are skipped by their 2-byte lengths while each
                            // starts with a value whose upper 24 bits equal 1 and that is neither
                            // 442 nor 441; a length running past the limit is capped at it.
                            while (buffer.a() >= 4) {
                                byte[] packetBytes = buffer.a_3;
                                int startCode = io.bidmachine.media3.extractor.flac.b.J(buffer.b, packetBytes);
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                buffer.G(4);
                                if (buffer.a() < 2) {
                                    buffer.F(limit);
                                    break;
                                }
                                int packetLength = buffer.z();
                                buffer.F(Math.min(buffer.c, buffer.b + packetLength));
                            }
                        } else {
                            buffer.F(limit);
                        }
                    }
                }
            }
            // lastPacketEnd records where this pass stopped, for the final result.
            lastPacketEnd = buffer.b;
        }
        // When every timestamp found was at least 100000 below the target, code -2 returns the
        // last one and the offset after the last packet; with no timestamp at all, f.d is
        // returned.
        if (lastTimestamp != -9223372036854775807L) {
            return new io.bidmachine.media3.extractor.f(-2, lastTimestamp, position + lastPacketEnd);
        }
        return io.bidmachine.media3.extractor.f.d;
    }

    /**
     * Builds an unmodifiable copy of the map in first on the first call and caches it in second;
     * synchronized so concurrent callers get the same snapshot. Changes to first after that call
     * are not reflected.
     */
    public synchronized Map snapshot() {
        if ((Map) second == null) {
            second = Collections.unmodifiableMap(new HashMap((HashMap) first));
        }
        return (Map) second;
    }

    /**
     * Back navigation for the AdHost in second: when history.peek returns a controller, the
     * current one is detached and the previous one shown with meanColor and adEvent; otherwise the
     * host closes.
     */
    @Override
    public void z(MeanColor meanColor, AdEvent adEvent) {
        AdHost host = (AdHost) this.second;
        if ((AdController) host.history.peek() != null) {
            host.detachCurrent(meanColor);
            host.showPrevious(meanColor, adEvent);
            return;
        }
        host.close(meanColor, adEvent);
    }

    /**
     * Adds spec's script to the WebView in first as a document-start script. Without
     * "DOCUMENT_START_SCRIPT" support a warning is logged and nothing is injected. Allowed origins
     * are the given origin when the spec is same-origin and an origin exists, a fixed localhost
     * origin when it is same-origin without one, and "*" otherwise.
     */
    public void injectScript(String origin, io.bidmachine.rendering.model.ScriptSpec spec) {
        io.bidmachine.iab.mraid.ScriptableWebView webView = (io.bidmachine.iab.mraid.ScriptableWebView) this.first;
        spec.getClass();
        if (!StringCodec.isFeatureSupported("DOCUMENT_START_SCRIPT")) {
            io.bidmachine.iab.mraid.MraidLog.warn("ScriptInjector", new io.bidmachine.iab.script.ScriptLogMessage(spec, 0));
            return;
        }
        boolean sameOrigin = spec.sameOrigin;
        // Example: with sameOrigin false the set is {"*"} even when origin is non-null.
        Set allowedOrigins = origin != null && sameOrigin ? CommonUtils.setOf(origin) : sameOrigin ? CommonUtils.setOf("https://localhost") : CommonUtils.setOf("*");
        ScriptRunAt runAt = spec.runAt;
        String body = spec.body;
        // Scripts that need the DOM are deferred until DOMContentLoaded.
        WebViewScripts.addDocumentStartScript(webView,
                (runAt == null ? -1 : io.bidmachine.iab.script.ScriptWhenMappings.$EnumSwitchMapping$0[runAt.ordinal()]) == 1
                ? CoroutineLauncher.trimIndent("\n        (function() {\n          if (document.readyState === 'loading') {\n            document.addEventListener('DOMContentLoaded', function() {\n              "
                + body + "\n            });\n          } else {\n            " + body + "\n          }\n        })();\n    ")
                : body, allowedOrigins);
        // Logged only after injection; the unsupported path returns before this.
        io.bidmachine.iab.mraid.MraidLog.debug("ScriptInjector", new io.bidmachine.iab.script.ScriptLogMessage(spec, 1));
    }

    @Override
    public void a(Bundle bundle) {
        ((MediaCodec) this.first).setParameters(bundle);
    }

    /**
     * Does nothing for this role.
     */
    @Override
    public void e(io.bidmachine.media3.common.util.x timestampAdjuster, io.bidmachine.media3.extractor.n extractorOutput, TrackIdSource idSource) {}

    /**
     * Leaves both slots null; marker only separates this overload from the int constructor that
     * fills defaults.
     */
    public AdaptiveRenderingConfig(int kind, boolean marker) {
        this.kind = kind;
    }

    /**
     * Sets only second, leaving first null.
     */
    public AdaptiveRenderingConfig(Object second, int kind) {
        this.kind = kind;
        this.second = second;
    }

    /**
     * Stores both slots as given; F and T use it for kind-14 parser wrappers.
     */
    public AdaptiveRenderingConfig(Object first, Object second, int kind, boolean marker) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 0, the fullscreen callback role: the callback goes to first and the application Context
     * to second, both required non-null by getClass. The application Context is stored instead of
     * the given one, so a passed Activity is not retained here.
     */
    public AdaptiveRenderingConfig(Context context, io.bidmachine.unified.UnifiedCallback callback) {
        this.kind = 0;
        callback.getClass();
        this.first = callback;
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        this.second = applicationContext;
    }

    /**
     * Kind 29, the per-source event handler: owner must hold an AdController in first and a
     * Context in second, as the kind-27 constructor sets up, and source is the name logged and
     * passed to UrlOpenCallback. Both must be non-null.
     */
    public AdaptiveRenderingConfig(AdaptiveRenderingConfig owner, String source) {
        this.kind = 29;
        owner.getClass();
        source.getClass();
        this.first = owner;
        this.second = source;
    }

    /**
     * Kind 2, the script injector: the WebView goes to first and an empty insertion-ordered set to
     * second.
     */
    public AdaptiveRenderingConfig(io.bidmachine.iab.mraid.ScriptableWebView webView) {
        this.kind = 2;
        this.first = webView;
        this.second = new LinkedHashSet();
    }

    /**
     * Kind 27, the event owner: AdController in first and the application Context in second, read
     * by the kind-29 handlers.
     */
    public AdaptiveRenderingConfig(AdController controller, Context context) {
        this.kind = 27;
        context.getClass();
        this.first = controller;
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        this.second = applicationContext;
    }

    /**
     * Kind 3 logger: tag for the platform log in first and a CopyOnWriteArrayList of listeners in
     * second.
     */
    public AdaptiveRenderingConfig(String tag) {
        this.kind = 3;
        this.first = tag;
        this.second = new CopyOnWriteArrayList();
    }

    /**
     * Kind 24 caption reader: formats in first and an output array of the same length in second,
     * filled by createTracks.
     */
    public AdaptiveRenderingConfig(List formats) {
        this.kind = 24;
        this.first = formats;
        this.second = new c0[formats.size()];
    }

    /**
     * Kind 22 timestamp searcher: the adjuster that converts raw clock values in first and a
     * reusable scratch buffer in second, both used by y.
     */
    public AdaptiveRenderingConfig(io.bidmachine.media3.common.util.x timestampAdjuster) {
        this.kind = 22;
        this.first = timestampAdjuster;
        this.second = new io.bidmachine.media3.common.util.r();
    }

    /**
     * Kind 7 keeps the Context as given with a MediaCodecAdapterFactory for createRenderers; every
     * other kind keeps the application Context and a new data source factory for createDataSource.
     */
    public AdaptiveRenderingConfig(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                this.second = context;
                this.first = new MediaCodecAdapterFactory(context, 1);
                return;
            default: {
                io.bidmachine.media3.datasource.l factory = new io.bidmachine.media3.datasource.l();
                this.second = context.getApplicationContext();
                this.first = factory;
                return;
            }
        }
    }

    /**
     * Same as the four-argument constructor, but the parameters come in the order kind, second,
     * first.
     */
    public AdaptiveRenderingConfig(int kind, Object second, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Kind 13 codec wrapper. On SDK 35 and newer with a loudness holder, the codec is added to the
     * holder's set when there is no controller or the controller accepts it, and the check
     * requires that set not to contain the codec already. release undoes this registration.
     */
    public AdaptiveRenderingConfig(MediaCodec codec, CacheStore loudnessHolder) {
        this.kind = 13;
        this.first = codec;
        this.second = loudnessHolder;
        if (io.bidmachine.media3.common.util.z.a_3 >= 35 && loudnessHolder != null) {
            LoudnessCodecController controller = (LoudnessCodecController) loudnessHolder.tertiary;
            if (controller == null || controller.addMediaCodec(codec)) {
                io.bidmachine.media3.common.util.a.i(((HashSet) loudnessHolder.primary).add(codec));
            }
        }
    }

    /**
     * Kind 6: the platform CryptoInfo in first and a CryptoInfo.Pattern with both block counts 0
     * in second.
     */
    public AdaptiveRenderingConfig(MediaCodec.CryptoInfo cryptoInfo) {
        this.kind = 6;
        this.first = cryptoInfo;
        this.second = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    /**
     * Kind 23 table reader for n: the extractor in second and a 4-byte BitReader in first, exactly
     * one entry wide.
     */
    public AdaptiveRenderingConfig(io.bidmachine.media3.extractor.ts.x extractor) {
        this.kind = 23;
        this.second = extractor;
        this.first = new BitReader(new byte[4], 4);
    }

    /**
     * Kind 17 extension loader: the loader in first and an "unavailable" flag in second, starting
     * false.
     */
    public AdaptiveRenderingConfig(io.bidmachine.media3.exoplayer.analytics.c extensionLoader) {
        this.kind = 17;
        this.first = extensionLoader;
        this.second = new AtomicBoolean(false);
    }

    @Override
    public void r(Object ad) {
        throw null;
    }

    @Override
    public void u(Object ad) {
        throw null;
    }

    @Override
    public void v(Object ad) {
        throw null;
    }
}
