/*
 * A lazily created singleton that looks up the engine's context on every call and opens the
 * private preferences file by its fixed name each time. It keeps no state of its own and starts
 * working as soon as the engine has a context.
 */
package com.reyun.solar.engine.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.reyun.solar.engine.core.SolarEngine;

/**
 * The SDK's preferences, in the context the SDK was started with. Before the start, reads give the
 * default and writes are dropped.
 */
public final class SharedPreferenceManager {
    private static final String PREFERENCES_NAME = "solar_engine";

    private SharedPreferenceManager() {
    }

    public static SharedPreferenceManager getInstance() {
        return ClassHolder.INSTANCE;
    }

    /**
     * Holder idiom: the JVM creates the instance once, thread-safely, when getInstance first
     * touches this class.
     */
    private static final class ClassHolder {
        private static final SharedPreferenceManager INSTANCE = new SharedPreferenceManager();
    }

    /**
     * Returns null while the engine has no context, and each public method checks for that before
     * reading or writing.
     */
    private SharedPreferences preferences() {
        Context context = SolarEngine.getInstance().getContext();
        return context == null ? null : context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        SharedPreferences preferences = preferences();
        return preferences == null ? defaultValue : preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            // apply updates memory at once and writes to disk in the background, so a getString
            // that follows in the same process already sees the value.
            preferences.edit().putString(key, value).apply();
        }
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    public void remove(String key) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().remove(key).apply();
        }
    }
}
