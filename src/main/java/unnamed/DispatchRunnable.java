/*
 * A Runnable that carries a kind code, one untyped payload and a boolean flag. run casts the
 * payload to the type the chosen branch expects and passes the flag to that target. Kinds 0 to 10
 * have their own branches, and every other value treats the payload as a WebView. A payload of the
 * wrong type throws ClassCastException when the task runs.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.media3.common.util.Util;

import com.reyun.solar.engine.SolarEngineManager;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final boolean enabled;

    public DispatchRunnable(int kind, Object payload, boolean enabled) {
        this.kind = kind;
        this.payload = payload;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean enabled = this.enabled;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                // The payload is a dispatcher, and its listener field is the object that receives
                // the new skip-silence state.
                Util.castNonNull((AudioEventListener) ((AudioEventDispatcher) payload).listener).onSkipSilenceEnabledChanged(enabled);
                return;
            case 1:
                SolarEngineManager.J((String) payload, enabled);
                return;
            case 2:
                com.applovin.impl.adview.a.b((com.applovin.impl.adview.a) payload, enabled);
                return;
            case 3:
                com.mbridge.msdk.system.a.c((com.mbridge.msdk.system.a) payload, enabled);
                return;
            case 4:
                {
                    // Exceptions are handled only in this branch: a missing view is skipped, and
                    // any Throwable is passed to io.bidmachine.core.a.i instead of propagating out
                    // of run.
                    io.bidmachine.ads.networks.mraid.a ad = (io.bidmachine.ads.networks.mraid.a) payload;
                    try {
                        io.bidmachine.iab.mraid.z view = ad.b;
                        if (view != null) {
                            view.k.j(enabled);
                        }
                    } catch (Throwable throwable) {
                        io.bidmachine.core.a.i(throwable);
                    }
                    return;
                }
            case 5:
                {
                    io.bidmachine.media3.exoplayer.u owner = ((io.bidmachine.media3.exoplayer.audio.e) payload).b;
                    int audioValue = io.bidmachine.media3.common.util.z.a_3;
                    io.bidmachine.media3.exoplayer.x sink = owner.c;
                    // Acts only when the flag really changes. It stores the new value, then queues
                    // event 23 carrying a FlagDispatcher, so repeated equal values send nothing.
                    if (sink.a0 != enabled) {
                        sink.a0 = enabled;
                        sink.m.e(23, new FlagDispatcher(enabled, 4));
                    }
                    return;
                }
            case 6:
                io.appmetrica.analytics.impl.jc.a((io.appmetrica.analytics.impl.jc) payload, enabled);
                return;
            case 7:
                com.inmobi.media.k30.a((Context) payload, enabled);
                return;
            case 8:
                yads.kb.b((ViewGroup) payload, enabled);
                return;
            case 9:
                com.applovin.impl.q4.k((com.applovin.impl.q4) payload, enabled);
                return;
            case 10:
                ((yads.sn) payload).a(enabled);
                return;
            // Every kind outside 0 to 10 needs a WebView payload.
            default:
                com.applovin.impl.u8.c((WebView) payload, enabled);
        }
    }
}
