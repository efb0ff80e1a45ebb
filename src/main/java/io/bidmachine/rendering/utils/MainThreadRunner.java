/*
 * Runs a runnable on the main handler's thread: inline when the caller is already on its looper,
 * otherwise posted to it. A Cancellable runnable has its cancelled flag cleared first, and any
 * error from that step is ignored.
 */
package io.bidmachine.rendering.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import io.bidmachine.rendering.utils.taskmanager.TaskHandler;
import io.bidmachine.util.Cancellable;

public abstract class MainThreadRunner {

    public static final TaskHandler taskManager = new TaskHandler();

    public static void runOnMainThread(@NonNull Runnable runnable) {
        try {
            if (runnable instanceof Cancellable) {
                ((Cancellable) runnable).setCancelled(false);
            }
        } catch (Throwable ignored) {
        }
        // A thread with no looper gets null here, so its runnable is always posted.
        Looper looper = Looper.myLooper();
        Handler mainHandler = TaskHandler.mainHandler;
        // run inline when already on the handler's thread
        if (looper == mainHandler.getLooper()) {
            runnable.run();
            return;
        }
        mainHandler.post(runnable);
    }
}
