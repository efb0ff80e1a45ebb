package unnamed;

import android.util.Log;

/** Log lines of the main-thread watchdog (ObfCore). */
public final class Logger3 {
    private static final String TAG = "Logger3";

    private Logger3() {
    }

    /** The watchdog was asked to stop and the request still stands a second later. */
    public static void onStopTimeout() {
        // Only logs at warn level; the stop request itself is left untouched.
        Log.w(TAG, "Watchdog stop request not taken up in time");
    }
}
