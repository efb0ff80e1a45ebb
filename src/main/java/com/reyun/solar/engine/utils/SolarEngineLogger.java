package com.reyun.solar.engine.utils;

import android.util.Log;

/**
 * The SDK's log: every message goes to the Android log under the caller's tag.
 */
public final class SolarEngineLogger {
    private SolarEngineLogger() {
    }

    /**
     * No level filtering here: each call reaches Log unchanged.
     */
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
