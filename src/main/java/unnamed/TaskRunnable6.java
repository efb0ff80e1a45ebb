/*
 * Stores an owner object and four further arguments together with an integer kind, so that one
 * Runnable class can carry many unrelated deferred tasks. run() switches on kind, casts the
 * captured objects to the types that branch expects, and either does the work inline or hands it
 * to a static helper. Kinds 0, 2, 10, 11 and 12 hold their own logic: releasing an audio track,
 * passing on a future's result or cancellation, building MRAID banner and fullscreen views, and
 * filling identifiers into an init request. A kind whose arguments don't match the expected types
 * fails with ClassCastException inside run(), not at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.media3.common.util.ConditionVariable;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.unity.MaxUnityAdManager;
import com.applovin.sdk.AppLovinAd;
import com.google.common.util.concurrent.ListenableFuture;
import com.mbridge.msdk.config.component.info.InfoCpt;
import com.ysocorp.ysonetwork.YNManager;
import com.ysocorp.ysonetwork.enums.YNEnumPlacementType;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.iab.mraid.MraidView$Builder;
import io.bidmachine.protobuf.InitRequest;
import io.bidmachine.protobuf.sdk.MaskedSignals;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one of several deferred tasks, selected by {@code kind}, with up to five captured arguments.
 */
public final class TaskRunnable6 implements Runnable {
    /**
     * Selects the branch in run(). Values 0 through 14 have their own case, and any other value,
     * negatives included, falls to the default branch.
     */
    public final int kind;
    public final Object owner;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * Arguments are stored as given, with no type or null checks. Note that kind comes last, after
     * owner and the four payload arguments.
     */
    public TaskRunnable6(Object owner, Object arg1, Object arg2, Object arg3, Object arg4, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AudioTrack track = (AudioTrack) owner;
                AudioSinkListener listener = (AudioSinkListener) arg1;
                Handler handler = (Handler) arg2;
                AudioTrackSpec audioSinkPositionTracker = (AudioTrackSpec) arg3;
                ConditionVariable releasingConditionVariable = (ConditionVariable) arg4;
                // flush() runs before release() so that audio still queued in the track is
                // discarded rather than kept when the track is freed.
                try {
                    track.flush();
                    track.release();
                } finally {
                    // The cleanup sits in finally so the listener, any waiters and the pending
                    // counter are all handled even if flush or release throws. The listener is
                    // only notified when one is present and the handler's looper thread is still
                    // alive; a message posted to a dead looper would never be delivered.
                    if (listener != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(new PriorityRunnable(21, listener, audioSinkPositionTracker));
                    }
                    // Opening the condition variable releases any thread blocked waiting for this
                    // track release to finish.
                    releasingConditionVariable.open();
                    // The shared release executor is shut down once no release is pending.
                    synchronized (AudioTrackSink.releaseLock) {
                        // The pre-decrement takes the count from 1 to 0 for the last pending
                        // release and triggers the shutdown. With two releases pending it only
                        // drops to 1, and the executor stays up.
                        if (--AudioTrackSink.pendingReleaseCount == 0) {
                            AudioTrackSink.releaseExecutor.shutdown();
                            AudioTrackSink.releaseExecutor = null;
                        }
                    }
                }
                break;
            }
            case 1:
                // Delegates to a static helper. Cases 1, 3 through 9, 13 and 14 likewise only cast
                // their captured arguments and forward them.
                EventServiceImpl.b((EventServiceImpl) owner, (String) arg1, (Map) arg2, (Map) arg3, (Map) arg4);
                break;
            case 2: {
                TaskFuture taskFuture = (TaskFuture) owner;
                ResultFuture resultFuture = (ResultFuture) arg1;
                ListenableFuture listenableFuture = (ListenableFuture) arg2;
                ListenableFuture listenableFuture2 = (ListenableFuture) arg3;
                TaskStateRef taskState = (TaskStateRef) arg4;
                // If the task future is already done, resultFuture is set to follow
                // listenableFuture.
                if (taskFuture.isDone()) {
                    resultFuture.setFuture(listenableFuture);
                } else if (listenableFuture2.isCancelled()) {
                    int marker = TaskStateRef.initMarker;
                    // The compare-and-set only succeeds while the state is NOT_RUN, so a task in
                    // any other state is left alone, and among racing callers only one wins.
                    // cancel(false) requests cancellation without interrupting.
                    if (taskState.compareAndSet(RunState.NOT_RUN, RunState.CANCELLED)) {
                        taskFuture.cancel(false);
                    }
                }
                break;
            }
            case 3:
                InfoCpt.g((InfoCpt) owner, (com.mbridge.msdk.config.component.info.model.a) arg1, (AtomicBoolean) arg2, (CallbackDispatcher) arg3, (com.mbridge.msdk.config.component.base.b) arg4);
                break;
            case 4:
                MaxUnityAdManager.d((MaxUnityAdManager) owner, (MaxAdFormat) arg1, (String) arg2, arg3, (String) arg4);
                break;
            case 5:
                MaxUnityAdManager.h((MaxUnityAdManager) owner, (MaxAdFormat) arg1, (String) arg2, (String) arg3, (Point) arg4);
                break;
            case 6:
                MaxUnityAdManager.w((MaxUnityAdManager) owner, (MaxAdFormat) arg1, (String) arg2, (String) arg3, (String) arg4);
                break;
            case 7:
                MediationServiceImpl.c((MediationServiceImpl) owner, (com.applovin.impl.g3) arg1, (Map) arg2, (Map) arg3, (Activity) arg4);
                break;
            case 8:
                YNManager.c((YNManager) owner, (YNManager.YNRequest) arg1, (Activity) arg2, (YNEnumPlacementType) arg3, (String) arg4);
                break;
            case 9:
                com.applovin.impl.f1.a((com.applovin.impl.f1) owner, (View) arg1, (FrameLayout) arg2, (ViewTreeObserver) arg3, (LayoutListener) arg4);
                break;
            case 10: {
                io.bidmachine.ads.networks.mraid.c mraidParams = (io.bidmachine.ads.networks.mraid.c) owner;
                io.bidmachine.unified.f callback = (io.bidmachine.unified.f) arg1;
                io.bidmachine.ads.networks.mraid.a bannerAd = (io.bidmachine.ads.networks.mraid.a) arg2;
                Context context = (Context) arg3;
                String adMarkup = (String) arg4;
                // These getClass() calls act as null checks. Because they sit outside the try, a
                // null callback or markup throws NullPointerException out of run() instead of
                // being reported as a load failure.
                callback.getClass();
                adMarkup.getClass();
                try {
                    MraidView$Builder viewBuilder = new MraidView$Builder();
                    viewBuilder.b = mraidParams.j;
                    viewBuilder.k = mraidParams.k;
                    viewBuilder.e = new io.bidmachine.ads.networks.adaptiverendering.c(callback, 1);
                    viewBuilder.f = bannerAd.c;
                    viewBuilder.r = mraidParams.Q(callback);
                    // The new view is stored in bannerAd.b before loading the markup, so the ad
                    // object already holds it while loading runs.
                    bannerAd.b = new io.bidmachine.iab.mraid.z(context, viewBuilder);
                    bannerAd.b.p(adMarkup);
                } catch (Throwable throwable) {
                    // Any Throwable from building the view or loading the markup is logged. It is
                    // then reported as a load failure through the callback's a_3 field, cast to
                    // AdProcessCallback.
                    io.bidmachine.core.a.i(throwable);
                    io.bidmachine.utils.a error = io.bidmachine.utils.a.e("Exception loading MRAID banner object", throwable);
                    ((AdProcessCallback) ((io.bidmachine.iab.mraid.l) callback).a_3).processLoadFail(error);
                }
                break;
            }
            case 11: {
                io.bidmachine.ads.networks.gam.e fullscreenAd = (io.bidmachine.ads.networks.gam.e) owner;
                io.bidmachine.ads.networks.mraid.c mraidParams = (io.bidmachine.ads.networks.mraid.c) arg1;
                Context context2 = (Context) arg2;
                io.bidmachine.unified.h unifiedAdHolder = (io.bidmachine.unified.h) arg3;
                String adMarkup = (String) arg4;
                unifiedAdHolder.getClass();
                adMarkup.getClass();
                try {
                    io.bidmachine.iab.mraid.p mraidInterstitialState = new io.bidmachine.iab.mraid.p();
                    // Unlike the banner branch, this builder is constructed with the argument 2,
                    // receives many more parameters from mraidParams and has q set to true.
                    MraidView$Builder viewBuilder = new MraidView$Builder(2);
                    viewBuilder.b = mraidParams.j;
                    viewBuilder.k = mraidParams.k;
                    viewBuilder.l = mraidParams.l;
                    viewBuilder.n = mraidParams.h;
                    io.bidmachine.internal.o0 adState = (io.bidmachine.internal.o0) fullscreenAd.d;
                    unifiedAdHolder.getClass();
                    // cacheStore groups the context, the ad holder and fullscreenAd's ad state,
                    // and it is attached to the interstitial state before the view is created.
                    io.bidmachine.a1 cacheStore = new io.bidmachine.a1();
                    cacheStore.c_3 = context2;
                    cacheStore.d_3 = unifiedAdHolder;
                    cacheStore.e = adState;
                    mraidInterstitialState.f = cacheStore;
                    viewBuilder.o = mraidParams.m;
                    viewBuilder.p = mraidParams.n;
                    viewBuilder.m = mraidParams.p;
                    viewBuilder.d = mraidParams.o;
                    viewBuilder.g = mraidParams.q;
                    viewBuilder.h = mraidParams.r;
                    viewBuilder.j = mraidParams.s;
                    viewBuilder.f = (io.bidmachine.internal.o0) fullscreenAd.d;
                    viewBuilder.q = true;
                    viewBuilder.r = mraidParams.Q(unifiedAdHolder);
                    // The view's e listener is taken from the interstitial state, not from a new
                    // adapter as in the banner branch.
                    viewBuilder.e = mraidInterstitialState.d;
                    io.bidmachine.iab.mraid.z mraidBridge = new io.bidmachine.iab.mraid.z(context2, viewBuilder);
                    mraidInterstitialState.e = mraidBridge;
                    // fullscreenAd.c is set to the interstitial state, which already references
                    // the bridge, before loading of the markup begins.
                    fullscreenAd.c = mraidInterstitialState;
                    mraidBridge.p(adMarkup);
                } catch (Throwable throwable) {
                    // Uses the same failure path as the banner branch, with a fullscreen-specific
                    // message.
                    io.bidmachine.core.a.i(throwable);
                    io.bidmachine.utils.a error = io.bidmachine.utils.a.e("Exception loading MRAID fullscreen object", throwable);
                    ((AdProcessCallback) ((io.bidmachine.iab.mraid.l) unifiedAdHolder).a_3).processLoadFail(error);
                }
                break;
            }
            case 12: {
                io.bidmachine.i2 initTask = (io.bidmachine.i2) owner;
                InitRequest.Builder builder = (InitRequest.Builder) arg1;
                MaskedSignals.Builder builder2 = (MaskedSignals.Builder) arg2;
                io.bidmachine.internal.x0 sessionTracker = (io.bidmachine.internal.x0) arg3;
                io.bidmachine.a2 bidMachineCore = (io.bidmachine.a2) arg4;
                // Called with initTask.a before the identifier is read through v.a below.
                io.bidmachine.v.b(initTask.a);
                // The plain request carries a zeroed id; the real one only goes into the masked signals.
                builder.setIfa("00000000-0000-0000-0000-000000000000");
                // The value from v.a passes through F, then sessionTracker.a, then i.e before it
                // is set. The ifv below goes through the same chain.
                builder2.setIfa(io.bidmachine.utils.i.e(sessionTracker.a(io.bidmachine.media3.common.audio.d.F(io.bidmachine.v.a(initTask.a)))));
                String ifv = (String) bidMachineCore.n.a;
                // TextUtils.isEmpty treats both null and an empty string as empty, so in either
                // case no ifv is set on the masked signals.
                if (!TextUtils.isEmpty(ifv)) {
                    builder2.setIfv(io.bidmachine.utils.i.e(sessionTracker.a(io.bidmachine.media3.common.audio.d.F(ifv))));
                }
                break;
            }
            case 13:
                com.applovin.impl.m6.r((com.applovin.impl.m6) owner, (String) arg1, (com.applovin.impl.c3) arg2, (Activity) arg3, (MaxAdFormat) arg4);
                break;
            case 14:
                com.applovin.impl.r2.f((com.applovin.impl.r2) owner, (ComponentLifecycle) arg1, (AppLovinAd) arg2, (ViewGroup) arg3, (Activity) arg4);
                break;
            default:
                // Any kind not matched above, including out-of-range values, runs this forwarder.
                com.vungle.ads.internal.ui.x.a((com.vungle.ads.internal.ui.view.n) owner, (String) arg1, (com.vungle.ads.internal.ui.x) arg2, (WebView) arg3, (Uri) arg4);
                break;
        }
    }
}
