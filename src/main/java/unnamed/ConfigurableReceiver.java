/*
 * BroadcastReceiver whose reaction to each broadcast is picked by the kind code set at
 * construction; target holds the object that kind acts on. onReceive casts target to the type its
 * kind expects and forwards the event. Handled events include audio capability changes,
 * connectivity changes that start a background sync, screen on/off state, the audio-becoming-noisy
 * action and measurement batch notices. registerConnectivityReceiver subscribes to connectivity
 * changes. The kind 4 branch then unregisters and clears target after starting one sync. Kind 14
 * and any kind not listed in onReceive fall into the measurement branch.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.media3.common.AudioAttributes;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.Executor;

public final class ConfigurableReceiver extends BroadcastReceiver {
    public final int kind;
    public Object target;

    /**
     * Both switch arms store obj, so target is obj whatever the kind.
     */
    public ConfigurableReceiver(Object obj, int kind) {
        super();
        this.kind = kind;
        switch (kind) {
            case 14:
                this.target = obj;
                return;
            default:
                this.target = obj;
                return;
        }
    }

    /**
     * Kind 14 reaches the default branch of onReceive, which treats target as the zb7 measurement
     * object.
     */
    public ConfigurableReceiver(zb7 measurement) {
        super();
        this.kind = 14;
        this.target = measurement;
    }

    /**
     * Kind 10 reacts only to the audio-becoming-noisy action, forwarding it to the l76 target.
     */
    public ConfigurableReceiver(kg3 kg, l76 l76Target) {
        super();
        this.kind = 10;
        this.target = l76Target;
    }

    /**
     * Only kind 12 gets a target here, the shared md6.d. Any other kind leaves target null.
     */
    public ConfigurableReceiver(int kind) {
        super();
        this.kind = kind;
        switch (kind) {
            case 12:
                this.target = md6.d;
                return;
            default:
                return;
        }
    }

    /**
     * Registers on the context obtained from the tt2 target for CONNECTIVITY_CHANGE broadcasts.
     * Target must already be a tt2, which is what the kind 4 branch expects.
     */
    public void registerConnectivityReceiver() {
        ap5 idStore = FirebaseInstanceId.i;
        if (Log.isLoggable("FirebaseInstanceId", 3)) {
            Log.d("FirebaseInstanceId", "Connectivity change received registered");
        }
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        tt2 syncTask = (tt2) this.target;
        syncTask.a().registerReceiver(this, intentFilter);
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
        case 0:
            ((eb) this.target).k();
            return;
        case 1:
            // Sticky broadcasts replayed at registration are ignored, so only actual changes reach
            // the capabilities receiver.
            if (isInitialStickyBroadcast()) {
                return;
            }
            bg capabilitiesReceiver = (bg) this.target;
            capabilitiesReceiver.a(xf.b(context, intent, (AudioAttributes) capabilitiesReceiver.m, (cg) capabilitiesReceiver.l));
            return;
        case 2:
            if (intent != null) {
                ((ip) this.target).g(intent);
                return;
            }
            return;
        case 3:
            fr2 owner = (fr2) this.target;
            // Kind 3 does no work on the receiver thread; it posts a r52 runnable through owner.b.
            owner.b.post(new r52(owner, 23));
            return;
        case 4:
            tt2 syncTask = (tt2) this.target;
            // A null target means this receiver has already started its sync and unregistered, so
            // later broadcasts are ignored.
            if (syncTask != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) syncTask.a().getSystemService("connectivity");
                NetworkInfo activeNetworkInfo = null;
                if (connectivityManager != null) {
                    activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                }
                // No sync starts while there is no active network or it is not connected. The
                // receiver stays registered and waits for the next change.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    return;
                }
                if (Log.isLoggable("FirebaseInstanceId", 3)) {
                    Log.d("FirebaseInstanceId", "Connectivity changed. Starting background sync.");
                }
                tt2 currentTask = (tt2) this.target;
                FirebaseInstanceId firebaseInstanceId = (FirebaseInstanceId) currentTask.g;
                firebaseInstanceId.getClass();
                // Starts the sync with delay argument 0, then unregisters and clears target so
                // this path runs only once.
                FirebaseInstanceId.e(currentTask, 0L);
                ((tt2) this.target).a().unregisterReceiver(this);
                this.target = null;
                return;
            }
            return;
        case 5:
            ((Executor) ((io.bidmachine.media3.common.util.q) this.target).c).execute(new io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.e(9, this, context));
            return;
        case 6:
            if (isInitialStickyBroadcast()) {
                return;
            }
            bg capabilitiesReceiver2 = (bg) this.target;
            capabilitiesReceiver2.b(io.bidmachine.media3.exoplayer.audio.b.b(context, intent, (io.bidmachine.media3.common.c) capabilitiesReceiver2.m, (com.facebook.ads.a) capabilitiesReceiver2.l));
            return;
        case 7:
            context.getClass();
            // These getClass calls throw NullPointerException for a null context or intent before
            // anything else runs.
            intent.getClass();
            // Kind 7 unregisters itself on its first broadcast, then passes the f listener with
            // h.c to n.b.
            context.unregisterReceiver(this);
            io.bidmachine.util.taskmanager.handler.a handler = io.bidmachine.util.n.a;
            io.bidmachine.util.f listener = (io.bidmachine.util.f) this.target;
            io.bidmachine.util.n.b(io.bidmachine.util.h.c, listener);
            return;
        case 8:
            ((do4) this.target).c();
            return;
        case 9:
            ((dq4) this.target).d(3);
            return;
        case 10:
            // Any other action leaves kind 10 inert.
            if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                ((l76) this.target).g(new bm0(6));
                return;
            }
            return;
        case 11:
            // Kind 11 runs a yb5 task for this receiver and context on the executor in the f16
            // target's a field.
            yb5 task = new yb5(16, this, context);
            ((f16) this.target).a.execute(task);
            return;
        case 12:
            md6 screenState = (md6) this.target;
            String action = intent.getAction();
            // Screen off calls a(true, c) and records b as true; screen on calls a(false, c) and
            // records false. Any other action changes nothing.
            if (action.equals("android.intent.action.SCREEN_OFF")) {
                screenState.a(true, screenState.c);
                screenState.b = true;
                return;
            } else if (action.equals("android.intent.action.SCREEN_ON")) {
                screenState.a(false, screenState.c);
                screenState.b = false;
                return;
            } else {
                return;
            }
        case 13:
            if (isInitialStickyBroadcast()) {
                return;
            }
            l65 deviceReceiver = (l65) this.target;
            // Builds the new state from the context, the intent, the receiver's m and l fields and
            // k(), then hands it to l.
            deviceReceiver.l(bu7.a(context, intent, (oj5) deviceReceiver.m, (AudioDeviceInfo) deviceReceiver.l, deviceReceiver.k()));
            return;
        // Handles kind 14 and any kind without its own case.
        default:
            zb7 measurement = (zb7) this.target;
            // A null intent or null action is only logged on the log's k channel, and nothing else
            // happens.
            if (intent == null) {
                cv6 log = measurement.h;
                zb7.h(log);
                log.k.a("App receiver called with null intent");
                return;
            }
            String action2 = intent.getAction();
            if (action2 == null) {
                cv6 log2 = measurement.h;
                zb7.h(log2);
                log2.k.a("App receiver called with null action");
                return;
            }
            // The hashCode check is a cheap filter, and equals confirms the match.
            if (action2.hashCode() == 1279883384 && action2.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                cv6 log3 = measurement.h;
                zb7.h(log3);
                log3.p.a("[sgtm] App Receiver notified batches are available");
                xg6 worker = measurement.i;
                zb7.h(worker);
                // The work is queued on the i worker through o1 instead of running inside
                // onReceive.
                worker.o1(new wv7(this, 5));
                return;
            }
            cv6 log4 = measurement.h;
            zb7.h(log4);
            log4.k.a("App receiver called with unknown action");
            return;
        }
    }
}
