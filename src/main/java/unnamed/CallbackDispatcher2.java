/*
 * Runs one of many deferred callbacks chosen by an integer opcode, so a single Runnable class can
 * stand in for each of them wherever a Runnable is accepted. The constructor stores the opcode and
 * two untyped operands in final fields. run() switches on the opcode, casts target and argument to
 * the types that branch expects, and forwards them, mostly to a static helper on the target's
 * class. Opcodes 0 through 28 each have their own branch, and any other value falls to the default
 * branch. Because the operands are untyped, a mismatched pairing surfaces only as a
 * ClassCastException when run() executes, not at construction.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.ui.PlayerView;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.unity.ads.Interstitial;
import com.inmobi.ads.InMobiBanner;
import com.mbridge.msdk.out.strategy.component.NativeComponentStrategy;
import com.reyun.solar.engine.identifier.gaid.GaidAdvertUtil;
import com.reyun.solar.engine.identifier.gaid.GaidGmsUtil;
import com.reyun.solar.engine.identifier.gaid.OnGetGaidListener;
import com.reyun.solar.engine.identifier.oaid.OaidManager;
import com.reyun.solar.engine.report.ReportManager;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.InitializationListener;
import com.unity3d.ads.InterstitialAd;
import com.unity3d.ads.InterstitialShowListener;
import com.unity3d.ads.RewardedAd;
import com.unity3d.ads.RewardedOffersAd;
import com.unity3d.ads.RewardedOffersShowListener;
import com.unity3d.ads.RewardedShowListener;
import com.unity3d.services.core.properties.SdkProperties;

import io.appmetrica.analytics.impl.Ag;
import io.appmetrica.analytics.impl.M9;
import io.appmetrica.analytics.impl.O0;
import io.appmetrica.analytics.impl.Pa;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.chromium.net.impl.JavaUploadDataSinkBase;

public final class CallbackDispatcher2 implements Runnable {

    /**
     * Picks the branch in run(); every value from 0 to 28 has a case, and anything else, including
     * negatives, reaches the SimpleBasePlayer default.
     */
    public final int opcode;
    /**
     * Receiver or listener for the chosen branch, except in case 7 where it is a String; its
     * runtime type must match the cast that branch performs.
     */
    public final Object target;
    /**
     * Second operand for the branch; a null passes the cast, so what happens next depends on the
     * branch that receives it.
     */
    public final Object argument;

    /**
     * Stores the three values as given; nothing is checked until run().
     */
    public CallbackDispatcher2(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run()
    {
        switch (this.opcode) {
            default: {
                // Reached for any opcode without its own label, so an unexpected opcode is treated
                // as a SimpleBasePlayer and ListenableFuture pair and fails at the cast if the
                // operands are anything else.
                SimpleBasePlayer.p((SimpleBasePlayer) this.target, (ListenableFuture) this.argument);
                break;
            }
            // Cases 1 and 0 differ only in which GAID utility receives the OnGetGaidListener; each
            // goes to that class's own static helper.
            case 1:
            {
                GaidGmsUtil.a((GaidGmsUtil) this.target, (OnGetGaidListener) this.argument);
                break;
            }
            case 0:
            {
                GaidAdvertUtil.b((GaidAdvertUtil) this.target, (OnGetGaidListener) this.argument);
                break;
            }
            case 21:
            {
                // Rebuilds the period's seek and duration state from a newly supplied SeekInfo,
                // then either reports the change or completes preparation.
                final ProgressivePeriod player10 = (ProgressivePeriod) this.target;
                final SeekInfo newTimeline = (SeekInfo) this.argument;
                // With stream metadata present, the new SeekInfo is replaced by an unseekable one
                // built with -9223372036854775807L (Long.MIN_VALUE + 1), while durationUs below
                // still comes from the new SeekInfo.
                player10.seekInfo = ((player10.streamMetadata != null) ? new UnseekableSeekInfo(-9223372036854775807L) : newTimeline);
                player10.durationUs = newTimeline.getDurationUs();
                // Live only when the length is not known and the new duration equals that same
                // Long.MIN_VALUE + 1 value; for example, lengthKnown false with that duration
                // gives isLive true and dataType 7, and any other combination gives dataType 1.
                player10.isLive = (!player10.lengthKnown && newTimeline.getDurationUs() == -9223372036854775807L);
                player10.dataType =(player10.isLive ? 7 : 1);
                // A prepared period only tells its listener the new duration, seekability and live
                // flag; an unprepared one calls finishPrepare() instead, and the listener is not
                // called here.
                if (player10.prepared) {
                    player10.listener.onSeekInfoChanged(player10.durationUs, newTimeline.isSeekable(), player10.isLive);
                }
                else {
                    player10.finishPrepare();
                }

                break;
            }
            case 3:
            {
                final ValueLoader loader = (ValueLoader) this.target;
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.argument;
                // Bridges a synchronous loader to a Task. The returned value completes the task,
                // and any Exception from load() fails it instead of escaping run(), so waiters on
                // the task are not left pending; an Error is not caught.
                try {
                    taskCompletionSource.setResult(loader.load());
                }
                catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
                break;
            }
            case 5:
            {
                final Interstitial interstitial = (Interstitial) this.target;
                final LoadAdError loadAdError = (LoadAdError) this.argument;
                Interstitial.b(interstitial, loadAdError);
                break;
            }

            case 2:
            {
                // The handler receives the view together with the shared Unit.INSTANCE, so no
                // value beyond the view is passed.
                final AdViewHandler handler = (AdViewHandler) this.target;
                final BannerAdView adView = (BannerAdView) this.argument;
                handler.handle(adView, Unit.INSTANCE);
                break;
            }
            case 19:
            {
                // Pa.a gets the sg component first and the Pa entry second; the static types from
                // these casts choose which overload is called.
                final io.appmetrica.analytics.impl.sg component = (io.appmetrica.analytics.impl.sg) this.target;
                final Pa entry = (Pa) this.argument;
                Pa.a(component, entry);
                break;
            }

            case 4:
            {
                final InMobiBanner inMobiBanner = (InMobiBanner) this.target;
                final BannerAdEvent event = (BannerAdEvent) this.argument;
                InMobiBanner.a(inMobiBanner, event);
                break;
            }
            case 18:
            {
                final OaidManager oaidManager = (OaidManager) this.target;
                final Context context = (Context) this.argument;
                OaidManager.a(oaidManager, context);
                break;
            }
            case 14:
            {
                // Cases 14, 13 and 12 target AppLovin listeners. Cases 13 and 12 share a listener
                // type but take different argument types, and each is sent to its own static
                // helper, e or d.
                final MediationServiceImpl.b listener = (MediationServiceImpl.b) this.target;
                final MaxAd maxAd = (MaxAd) this.argument;
                MediationServiceImpl.b.a(listener, maxAd);
                break;
            }
            case 13:
            {
                final MaxFullscreenAdImpl.b listener = (MaxFullscreenAdImpl.b) this.target;
                final com.applovin.impl.g3 adState = (com.applovin.impl.g3) this.argument;
                MaxFullscreenAdImpl.b.e(listener, adState);
                break;
            }
            case 12:
            {
                final MaxFullscreenAdImpl.b listener = (MaxFullscreenAdImpl.b) this.target;
                final MaxAd maxAd = (MaxAd) this.argument;
                MaxFullscreenAdImpl.b.d(listener, maxAd);
                break;
            }
            case 11:
            {
                final MaxFullscreenAdImpl maxFullscreenAdImpl = (MaxFullscreenAdImpl) this.target;
                final Long value = (Long) this.argument;
                MaxFullscreenAdImpl.p(maxFullscreenAdImpl, value);
                break;
            }
            case 27:
            {
                // Cases 27 and 28 pass a String with a Unity Ads initialization listener:
                // SdkProperties.c takes an InitializationListener and SdkProperties.b takes an
                // IUnityAdsInitializationListener.
                final InitializationListener initializationListener = (InitializationListener) this.target;
                final String s = (String) this.argument;
                SdkProperties.c(initializationListener, s);
                break;
            }
            case 28:
            {
                final IUnityAdsInitializationListener unityAdsInitializationListener = (IUnityAdsInitializationListener) this.target;
                final String s2 = (String) this.argument;
                SdkProperties.b(unityAdsInitializationListener, s2);
                break;
            }
            case 7: {
                // Here the target is a String and the argument a Runnable, reversing the
                // listener-first pattern of the other cases; both go to JavaUploadDataSinkBase.c.
                final String str = (String) this.target;
                final Runnable runnable = (Runnable) this.argument;
                JavaUploadDataSinkBase.c(str, runnable);
                break;
            }
            case 16:
            {
                final NetworkTypeObserver networkTypeObserver = (NetworkTypeObserver) this.target;
                final NetworkTypeObserver.Listener listener = (NetworkTypeObserver.Listener) this.argument;
                NetworkTypeObserver.a(networkTypeObserver, listener);
                break;
            }
            case 17:
            {
                final O0 errorReporter = (O0) this.target;
                final PluginErrorDetails pluginErrorDetails = (PluginErrorDetails) this.argument;
                O0.a(errorReporter, pluginErrorDetails);
                break;
            }
            case 23:
            {
                // Forces an immediate upload for the task's transport, then counts the latch down
                // once so a thread awaiting this work can continue.
                final ForcedSenderTask task = (ForcedSenderTask) this.target;
                final CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                try {
                    final EventTransport transport = task.transport;
                    final SendPriority highest = SendPriority.HIGHEST;
                    // Only a DefaultEventTransport carries a context that can be copied with
                    // HIGHEST priority; any other transport is logged and skipped without an
                    // upload.
                    if (transport instanceof DefaultEventTransport) {
                        final TransportContext destination = ((DefaultEventTransport) transport).context.withPriority(highest);
                        // The runtime singleton's uploader performs the upload for the prioritized
                        // context.
                        TransportRuntime.getInstance().uploader.upload(destination, 1);
                    }
                    else {
                        LogUtil.warn("ForcedSender", "Expected instance of `TransportImpl`, got `%s`.", transport);
                    }
                }
                catch (Exception ex) {
                    // Failures are ignored; the latch is released regardless.
                }
                // If this countdown were skipped, a thread blocked in await() on the latch would
                // wait until its own timeout or indefinitely.
                countDownLatch.countDown();
                break;
            }
            case 25:
            {
                // Cases 25, 26 and 6 each pass a Unity Ads show listener and its ad object to the
                // static helper a on the ad class; the listener type determines which ad class is
                // used.
                final RewardedShowListener rewardedShowListener = (RewardedShowListener) this.target;
                final RewardedAd rewardedAd = (RewardedAd) this.argument;
                RewardedAd.a(rewardedShowListener, rewardedAd);
                break;
            }
            case 26:
            {
                final RewardedOffersShowListener rewardedOffersShowListener = (RewardedOffersShowListener) this.target;
                final RewardedOffersAd rewardedOffersAd = (RewardedOffersAd) this.argument;
                RewardedOffersAd.a(rewardedOffersShowListener, rewardedOffersAd);
                break;
            }
            case 20:
            {
                final PlayerView playerView = (PlayerView) this.target;
                final Bitmap bitmap = (Bitmap) this.argument;
                PlayerView.a(playerView, bitmap);
                break;
            }
            case 15:
            {
                final NativeComponentStrategy nativeComponentStrategy = (NativeComponentStrategy) this.target;
                final Exception ex2 = (Exception) this.argument;
                NativeComponentStrategy.b(nativeComponentStrategy, ex2);
                break;
            }
            case 6:
            {
                final InterstitialShowListener interstitialShowListener = (InterstitialShowListener) this.target;
                final InterstitialAd interstitialAd = (InterstitialAd) this.argument;
                InterstitialAd.a(interstitialShowListener, interstitialAd);
                break;
            }
            case 22:
            {
                final ReportManager reportManager = (ReportManager) this.target;
                final List list = (List) this.argument;
                ReportManager.a(reportManager, list);
                break;
            }
            case 10:
            {
                // Cases 10 and 9 both call M9.a, but with argument types (M9, sg) and (sg, Ag), so
                // the casts select two different overloads; swapped operands fail at the cast
                // rather than at the call.
                final M9 metricaHandler = (M9) this.target;
                final io.appmetrica.analytics.impl.sg component = (io.appmetrica.analytics.impl.sg) this.argument;
                M9.a(metricaHandler, component);
                break;
            }
            case 9:
            {
                final io.appmetrica.analytics.impl.sg component = (io.appmetrica.analytics.impl.sg) this.target;
                final Ag payload = (Ag) this.argument;
                M9.a(component, payload);
                break;
            }
            case 8: {
                final JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                final JobParameters jobParameters = (JobParameters) this.argument;
                final int unusedStatic = JobInfoSchedulerService.c;
                // Passing false as the reschedule flag tells JobScheduler that the job is complete
                // and should not be retried.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                break;
            }
            case 24: {
                // Delivers the Typeface directly to the target's callback, with no static helper
                // in between.
                final TypefaceTarget typefaceTarget = (TypefaceTarget) this.target;
                final Typeface typeface = (Typeface) this.argument;
                typefaceTarget.onTypefaceRetrieved(typeface);
                break;
            }
        }
    }
}
