/*
 * One boolean and a kind code serve four callback interfaces, and each callback passes the boolean
 * on. kind steers only get and invoke; onTimer always hands the flag, together with the timer
 * name, to SolarEngineEventListener.a.
 */
package unnamed;

import com.reyun.solar.engine.report.SolarEngineEventListener;
import com.reyun.solar.engine.utils.SolarEngineTimer;

import io.bidmachine.BidMachine;

public final class FlagDispatcher implements SolarEngineTimer.TimerListener,
        io.bidmachine.utils.lazy.LazyValue,
        io.bidmachine.media3.common.util.i, yads.ob3 {
    public final int kind;
    public final boolean enabled;

    public FlagDispatcher(boolean enabled, int kind) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public Object get() {
        // Only kind 1 uses BidMachine.j; every other kind, including 3 and 4, goes to
        // BidMachine.e.
        switch (this.kind) {
            case 1:
                return BidMachine.j(this.enabled);
            default:
                return BidMachine.e(this.enabled);
        }
    }

    @Override
    public void invoke(Object arg) {
        // Kinds 3 and 4 expect an l0 listener as the argument; any other kind expects a yads.hf4.
        switch (this.kind) {
            case 3:
                ((io.bidmachine.media3.common.l0) arg).onShuffleModeEnabledChanged(this.enabled);
                return;
            case 4:
                ((io.bidmachine.media3.common.l0) arg).onSkipSilenceEnabledChanged(this.enabled);
                return;
            default:
                yads.w32.a(this.enabled, (yads.hf4) arg);
        }
    }

    @Override
    public void onTimer(String str) {
        SolarEngineEventListener.a(str, this.enabled);
    }
}
