/*
 * Runnable that passes a FirebaseMessaging instance and a TaskCompletionSource to one of four
 * static FirebaseMessaging methods chosen by kind, so the choice is fixed when the task is created
 * and carried out when it runs.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingTask implements Runnable {
    public final int kind;
    public final FirebaseMessaging messaging;
    public final TaskCompletionSource completionSource;

    public FirebaseMessagingTask(FirebaseMessaging firebaseMessaging, TaskCompletionSource taskCompletionSource, int kind) {
        this.kind = kind;
        this.messaging = firebaseMessaging;
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void run() {
        // Kinds 0, 1 and 2 pick their own methods; every other value, including negatives, runs
        // the default branch.
        switch (this.kind) {
            case 0:
                FirebaseMessaging.h(this.messaging, this.completionSource);
                return;
            case 1:
                FirebaseMessaging.e(this.messaging, this.completionSource);
                return;
            case 2:
                FirebaseMessaging.d(this.messaging, this.completionSource);
                return;
            default:
                FirebaseMessaging.i(this.messaging, this.completionSource);
                return;
        }
    }
}
