/*
 * Defers one call until run(): the constructor stores an int kind and three untyped slots, and
 * run() casts the slots to the types that kind expects and forwards them. Most kinds hand the
 * slots to a static helper on the target's class; a few call a listener directly or run a short
 * inline sequence. Kinds 0 to 28 each have a case, and every other value, negative ones included,
 * takes the default branch for forwarded load-data events. Nothing checks that the slots match the
 * kind, so a mismatch shows up as a ClassCastException inside run().
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.unity.MaxUnityAdManager;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.Store;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.unity.ads.Interstitial;
import com.mbridge.msdk.config.component.info.InfoCpt;
import com.reyun.solar.engine.remoteconfig.OnRemoteConfigReceivedData;
import com.reyun.solar.engine.remoteconfig.api.GetRemoteConfigService;
import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;

import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.net.impl.JavaUploadDataSinkBase;
import org.chromium.net.impl.JavaUrlRequestUtils;

// Deferred callback: kind selects which call run() makes with the three stored arguments.
public final class CallbackDispatcher implements Runnable {
    /**
     * Picks the case in run(); it is final, so a given instance makes the same call every time it
     * runs.
     */
    public final int kind;
    /**
     * What each slot holds depends on kind; for most kinds target is the object acted on, payload
     * the first argument and extra the second.
     */
    public final Object target, payload, extra;

    /**
     * Stores the arguments as given, nulls included, with no check that their types fit the kind.
     */
    public CallbackDispatcher(int kind, Object target, Object payload, Object extra) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    // Shortcut for kind 25: the ad goes into extra and the string into payload.
    public CallbackDispatcher(MaxUnityAdManager manager, MaxAd ad, String value) {
        // Same result as new CallbackDispatcher(25, manager, value, ad) through the general
        // constructor.
        this.kind = 25;
        this.target = manager;
        this.extra = ad;
        this.payload = value;
    }

    @Override
    public final void run() {
        // Each case returns right after its call, so exactly one call is made per run.
        switch(kind) {
            case 0:
                AnalyticsClient.b((Sdk.SDKError.Reason) target, (String) payload, (com.vungle.ads.internal.util.t) extra);
                return;
            case 1:
                AppLovinAdServiceImpl adService = (AppLovinAdServiceImpl) target;
                AppLovinAdLoadListener adLoadListener = (AppLovinAdLoadListener) payload;
                AppLovinAdServiceImpl.f(adService, (AppLovinAd) extra, adLoadListener);
                return;
            case 2:
                AppLovinAdServiceImpl failingAdService = (AppLovinAdServiceImpl) target;
                AppLovinError loadError = (AppLovinError) payload;
                AppLovinAdLoadListener failedLoadListener = (AppLovinAdLoadListener) extra;
                AppLovinAdServiceImpl.b(failingAdService, loadError, failedLoadListener);
                return;
            case 3:
                EventForwarder audioForwarder = (EventForwarder) target;
                Format audioFormat = (Format) payload;
                DecoderReuseResult decoderReuse = (DecoderReuseResult) extra;
                // The forwarder's receiver must be an AudioEventListener here; the format and
                // decoder-reuse result pass through unchanged.
                Util.castNonNull(((AudioEventListener) audioForwarder.receiver)).onAudioInputFormatChanged(audioFormat, decoderReuse);
                return;
            case 4:
                VideoSinkHost sinkHost = (VideoSinkHost) target;
                VideoSinkListener sinkListener = (VideoSinkListener) payload;
                VideoFrameProcessingException processingException = (VideoFrameProcessingException) extra;
                // checkStateNotNull throws IllegalStateException when the sink host has no input
                // format yet, so the listener is only reached with an error that carries a format.
                sinkListener.onSinkError(new VideoSinkError(processingException, Assertions.checkStateNotNull(sinkHost.inputFormat)));
                return;
            case 5:
                BiConsumer biConsumer = (BiConsumer) target;
                String key = (String) payload;
                ConfigContainer configContainer = (ConfigContainer) extra;
                Charset charset = ConfigGetParameterHandler.e;
                // The key and container are passed to the consumer exactly as stored.
                biConsumer.accept(key, configContainer);
                return;
            case 6:
                CrashlyticsCore.i((CrashlyticsCore) target, (Throwable) payload, ((Map)extra));
                return;
            case 7:
                ViewGroup container = (ViewGroup)target;
                View view = (View)payload;
                androidx.fragment.app.c animationInfo = (androidx.fragment.app.c)extra;
                // getClass() only forces a NullPointerException if container is null, before any
                // transition is ended.
                container.getClass();
                // The view's transition is ended in the container first, and animationInfo is
                // passed on only after that.
                container.endViewTransition(view);
                animationInfo.c.a.c(animationInfo);
                return;
            case 8:
                androidx.fragment.app.c0 firstState = (androidx.fragment.app.c0)target;
                androidx.fragment.app.c0 lastState = (androidx.fragment.app.c0)payload;
                androidx.fragment.app.g transitionInfo = (androidx.fragment.app.g)extra;
                Fragment firstFragment = firstState.c;
                Fragment lastFragment = lastState.c;
                boolean isPop = transitionInfo.o;
                TransitionBackend transitionBackend = TransitionBackends.DEFAULT;
                // Both getClass() calls make a null fragment fail here rather than in the branch
                // below.
                firstFragment.getClass();
                lastFragment.getClass();
                // When isPop is false the first fragment's enter-transition callback is read; when
                // it is true, the last fragment's.
                if(!isPop) {
                    firstFragment.getEnterTransitionCallback();
                }
                else {
                    lastFragment.getEnterTransitionCallback();
                }
                return;
            case 9:
                ErrorContext errorContext = (ErrorContext) target;
                ErrorListener errorListener = (ErrorListener) payload;
                Exception exception = (Exception) extra;
                // The listener gets the key and value held by errorContext together with the
                // exception from extra.
                errorListener.onError(errorContext.key, errorContext.value, exception);
                return;
            case 10:
                BackgroundEmojiLoader emojiLoader = (BackgroundEmojiLoader) target;
                LoaderCallback loaderCallback = (LoaderCallback) payload;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) extra;
                try {
                    // A null config is turned into a RuntimeException so it goes through the same
                    // catch as any other failure.
                    EmojiConfig config = EmojiConfigFactory.createDefaultConfig(emojiLoader.context);
                    if(config == null){
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader metadataLoader = (FontMetadataLoader) config.metadataLoader;
                    // The executor is set under the metadata loader's own lock before load() is
                    // called, so the loader holds it by the time loading starts.
                    synchronized(metadataLoader.lock) {
                        metadataLoader.executor = executor;
                    }
                    // The wrapper carries both the callback and the executor on to the load.
                    config.metadataLoader.load(new LoaderCallbackWrapper(loaderCallback, executor));
                }
                catch(Throwable throwable) {
                    // On any Throwable, including the missing-provider case, the callback is told
                    // of the failure and the executor is shut down here, because the load was
                    // never handed the wrapper.
                    loaderCallback.onFailed(throwable);
                    executor.shutdown();
                }
                return;
            case 11:
                FirebaseMessagingService messagingService = (FirebaseMessagingService)target;
                Intent intent = (Intent)payload;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource)extra;
                try {
                    messagingService.b(intent);
                }
                finally {
                    // In finally, so the task completes with a null result even when handling the
                    // intent throws; the exception still leaves run().
                    taskCompletionSource.setResult(null);
                }
                return;
            case 12:
                FirebaseMessaging.a((FirebaseMessaging)target, (TaskCompletionSource)payload, (Store.Token)extra);
                return;
            case 13:
                GetRemoteConfigService remoteConfigService = (GetRemoteConfigService)target;
                String configKey = (String)payload;
                OnRemoteConfigReceivedData receivedDataListener = (OnRemoteConfigReceivedData)extra;
                // The helper takes the listener before the key, the reverse of how the slots hold
                // them.
                GetRemoteConfigService.e(remoteConfigService, receivedDataListener, configKey);
                return;
            case 14:
                ImageViewUtils.e((com.applovin.impl.sdk.l)target, (Bitmap)payload, (ImageView)extra);
                return;
            case 15:
                InfoCpt infoCpt = (InfoCpt) target;
                AtomicBoolean atomicBoolean = (AtomicBoolean) payload;
                com.mbridge.msdk.config.component.base.b configComponent = (com.mbridge.msdk.config.component.base.b) extra;
                InfoCpt.h(infoCpt, atomicBoolean, configComponent);
                return;
            case 16:
                Interstitial interstitial = (Interstitial) target;
                String interstitialAdUnitId = (String) payload;
                AdRequest adRequest = (AdRequest) extra;
                Interstitial.e(interstitial, interstitialAdUnitId, adRequest);
                return;
            case 17:
                JavaUploadDataSinkBase uploadDataSink = (JavaUploadDataSinkBase) target;
                String description = (String) payload;
                JavaUrlRequestUtils.CheckedRunnable checkedRunnable = (JavaUrlRequestUtils.CheckedRunnable) extra;
                JavaUploadDataSinkBase.d(uploadDataSink, description, checkedRunnable);
                return;
            case 18:
                MaxAdViewImpl maxAdViewImpl = (MaxAdViewImpl) target;
                com.applovin.impl.mediation.ads.a.a_2 adEvent = (com.applovin.impl.mediation.ads.a.a_2) payload;
                com.applovin.impl.i adComponent = (com.applovin.impl.i) extra;
                MaxAdViewImpl.m(maxAdViewImpl, adEvent, adComponent);
                return;
            case 19:
                MaxFullscreenAdImpl.b fullscreenListener = (MaxFullscreenAdImpl.b) target;
                com.applovin.impl.g3 fullscreenAd = (com.applovin.impl.g3) payload;
                MaxAd displayedAd = (MaxAd) extra;
                MaxFullscreenAdImpl.b.b(fullscreenListener, fullscreenAd, displayedAd);
                return;
            case 20:
                MaxFullscreenAdImpl.b failingFullscreenListener = (MaxFullscreenAdImpl.b) target;
                String failedAdUnitId = (String) payload;
                MaxError fullscreenError = (MaxError) extra;
                MaxFullscreenAdImpl.b.a(failingFullscreenListener, failedAdUnitId, fullscreenError);
                return;
            case 21:
                MaxUnityAdManager displayFailedManager = (MaxUnityAdManager) target;
                MaxAd failedAd = (MaxAd) payload;
                MaxError displayError = (MaxError) extra;
                MaxUnityAdManager.G(displayFailedManager, failedAd, displayError);
                return;
            case 22:
                MaxUnityAdManager initManager = (MaxUnityAdManager) target;
                MaxUnityAdManager.Listener managerListener = (MaxUnityAdManager.Listener) payload;
                AppLovinSdkConfiguration sdkConfiguration = (AppLovinSdkConfiguration) extra;
                MaxUnityAdManager.g(initManager, managerListener, sdkConfiguration);
                return;
            case 23:
                MaxUnityAdManager rewardManager = (MaxUnityAdManager) target;
                MaxAd rewardedAd = (MaxAd) payload;
                MaxReward maxReward = (MaxReward) extra;
                MaxUnityAdManager.C(rewardManager, rewardedAd, maxReward);
                return;
            case 24:
                MaxUnityAdManager loadFailedManager = (MaxUnityAdManager) target;
                String loadFailedAdUnitId = (String) payload;
                MaxError loadFailedError = (MaxError) extra;
                MaxUnityAdManager.e(loadFailedManager, loadFailedAdUnitId, loadFailedError);
                return;
            case 25:
                MaxUnityAdManager eventManager = (MaxUnityAdManager) target;
                MaxAd eventAd = (MaxAd) extra;
                String eventValue = (String) payload;
                // Unlike the other MaxUnityAdManager kinds, the ad comes from extra and the string
                // from payload, matching the shortcut constructor.
                MaxUnityAdManager.E(eventManager, eventAd, eventValue);
                return;
            case 26:
                MaxUnityAdManager pairManager = (MaxUnityAdManager) target;
                MaxAd firstAd = (MaxAd) payload;
                MaxAd secondAd = (MaxAd) extra;
                MaxUnityAdManager.f(pairManager, firstAd, secondAd);
                return;
            case 27:
                androidx.media3.exoplayer.n playerImpl = (androidx.media3.exoplayer.n)target;
                SequenceBuilder queueBuilder = (SequenceBuilder)payload;
                PeriodId readingPeriodId = (PeriodId)extra;
                PlaybackAnalytics playbackAnalytics = playerImpl.c;
                // The builder is built here, and the list is copied into an immutable sequence
                // below, so later changes to the built list do not reach the tracker.
                SequenceList queue = queueBuilder.build();
                StandardPlaybackAnalytics analyticsCollector = (StandardPlaybackAnalytics)playbackAnalytics;
                PeriodQueueTracker queueTracker = analyticsCollector.queueTracker;
                // The analytics collector must already have a player; checkNotNull throws
                // otherwise.
                Player player = Assertions.checkNotNull(analyticsCollector.player);
                queueTracker.getClass();
                queueTracker.periodQueue = ImmutableSequence.copyOf(queue);
                // With a queue such as [p0, p1, p2], playingPeriod becomes p0 and readingPeriod
                // becomes readingPeriodId, which must not be null; an empty queue leaves both as
                // they were.
                if(!queue.isEmpty()) {
                    queueTracker.playingPeriod = (PeriodId)queue.get(0);
                    queueTracker.readingPeriod = Assertions.checkNotNull(readingPeriodId);
                }
                // The current player period is searched for only when none is set, so an existing
                // value is kept.
                if(queueTracker.currentPlayerPeriod == null) {
                    queueTracker.currentPlayerPeriod = PeriodQueueTracker.findCurrentPlayerPeriod(player, queueTracker.periodQueue, queueTracker.playingPeriod, queueTracker.period);
                }
                // Runs in every case, empty queue included, using the player's current timeline.
                queueTracker.updatePeriodTimelines(player.getCurrentTimeline());
                return;
            case 28:
                SourceEventDispatcher eventDispatcher = (SourceEventDispatcher)target;
                SourceEventListener sourceListener = (SourceEventListener)payload;
                LoadData loadData = (LoadData)extra;
                // Window index and period id come from the dispatcher's fields, not from the
                // stored slots; only the load data is taken from extra.
                sourceListener.onLoadDataEvent(eventDispatcher.windowIndex, (PeriodId)eventDispatcher.periodId, loadData);
                return;
            default:
                EventForwarder sourceForwarder = (EventForwarder)target;
                Pair eventParameters = (Pair)payload;
                LoadData forwardedLoadData = (LoadData)extra;
                // The forwarder's receiver must be a SourceList, and its analytics must be a
                // StandardPlaybackAnalytics.
                PlaybackAnalytics forwardingAnalytics = ((SourceList)sourceForwarder.receiver).analytics;
                // Pair.first is unboxed to int, so a null first element throws
                // NullPointerException.
                int windowIndex = (Integer)eventParameters.first;
                PeriodId periodId = (PeriodId)eventParameters.second;
                ((StandardPlaybackAnalytics)forwardingAnalytics).onLoadDataEvent(windowIndex, periodId, forwardedLoadData);
        }
    }
}
