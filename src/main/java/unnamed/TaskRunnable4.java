/*
 * Runnable that does one of eight small jobs, picked by the type fixed at construction, and casts
 * the target to whatever class that job needs. The jobs are: waiting on a flag update task or a
 * storage info task and logging any failure, killing the process when a reaper has requested it,
 * forwarding a consent success callback, flagging a tracker refresh after five minutes, updating a
 * setting from a flag, counting down a pending counter, and releasing every overlay of a client. A
 * target that does not match its type fails with ClassCastException.
 */
package unnamed;

import android.util.Log;

import com.google.android.ump.ConsentInformation;

import java.util.Iterator;

public final class TaskRunnable4 implements Runnable {
    public final int type;
    public final Object target;

    public TaskRunnable4(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                final FlagUpdateTask flagUpdateTask = (FlagUpdateTask) this.target;
                try {
                    // A failed wait is only logged, so the runnable never throws for this job.
                    TaskAwaiter.await(flagUpdateTask);
                    return;
                } catch (Exception e) {
                    Log.i("PhFlagUpdateRegistry", "Failed to register flag update listener which may lead to stale flags.", e);
                    return;
                }
            case 1:
                // When no kill has been requested, the job does nothing.
                if (((Boolean) ((ProcessReaper) this.target).killRequested.get()).booleanValue()) {
                    Log.i("PhenotypeProcessReaper", "Killing process to refresh experiment configuration");
                    android.os.Process.killProcess(android.os.Process.myPid());
                    // System.exit(0) is reached only if killProcess returns.
                    System.exit(0);
                    return;
                }
                return;
            case 2:
                ((ConsentInformation.OnConsentInfoUpdateSuccessListener) this.target).onConsentInfoUpdateSuccess();
                return;
            case 3:
                final StorageInfoTask storageInfoTask = (StorageInfoTask) this.target;
                try {
                    TaskAwaiter.await(storageInfoTask);
                    return;
                } catch (Exception e2) {
                    // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is on
                    // for this tag.
                    if (Log.isLoggable("StorageInfoHandler", 3)) {
                        Log.d("StorageInfoHandler", "Failed to get storage info from GMS", e2);
                        return;
                    }
                    return;
                }
            case 4:
                IntervalTracker tracker = (IntervalTracker) this.target;
                // 300000 ms is five minutes; below that nothing happens, and once it is reached a
                // refresh is marked pending and the elapsed time starts again from zero.
                if (tracker.elapsedMillis >= 300000L) {
                    ((TrackerState) tracker.host.state).refreshPending = true;
                    tracker.elapsedMillis = 0L;
                    return;
                }
                return;
            case 5:
                ((MeasurementService) ((ConfigurableReceiver) this.target).target).settings().updateValue((Long) FlagDefinitions.INTERVAL_FLAG.read(null));
                return;
            case 6:
                PendingCounter counter = (PendingCounter) this.target;
                Object obj = counter.lock;
                synchronized (obj) {
                    // The count is decremented only while the counter is not closed; reaching
                    // exactly zero finishes it, and dropping below zero records an
                    // IllegalStateException as the failure instead.
                    if (!counter.closed && (counter.pendingCount = counter.pendingCount - 1) <= 0) {
                        if (counter.pendingCount < 0) {
                            IllegalStateException illegalStateException = new IllegalStateException();
                            // Locking the same object again is allowed because Java monitors are
                            // reentrant.
                            synchronized (obj) {
                                counter.failure = illegalStateException;
                            }
                        } else {
                            counter.finish();
                        }
                    }
                }
                return;
            default:
                Iterator it = ((HsdpClient) this.target).overlays.values().iterator();
                while (it.hasNext()) {
                    ((OverlayHandle) it.next()).release(4);
                    // Removing through the iterator right after each release empties the map
                    // without a ConcurrentModificationException.
                    it.remove();
                }
                Log.d("HsdpClientImpl", "HSDP overlays: empty");
                return;
        }
    }
}
