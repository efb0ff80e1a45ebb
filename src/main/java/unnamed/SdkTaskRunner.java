/*
 * Runnable that performs one of a fixed set of static calls, picked by an integer code set at
 * construction and never changed. run switches on that code; each case makes at most one call into
 * a library class or global state and then ends, since nothing follows the switch. Codes outside 0
 * to 24 fall to the default call.
 */
package unnamed;

import com.bytebrew.bytebrewlibrary.bytebrewads.VideoAdActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.mbridge.msdk.config.component.vc.VCCpt;
import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.remoteconfig.RCGlobal;
import com.tiktok.appevents.TTAppEventLogger;
import com.tiktok.appevents.TTCrashHandler;
import com.vungle.ads.internal.AnalyticsClient;

import java.lang.ref.WeakReference;

public final class SdkTaskRunner implements Runnable {
    /**
     * Selects the case run takes; any int is accepted, with unknown values going to the default
     * branch.
     */
    public final int currentCode;

    public SdkTaskRunner(int currentCode) {
        this.currentCode = currentCode;
    }

    public SdkTaskRunner(VideoAdActivity activity, String value) {
        // Always selects case 12.
        this.currentCode = 12;
    }

    private void doNothing() {
    }

    public void run() {
        switch (currentCode) {
            case 0:
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                return ;
            case 1:
                AnalyticsClient.a();
                return ;
            case 2:
                // Cases 2 and 3 touch GlobalState.current only when it is non-null, so a missing
                // instance is skipped rather than throwing.
                if (GlobalState.current != null) {
                    GlobalState.current.getClass();
                }
                return;
            case 3:
                if (GlobalState.current != null) {
                    GlobalState.current.getClass();
                }
                return;
            // Code 4 makes no call; break and return end run the same way here.
            case 4:
                break;
            case 5:
                RCGlobal.a();
                break;
            case 6:
                SolarEngineManager.q();
                return;
            case 7:
                TTCrashHandler.persistToFile();
                return ;
            case 8:
                TTAppEventLogger.d();
                return;
            case 9:
                TTCrashHandler.initCrashReporter();
                return ;
            case 10:
                TTAppEventLogger.e();
                return;
            case 11:
                VCCpt.q();
                return ;
            case 12:
                WeakReference activityRef = VideoAdActivity.f;
                boolean active = GlobalState.active;
                synchronized (GlobalState.class) {
                }
                return ;
            case 13:
                com.mbridge.msdk.config.component.common.util.d.d();
                return ;
            case 14:
                com.inmobi.media.f60.c();
                return;
            case 15:
                com.inmobi.media.gf0.b();
                return;
            case 16:
                com.applovin.impl.v7.c();
                return;
            case 17:
                com.inmobi.media.lf0.d();
                return ;
            case 18:
                com.inmobi.media.s9.a();
                return;
            case 19:
                io.appmetrica.analytics.impl.t0.e();
                return ;
            // Codes 20 through 24 and the default each call a different static method of the same
            // class.
            case 20:
                com.inmobi.media.ud.F();
                return;
            case 21:
                com.inmobi.media.ud.N();
                return;
            case 22:
                com.inmobi.media.ud.L();
                return;
            case 23:
                com.inmobi.media.ud.J();
                return;
            case 24:
                com.inmobi.media.ud.P();
                return;
            // Catches every unlisted code, including negatives and anything above 24.
            default:
                com.inmobi.media.ud.H();
                return;
        }
    }
}
