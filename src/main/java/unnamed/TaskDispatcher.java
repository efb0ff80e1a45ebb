/*
 * Routes callbacks from many listener and task interfaces to static helpers, with one instance per
 * callback. The constructor fixes target, which is the object each callback acts on, and kind,
 * which picks the branch in methods that several uses share. Methods with only one use ignore
 * kind. Casts happen when the callback fires, so a target that doesn't fit the chosen branch fails
 * only then with ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import androidx.media3.common.C;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import com.applovin.mediation.adapter.MaxAdapter;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.mbridge.msdk.config.component.vc.VCCpt;
import com.reyun.solar.engine.core.DependencyProxyListener;
import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.network.Request;
import com.reyun.solar.engine.network.Response;
import com.reyun.solar.engine.setting.SettingManager;
import com.ysocorp.ysonetwork.http.YNHttpClient;

import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.U5;
import io.appmetrica.analytics.impl.Ue;
import io.appmetrica.analytics.impl.Ve;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import org.json.JSONObject;

public final class TaskDispatcher implements Response.Listener, ListenerSet.Event, ListenerSet.IterationFinishedEvent, DependencyProxyListener, Consumer, ActivationBarrierCallback, Ve, GuardedTask, EventListener.Factory, com.applovin.shadow.okhttp3.EventListener.Factory, Continuation, com.mbridge.msdk.config.activity.backdispatcher.b, OnCompleteListener, OnSuccessListener, com.mbridge.msdk.config.component.base.sub.c, Mapper, yads.g2, yads.vk3, yads.ic4, yads.lx4, yads.ht3, com.applovin.impl.sdk.d.b, MaxAdapter.OnCompletionListener {
    /**
     * Only the values tested in each switch matter; any other value takes that switch's default
     * branch.
     */
    public final int kind;
    /**
     * Its expected type depends on the method called and, in shared methods, on kind.
     */
    public final Object target;

    public TaskDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 12, 23 and 25 each call their own helper on the target; every other kind treats the
     * target as a vt3.
     */
    @Override
    public void a_4() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 12:
                VCCpt.g((VCCpt) target);
                return;
            case 23:
                yads.cb4.b((yads.cb4) target);
                return;
            case 25:
                yads.cx5.a((yads.cx5) target);
                return;
            default:
                yads.da3.a((yads.vt3) target);
                return;
        }
    }

    @Override
    public void accept(Object o) {
        // Every event is recorded, but dispatched only if it ends at or after the threshold time,
        // or when no threshold is set.
        TimedEntryQueue queue = (TimedEntryQueue) target;
        TimedEvent event = (TimedEvent) o;
        TimedEntry item = new TimedEntry(event.time, ListUtils.combine(event.payload, event.duration));
        queue.entries.add(item);
        // Worked case with a threshold of 1000: time 900 with duration 50 ends at 950 and is only
        // queued, while duration 200 ends at 1100 and is dispatched.
        long timeoutMs = queue.thresholdTime;
        // Events that end before a set threshold stay queued and are not dispatched here.
        if (timeoutMs != C.TIME_UNSET && event.time + event.duration < timeoutMs) {
            return;
        }
        queue.dispatch(item);
    }

    /**
     * Kind 19 sends the target as an AdRequestContext to one helper, and other kinds use another
     * helper; the helper's result is returned unchanged.
     */
    @Override
    public Object apply(Object o) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 19:
                return com.applovin.impl.sdk.ad.b.y((AdRequestContext) target, (com.applovin.impl.n5) o);
            default:
                return com.applovin.impl.c3.x((com.applovin.impl.c3) target, (com.applovin.impl.n5) o);
        }
    }

    /**
     * Builds a per-call OkHttp event listener: kind 9 derives it from the target listener through
     * Util.a, and other kinds pass the target and call to a different helper.
     */
    @Override
    public EventListener create(Call call) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 9:
                return Util.a((EventListener) target, call);
            default:
                return io.appmetrica.analytics.networkokhttp.impl.c.a((io.appmetrica.analytics.networkokhttp.impl.d) target, call);
        }
    }

    /**
     * Runs a database job chosen by kind and returns null when it succeeds.
     */
    @Override
    public Object execute() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 8:
                EventStore store = (EventStore) ((StoreHolder) target).store;
                SQLiteDatabase database = store.getDatabase();
                // Both statements share one transaction, so the dropped-event rows are cleared and
                // the upload time is stamped together or not at all.
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The current clock time is written into the statement text as a number.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    // Ending without setTransactionSuccessful, as when a statement throws, rolls
                    // back both changes.
                    database.endTransaction();
                }
            default:
                ContextScheduler scheduler = (ContextScheduler) target;
                SQLiteDatabase database2 = ((EventStore) scheduler.eventStore).getDatabase();
                database2.beginTransaction();
                List list;
                try {
                    // The join yields each transport context that has at least one event, and
                    // distinct removes repeats for contexts with several events.
                    Cursor cursor = database2.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                    try {
                        Cursor cursor2 = (Cursor) cursor;
                        list = new ArrayList();
                        while (cursor2.moveToNext()) {
                            TransportBuilder builder = TransportContext.builder();
                            builder.setBackendName(cursor2.getString(1));
                            // Column 2 holds the stored priority number, which PriorityMapping
                            // turns back into its enum.
                            builder.priority = PriorityMapping.fromValue(cursor2.getInt(2));
                            String string = cursor2.getString(3);
                            // Extras are stored as Base64 text, and a null column stays null
                            // instead of becoming an empty array.
                            builder.extras = string == null ? null : Base64.decode(string, 0);
                            list.add(builder.build());
                        }
                    } finally {
                        // The cursor is closed even when building a context throws.
                        cursor.close();
                    }
                    database2.setTransactionSuccessful();
                } finally {
                    database2.endTransaction();
                }
                // Scheduling starts only after the transaction has ended; if the query fails, the
                // exception propagates and nothing is scheduled.
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    TransportContext context = (TransportContext) it.next();
                    ((WorkScheduler) scheduler.worker).schedule(context, 1, false);
                }
                return null;
        }
    }

    /**
     * Delivers a player state value to one listener: kind 1 sends the target as Tracks and other
     * kinds send it as MediaMetadata.
     */
    @Override
    public void invoke(Object o) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                SimpleBasePlayer.d((Tracks) target, (Player.Listener) o);
                return;
            default:
                SimpleBasePlayer.F((MediaMetadata) target, (Player.Listener) o);
                return;
        }
    }

    /**
     * The finished task's result is never read; only the fact that it completed matters.
     */
    @Override
    public void onComplete(Task task) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 13:
                WakefulIntents.complete((Intent) target);
                return;
            case 14:
                ((PendingResult) target).completion.trySetResult(null);
                return;
            default:
                ((ScheduledFuture) target).cancel(false);
                return;
        }
    }

    /**
     * Like the other single-purpose callbacks below, ignores kind and forwards the target with the
     * arguments to one fixed helper.
     */
    @Override
    public void onCompletion(MaxAdapter.InitializationStatus initializationStatus, String str) {
        com.applovin.impl.mediation.f.b((com.applovin.impl.x4) target, initializationStatus, str);
    }

    @Override
    public void onDependencyChange(ConcurrentHashMap concurrentHashMap) {
        SolarEngine.d((SolarEngine) target, concurrentHashMap);
    }

    @Override
    public void onResponse(Object o, Request request) {
        SettingManager.b((SettingManager) target, (JSONObject) o, request);
    }

    /**
     * Kind 17 treats the result as Void for the target's helper, and other kinds treat it as
     * AppSetIdInfo.
     */
    @Override
    public void onSuccess(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 17:
                YNHttpClient.a((YNHttpClient) target, (Void) obj);
                return;
            default:
                com.vungle.ads.internal.platform.c.a((com.vungle.ads.internal.platform.c) target, (AppSetIdInfo) obj);
                return;
        }
    }

    @Override
    public void onWaitFinished() {
        U5.a((U5) target);
    }

    /**
     * Counts the latch down once per completed task, whatever the outcome, so a waiter resumes
     * after the expected number of tasks.
     */
    @Override
    public Object then(Task task) {
        ((CountDownLatch) target).countDown();
        return null;
    }

    /**
     * Same as the kind 9 branch of the other create, for the relocated OkHttp types.
     */
    @Override
    public com.applovin.shadow.okhttp3.EventListener create(com.applovin.shadow.okhttp3.Call call) {
        return com.applovin.shadow.okhttp3.internal.Util.a((com.applovin.shadow.okhttp3.EventListener) target, call);
    }

    /**
     * Passes the player, listener and changed flags to SimpleBasePlayer.s.
     */
    @Override
    public void invoke(Object obj, FlagSet flagSet) {
        SimpleBasePlayer.s((SimpleBasePlayer) target, (Player.Listener) obj, flagSet);
    }

    @Override
    public String a_5() {
        return yads.da3.a((yads.da3) target);
    }

    @Override
    public void a(com.applovin.impl.sdk.d.a aVar) {
        com.applovin.impl.sdk.e.d((com.applovin.impl.sdk.e) target, aVar);
    }

    @Override
    public void a(com.mbridge.msdk.config.component.base.d dVar, boolean z) {
        com.mbridge.msdk.config.component.base.a.c((com.mbridge.msdk.config.component.base.e) target, dVar, z);
    }

    /**
     * Returns the helper's verdict computed from the target string array.
     */
    @Override
    public boolean a() {
        return Ue.b((String[]) target);
    }
}
