package io.bidmachine;

import android.util.Log;

/**
 * Log output of the SDK's rendering.
 */
public class AnalyticsConfigMapper {

    /**
     * Logs a message as an error or as debug output.
     */
    public static void log(String tag, String message, boolean error) {
        // The tag comes from the caller; only the level depends on error.
        if (error) {
            Log.e(tag, message);
        } else {
            Log.d(tag, message);
        }
    }
}
