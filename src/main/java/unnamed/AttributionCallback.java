/*
 * Adapter that serves three callback interfaces, each handing the stored target and boolean flag
 * to one routine. `get` passes them to `BidMachine.k`. `onSuccess` stores the flag in the
 * preferences of the `Context` target. `onTimer` forwards them, with the timer message, to one of
 * three attribution managers chosen by kind. Each method casts the target to its own type, so
 * which interface an instance can serve depends on what it was built with.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;
import com.reyun.solar.engine.attribution.AttributionManager;
import com.reyun.solar.engine.attribution.REAttributionManager;
import com.reyun.solar.engine.attribution.UAAttributionManager;
import com.reyun.solar.engine.utils.SolarEngineTimer;

import io.bidmachine.BidMachine;

// The kind selects which callback the shared target and flag are used for.
public final class AttributionCallback implements SolarEngineTimer.TimerListener, OnSuccessListener, io.bidmachine.utils.lazy.LazyValue {

    public final boolean proxyRetention;
    public final int kind;
    /**
     * Held as `Object` so one class can carry a `String`, a `Context` or a manager; a target of
     * the wrong type fails with `ClassCastException` only when a method casts it.
     */
    public final Object target;

    /**
     * Always kind 4, which only get uses; onTimer would treat it as the default branch.
     */
    public AttributionCallback(boolean proxyRetention, String target) {
        this.kind = 4;
        this.proxyRetention = proxyRetention;
        this.target = target;
    }

    public AttributionCallback(int kind, Object target, boolean proxyRetention) {
        this.kind = kind;
        this.target = target;
        this.proxyRetention = proxyRetention;
    }

    @Override
    public Object get() {
        return BidMachine.k((String) this.target, this.proxyRetention);
    }

    @Override
    public void onSuccess(Object result) {
        Context ctx = (Context) this.target;
        // `apply()` queues the write and returns without waiting for disk, and the task's result
        // is ignored.
        PreferenceStore.getPreferences(ctx).edit()
                .putBoolean("proxy_retention", this.proxyRetention)
                .apply();
        return;
    }

    @Override
    public void onTimer(String message) {
        // Kind 1 and any kind other than 0 and 2 reach the UA manager.
        switch (this.kind) {
            case 0:
                AttributionManager.a((AttributionManager) this.target, this.proxyRetention, message);
                return;
            case 1:
            default:
                UAAttributionManager.b((UAAttributionManager) this.target, this.proxyRetention, message);
                return;
            case 2:
                REAttributionManager.c((REAttributionManager) this.target, this.proxyRetention, message);
                return;
        }
    }
}
