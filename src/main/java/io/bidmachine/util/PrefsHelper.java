package io.bidmachine.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;

/**
 * Shared helpers of the SDK: the current activity, stored strings and dp conversion.
 */
public final class PrefsHelper {

    /**
     * The activity last started or resumed.
     */
    public static WeakReference<Activity> activityRef;

    private PrefsHelper() {
    }

    public static String getString(SharedPreferences preferences, String key) {
        // Null, not an empty string, when the key is missing.
        return preferences.getString(key, null);
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds to nearest: at density 1.5, 10 dp is 15 px, and 3 dp, which is 4.5, becomes 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
