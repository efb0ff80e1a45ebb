package unnamed;

import android.util.Log;

/**
 * Reports misuse that the caller recovers from.
 */
public final class Logger2 {
    private static final String TAG = "Logger2";

    private Logger2() {
    }

    /**
     * Warning level, not error, because the caller goes on after this.
     */
    public static void report(String message) {
        Log.w(TAG, message);
    }

    public static void reportError(String message) {
        Log.e(TAG, message);
    }
}
