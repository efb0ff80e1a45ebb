// Stand-in for the SDK core's dispatcher (the ad SDK's core is not in the tree): runs posted tasks on
// the main thread.
package io.bidmachine.core;

import android.os.Handler;
import android.os.Looper;

public final class CoreDispatcher {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        handler.post(task);
    }
}
