/*
 * Opens a private preferences file of fixed name; any context of the app gives the same file.
 */
package io.bidmachine.media3.common.audio;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own shared preferences.
 */
public final class d {

    private d() {
    }

    public static SharedPreferences a(Context context) {
        return context.getSharedPreferences("ad_core_preferences", Context.MODE_PRIVATE);
    }
}
