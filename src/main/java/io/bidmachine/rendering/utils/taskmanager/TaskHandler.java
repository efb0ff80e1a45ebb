package io.bidmachine.rendering.utils.taskmanager;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the rendering's tasks on the main thread.
 */
public final class TaskHandler {
    /**
     * Tasks posted here run on the main thread one at a time, in post order.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
