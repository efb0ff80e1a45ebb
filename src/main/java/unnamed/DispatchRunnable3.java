/*
 * Packs a deferred call into a Runnable: it stores a target, four arguments and a boolean, and run
 * casts them according to kind before invoking. Kind 0 calls MaxUnityAdManager.F. Kinds 1, 2 and 4
 * deliver a load-error callback carrying an IOException to media event listeners. Kind 3 calls a
 * mbridge component, and any other kind calls yads.qj3.a. Each field must hold the type its kind
 * expects, since a mismatch only shows up as a ClassCastException when run executes.
 */
package unnamed;

import android.graphics.Point;
import android.util.Pair;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.unity.MaxUnityAdManager;

import java.io.IOException;
import java.util.Map;

import yads.rj3;

public final class DispatchRunnable3 implements Runnable {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final boolean flag;
    public final int kind;
    public final Object target;

    public DispatchRunnable3(int kind, Object target, Object arg1, Object arg2, Object arg3,
            Object arg4, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.flag = flag;
    }

    /**
     * Fixes kind 3; the String parameter is stored in arg2 and the component b in arg1, matching
     * the casts in case 3.
     */
    public DispatchRunnable3(com.mbridge.msdk.config.component.base.a target, String arg2,
            com.mbridge.msdk.config.component.base.b arg1, Map arg3,
            com.mbridge.msdk.config.component.base.sub.c arg4, boolean flag) {
        this.kind = 3;
        this.target = target;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // The kind selects which target and argument types this runnable was built for.
        switch (this.kind) {
            case 0:
                MaxUnityAdManager.F((MaxUnityAdManager) this.target, (MaxAdFormat) this.arg1,
                        (String) this.arg2, (String) this.arg3, (Point) this.arg4, this.flag);
                return;
            case 1:
                // The window index and period id come from the dispatcher target, the load info,
                // media data and exception come from arg2 to arg4, and the flag is passed last.
                MediaEventDispatcher dispatcher = (MediaEventDispatcher) this.target;
                ((MediaSourceEventListener) this.arg1).onLoadError(dispatcher.windowIndex,
                        (MediaPeriodId) dispatcher.mediaPeriodId, (LoadEventInfo) this.arg2,
                        (MediaLoadData) this.arg3, (IOException) this.arg4, this.flag);
                return;
            case 2:
                ForwardingEventListener listener = (ForwardingEventListener) this.target;
                // arg1 pairs an Integer window index with a period id, which are unpacked as the
                // first two callback arguments.
                Pair pair = (Pair) this.arg1;
                ((DefaultAnalyticsCollector) ((MediaSourceList) listener.mediaSourceList).analyticsCollector).onLoadError(
                        (Integer) pair.first, (MediaPeriodId) pair.second, (LoadEventInfo) this.arg2,
                        (MediaLoadData) this.arg3, (IOException) this.arg4, this.flag);
                return;
            case 3:
                com.mbridge.msdk.config.component.base.a.a((com.mbridge.msdk.config.component.base.a) this.target, (String) this.arg2, (com.mbridge.msdk.config.component.base.b) this.arg1, (Map) this.arg3, (com.mbridge.msdk.config.component.base.sub.c) this.arg4, this.flag);
                return;
            case 4:
                io.bidmachine.media3.exoplayer.n0 forwarder = (io.bidmachine.media3.exoplayer.n0) this.target;
                // Same layout as case 2 but with the io.bidmachine media types: arg1 pairs an
                // Integer with a period id.
                Pair pair2 = (Pair) this.arg1;
                ((io.bidmachine.media3.exoplayer.analytics.e) forwarder.d.k).a((Integer) pair2.first,
                        (io.bidmachine.media3.exoplayer.source.d0) pair2.second,
                        (io.bidmachine.media3.exoplayer.source.u) this.arg2,
                        (io.bidmachine.media3.exoplayer.source.z) this.arg3, (IOException) this.arg4, this.flag);
                return;
            default:
                ((yads.qj3) this.target).a((rj3) this.arg1, (yads.vb3) this.arg2, (yads.xi3) this.arg3, (IOException) this.arg4, this.flag);
        }
    }
}
