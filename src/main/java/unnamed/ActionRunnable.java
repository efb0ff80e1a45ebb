/*
 * Runnable that calls one group of methods on the ma5 held in owner.s, chosen by the action code
 * fixed at construction. Every branch does nothing when owner.s is null.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.ads.internal.util.zzs;

public final class ActionRunnable implements Runnable {
    public final int action;
    public final fa5 owner;

    public ActionRunnable(fa5 owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                ma5 listener = this.owner.s;
                if (listener != null) {
                    listener.h();
                    return;
                }
                return;
            // Action 1 sets the la5 task's e flag to false. It then reschedules the task 250 ms
            // later on the zzs.zza handler and posts a ja5 runnable right away.
            case 1:
                ma5 listener2 = this.owner.s;
                if (listener2 != null) {
                    la5 pendingTask = listener2.g;
                    pendingTask.e = false;
                    Handler handler = zzs.zza;
                    // Removing first leaves only one delayed copy of this task queued on the
                    // handler.
                    handler.removeCallbacks(pendingTask);
                    handler.postDelayed(pendingTask, 250L);
                    handler.post(new ja5(listener2, 0));
                    return;
                }
                return;
            case 2:
                ma5 listener3 = this.owner.s;
                if (listener3 != null) {
                    listener3.g();
                    this.owner.s.i();
                    return;
                }
                return;
            case 3:
                ma5 listener4 = this.owner.s;
                if (listener4 != null) {
                    // The owner's t flag makes k() run at most once per owner, while f() runs on
                    // every action 3.
                    if (!this.owner.t) {
                        listener4.k();
                        this.owner.t = true;
                    }
                    this.owner.s.f();
                    return;
                }
                return;
            // Any action code other than 0 to 3 only calls g().
            default:
                ma5 listener5 = this.owner.s;
                if (listener5 != null) {
                    listener5.g();
                    return;
                }
                return;
        }
    }
}
