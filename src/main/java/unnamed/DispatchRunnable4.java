/*
 * Runs one of 30 branches, chosen by an integer code, so that one Runnable class can be posted to
 * handlers or executors for many unrelated targets. The constructor stores the target and the
 * code. run() casts the target to the class that code expects, then either calls a static helper
 * on it or runs a short inline routine. These routines include recreating an activity, counting
 * down a pending or reference count, releasing a pending entry once, or loading emoji font
 * metadata. A code paired with a target of the wrong class fails with ClassCastException when run.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;

import androidx.fragment.app.Fragment;
import androidx.media3.ui.PlayerView;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.applovin.mediation.unity.MaxUnityAdManager;
import com.applovin.sdk.AppLovinCmpError;
import com.inmobi.ads.InMobiAudio;
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView;
import com.reyun.solar.engine.core.LogReporter;
import com.reyun.solar.engine.utils.DatabaseRestore;

import io.appmetrica.analytics.impl.B0;
import io.appmetrica.analytics.impl.Ib;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;

import org.chromium.net.impl.JavaUploadDataSinkBase;

public final class DispatchRunnable4 implements Runnable {
    /**
     * Selects the branch in run(). Codes 0 to 28 have their own cases, and every other value takes
     * the default branch, which expects a PlayerView.
     */
    public final int type;
    /**
     * Object the chosen branch acts on. It is cast without a check, so it must match the class
     * that branch expects.
     */
    public final Object target;

    public DispatchRunnable4(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Activity activity = (Activity) this.target;
                if (activity.isFinishing()) {
                    return;
                }
                Handler handler = ActivityRecreator.mainHandler;
                Method method = ActivityRecreator.relaunchMethod;
                int i = Build.VERSION.SDK_INT;
                // API 28 and up uses the platform recreate directly. On 26 and 27 the reflective
                // relaunch method is required, and on any level without either performStop method
                // the code also uses plain recreate.
                if (i >= 28) {
                    activity.recreate();
                } else if (((i == 26 || i == 27) && method == null) || (ActivityRecreator.performStopMethod == null && ActivityRecreator.performStopLegacyMethod == null)) {
                    activity.recreate();
                } else {
                    try {
                        // Reads the activity's token and main-thread object by reflection. If
                        // either is null, control skips to the plain recreate after the try.
                        Object token = ActivityRecreator.tokenField.get(activity);
                        if (token != null) {
                            Object mainThread = ActivityRecreator.mainThreadField.get(activity);
                            if (mainThread != null) {
                                Application application = activity.getApplication();
                                // Callbacks are registered, and a TaskRunnable7 of type 1 holding
                                // them and the token is posted to the main handler, before the
                                // relaunch starts.
                                RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                                application.registerActivityLifecycleCallbacks(callbacks);
                                handler.post(new TaskRunnable7(1, callbacks, token));
                                boolean needsRelaunchCall = false;
                                if (i == 26 || i == 27) {
                                    needsRelaunchCall = true;
                                }
                                // The return inside this try still runs the finally. So the
                                // follow-up DispatchRunnable5 with the application and callbacks
                                // is posted on the relaunch path, on the recreate path, and when
                                // invoke throws.
                                try {
                                    if (needsRelaunchCall) {
                                        // The argument list must match the reflected method's
                                        // parameters. Otherwise invoke throws, the finally posts
                                        // its task, and the catch leads to the recreate at the
                                        // end.
                                        method.invoke(mainThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                    } else {
                                        activity.recreate();
                                    }
                                    return;
                                } finally {
                                    handler.post(new DispatchRunnable5(2, application, callbacks));
                                }
                            }
                        }
                    } catch (Throwable unused) {
                        // Falls back to a plain recreate below
                    }
                    activity.recreate();
                }
                return;
            case 1:
                AppLovinFullscreenActivity.d((AppLovinFullscreenActivity) this.target);
                return;
            case 2:
                AppLovinNativeAdImpl.f((AppLovinNativeAdImpl) this.target);
                return;
            case 3:
                // Runs are ignored once shut down. From 1 the count reaches 0 and pending work is
                // drained. From 0 it reaches -1, and an IllegalStateException is stored as the
                // pending exception instead.
                AsyncCallback asyncCallback = (AsyncCallback) this.target;
                synchronized (asyncCallback.lock) {
                    if (asyncCallback.shutDown) {
                        return;
                    }
                    long remaining = asyncCallback.pendingCount - 1;
                    asyncCallback.pendingCount = remaining;
                    if (remaining <= 0) {
                        if (remaining >= 0) {
                            asyncCallback.drainPending();
                        } else {
                            IllegalStateException illegalStateException = new IllegalStateException();
                            // Re-entering the lock already held is allowed because Java monitors
                            // are reentrant.
                            synchronized (asyncCallback.lock) {
                                asyncCallback.pendingException = illegalStateException;
                            }
                        }
                    }
                    return;
                }
            case 4:
                ((B0) this.target).o();
                return;
            case 5:
                PendingRunnableHolder holder = (PendingRunnableHolder) this.target;
                // Runs the held runnable at most once. The field is cleared only after run()
                // returns, so if it throws, the runnable stays set.
                Runnable runnable = holder.pending;
                if (runnable != null) {
                    runnable.run();
                    holder.pending = null;
                    return;
                }
                return;
            case 6:
                DeferredJob.execute((DeferredJob) this.target);
                return;
            case 7:
                RefCounter refCounter = (RefCounter) this.target;
                // From 1 the count becomes 0 and the listener's onZero fires. From 0 it becomes -1
                // and Internal.fail receives "-1". Any count still above 0 returns quietly.
                int count = refCounter.count - 1;
                refCounter.count = count;
                if (count > 0) {
                    return;
                }
                if (count >= 0) {
                    refCounter.listener.onZero();
                    return;
                } else {
                    Internal.fail(String.valueOf(count));
                    return;
                }
            case 8:
                DatabaseRestore.a((DatabaseRestore) this.target);
                return;
            case 9:
                AnalyticsCollector analyticsCollector = (AnalyticsCollector) this.target;
                // Event 1028 with an IndexedEvent(6) is sent at the current event time before the
                // listeners are released.
                analyticsCollector.sendEvent(analyticsCollector.getCurrentEventTime(), 1028, new IndexedEvent(6));
                analyticsCollector.listeners.release();
                return;
            case 10:
                WatchdogState watchdogState = (WatchdogState) this.target;
                // Once elapsedMs reaches 300000, which is five minutes, a reset is requested on
                // the shared PlaybackFlags and the counter restarts at zero. Below that nothing
                // changes.
                if (watchdogState.elapsedMs >= 300000) {
                    ((PlaybackFlags) watchdogState.stateRef.value).resetRequested = true;
                    watchdogState.elapsedMs = 0L;
                    return;
                }
                return;
            case 11:
                PendingRelease pendingRelease = (PendingRelease) this.target;
                // The released flag makes a second run a no-op. The entry is removed from its
                // owner's pending collection even when it has no target.
                if (!pendingRelease.released) {
                    ReleaseTarget releaseTarget = pendingRelease.target;
                    if (releaseTarget != null) {
                        releaseTarget.onRelease(pendingRelease.payload);
                    }
                    pendingRelease.owner.pending.remove(pendingRelease);
                    pendingRelease.released = true;
                    return;
                }
                return;
            case 12:
                ((ResultCallback) this.target).deliver(null);
                return;
            case 13:
                ListDispatcher.dispatch(4, (ArrayList) this.target);
                return;
            case 14:
                ((StateController) this.target).setActive(false);
                return;
            case 15:
                buildEmojiMetadata();
                return;
            case 16:
                Fragment.a((Fragment) this.target);
                return;
            case 17:
                Ib.a((Ib) this.target);
                return;
            case 18:
                InMobiAudio.a((InMobiAudio) this.target);
                return;
            case 19:
                JavaUploadDataSinkBase.g((JavaUploadDataSinkBase) this.target);
                return;
            case 20:
                LogReporter.a((LogReporter) this.target);
                return;
            case 21:
                MaxAdPlacer.c((MaxAdPlacer) this.target);
                return;
            case 22:
                MaxNativeAdView.c((MaxNativeAdView) this.target);
                return;
            case 23:
                MaxUnityAdManager.q((AppLovinCmpError) this.target);
                return;
            case 24:
                MaxUnityAdManager.b((MaxUnityAdManager) this.target);
                return;
            case 25:
                MessagingServiceImpl.d((CommunicatorMessageImpl) this.target);
                return;
            case 26:
                MoreOfferContainerView.b((MoreOfferContainerView) this.target);
                return;
            case 27:
                ((com.mbridge.msdk.config.component.common.network.d) this.target).b();
                return;
            case 28:
                ((ControllerView) this.target).refresh();
                return;
            // Also reached by any code outside 0 to 28.
            default:
                ((PlayerView) this.target).invalidate();
                return;
        }
    }

    /**
     * Fetches font info, then builds a typeface and a MetadataRepo from the mapped font file. It
     * reports the outcome to the loader's callback and calls cleanUp on both success and failure.
     * A null callback at entry means nothing is fetched and cleanUp is not called.
     */
    private final void buildEmojiMetadata() {
        FontMetadataLoader loader = (FontMetadataLoader) this.target;
        synchronized (loader.lock) {
            if (loader.callback == null) {
                return;
            }
        }
        try {
            FontInfo fontInfo = loader.retrieveFontInfo();
            int resultCode = fontInfo.resultCode;
            // Code 2 makes the thread acquire and release the loader lock once. Any nonzero code,
            // 2 included, then throws, and the outer catch reports it through onFailed.
            if (resultCode == 2) {
                // Waits until the lock is free before going on
                synchronized (loader.lock) {
                }
            }
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            MetadataRepo metadataRepo;
            // Trace sections stay balanced on every path. The buildTypeface section closes at the
            // end or in the catch below. The MetadataRepo section closes after creation or in the
            // inner catch, before the error reaches this catch, which then closes buildTypeface.
            try {
                int traceState = TraceHelper.marker;
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontProviderHelper fontProviderHelper = loader.fontProviderHelper;
                Context context = loader.context;
                // getClass() throws NullPointerException when the helper is null, so a missing
                // helper fails here and ends in onFailed.
                fontProviderHelper.getClass();
                TypefaceImpl typefaceImpl = TypefaceSupport.impl;
                // The finally below ends this section whether or not typeface creation throws.
                LoaderCallback.beginSection("TypefaceCompat.createFromFontInfo");
                Typeface typeface;
                try {
                    typeface = typefaceImpl.createFromFontInfo(context, new FontInfo[]{fontInfo}, 0);
                } finally {
                    Trace.endSection();
                }
                MappedByteBuffer buffer = MappedFiles.map(loader.context, fontInfo.uri);
                // A buffer that could not be mapped and a null typeface are both reported as an
                // unreadable file.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadataRepo = new MetadataRepo(typeface, MetadataReader.read(buffer));
                } catch (Throwable createError) {
                    int createTraceState = TraceHelper.marker;
                    Trace.endSection();
                    throw createError;
                }
                Trace.endSection();
            } catch (Throwable buildError) {
                int buildTraceState = TraceHelper.marker;
                Trace.endSection();
                throw buildError;
            }
            Trace.endSection();
            // The callback is read again under the lock and skipped if it is now null. If onLoaded
            // throws, cleanUp here is skipped, and the outer catch calls onFailed and then
            // cleanUp.
            synchronized (loader.lock) {
                LoaderCallback callback = loader.callback;
                if (callback != null) {
                    callback.onLoaded(metadataRepo);
                }
            }
            loader.cleanUp();
        } catch (Throwable error) {
            synchronized (loader.lock) {
                LoaderCallback callback = loader.callback;
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
            loader.cleanUp();
        }
    }
}
