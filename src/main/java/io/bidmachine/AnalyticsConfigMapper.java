package io.bidmachine;

import android.util.Log;

/**
 * Log output of the SDK's rendering.
 */
public class AnalyticsConfigMapper {

    /**
     * Logs a message, formatted with the arguments when there are any, as an error or as debug output.
     */
    public static void log(String tag, String message, boolean error, Object... args) {
        String text = args.length == 0 ? message : String.format(message, args);
        if (error) {
            Log.e(tag, text);
        } else {
            Log.d(tag, text);
        }
    }
}
