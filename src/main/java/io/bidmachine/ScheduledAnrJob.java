/*
 * A coroutine body with two jobs selected by mode, in the shape of a suspend lambda. create makes
 * a fresh instance bound to a continuation and stores the scope in it. invoke calls create and
 * then invokeSuspend with Unit, and invokeSuspend finishes in one step with no suspension point.
 * Mode 0 reads the package's historical process exit records and reports a matching ANR to
 * AnrTracker. Mode 1 looks up an ad form by key in an AdController and passes a DelayedTask for it
 * to MainThreadRunner.
 */
package io.bidmachine;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;

import io.bidmachine.rendering.internal.controller.AdController;
import io.bidmachine.rendering.internal.controller.DelayedTask;
import io.bidmachine.rendering.utils.MainThreadRunner;

import java.util.Iterator;
import java.util.List;

import unnamed.CollectionsKt;
import unnamed.CoroutineScope;
import unnamed.Continuation2;
import unnamed.ContinuationImpl;
import unnamed.Function2;
import unnamed.ResultKt;
import unnamed.Unit;

public final class ScheduledAnrJob extends ContinuationImpl implements Function2 {
    /**
     * target, argument and time hold different things per mode: ActivityManager, Context and a
     * threshold timestamp for mode 0; AdController, a key string and a delay in milliseconds for
     * mode 1.
     */
    public final Object target;
    public final int mode;
    public final Object argument;
    public final long time;
    /**
     * Set only by create on the new copy; instances built directly by a constructor keep it null.
     */
    public Object scope;

    /**
     * Reports the most recent ANR exit of this package that happened after the given time.
     */
    public ScheduledAnrJob(ActivityManager activityManager, Context context, long time, Continuation2 continuation2) {
        super(2, continuation2);
        this.mode = 0;
        this.target = activityManager;
        this.argument = context;
        this.time = time;
    }

    /**
     * Looks up the ad form registered under the given key and runs a delayed task for it.
     */
    public ScheduledAnrJob(AdController adController, String type, Continuation2 continuation2, long delayMs) {
        super(2, continuation2);
        this.mode = 1;
        this.target = adController;
        this.argument = type;
        this.time = delayMs;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        switch (this.mode) {
            case 0:
                ScheduledAnrJob anr = new ScheduledAnrJob((ActivityManager) this.target, (Context) this.argument, this.time, continuation);
                anr.scope = obj;
                return anr;
            default:
                ScheduledAnrJob sched = new ScheduledAnrJob((AdController) this.target, (String) this.argument, continuation, this.time);
                sched.scope = obj;
                return sched;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Both branches are identical; the mode is carried into the copy by whichever
                // constructor create picked.
                return ((ScheduledAnrJob) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ScheduledAnrJob) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj = null;
        switch (this.mode) {
            case 0:
                // Rethrows if the resumed result is a failure, before any work starts.
                ResultKt.throwOnFailure(result);
                AnrTracker tracker = AnrTracker.INSTANCE;
                CoroutineScope scope = (CoroutineScope) this.scope;
                try {
                    // Any Throwable from the platform call, sorting or reporting is swallowed
                    // below, so a failed lookup reports nothing and still returns Unit.
                    List rawList = RouteCompat.getProcessExitReasons((ActivityManager) this.target, ((Context) this.argument).getPackageName());
                    // Entries are scanned in the comparator's order and the first match wins.
                    // Example: with time 1000 and ANR records at 900 and 1500, the one at 1500 is
                    // reported, with 1000 passed as the threshold.
                    List sorted = CollectionsKt.sortedWith(rawList, new AnrTracker$reportHistoricalAnrs$1$invokeSuspend$lambda$3$$inlined$sortedBy$1());
                    Iterator iterator = sorted.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = iterator.next();
                        // Strictly greater: an ANR stamped exactly at time is ignored, and records
                        // with other exit reasons are skipped however late they are.
                        if (((ApplicationExitInfo) obj).getReason() == ApplicationExitInfo.REASON_ANR && ((ApplicationExitInfo) obj).getTimestamp() > this.time) {
                            break;
                        }
                    }
                    ApplicationExitInfo latestAnr = (ApplicationExitInfo) obj;
                    if (latestAnr != null) {
                        tracker.trackAnr(latestAnr.getDescription(), this.time, latestAnr.getTimestamp());
                    }
                } catch (Throwable ignored) {
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                AdController adController = (AdController) this.target;
                String type = (String) this.argument;
                // A missing key is reported via reportMissing; a found object that is not an
                // AdFormHost goes to reportWrongType; only a matching form gets the DelayedTask.
                Object pending = adController.find(type);
                if (pending == null) {
                    AdController.reportMissing(adController, "schedule", type);
                } else {
                    io.bidmachine.rendering.internal.AdFormHost obj3 = null;
                    try {
                        // Class.cast throws ClassCastException on a mismatch; catching it leaves
                        // obj3 null, which routes to the wrong-type report.
                        obj3 = io.bidmachine.rendering.internal.AdFormHost.class.cast(pending);
                    } catch (Throwable th) {
                    }
                    if (obj3 == null) {
                        AdController.reportWrongType(adController, "schedule", type, io.bidmachine.rendering.internal.AdFormHost.class.getSimpleName());
                    } else {
                        MainThreadRunner.runOnMainThread(new DelayedTask(obj3, this.time));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
