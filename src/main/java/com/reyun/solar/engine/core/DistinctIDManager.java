package com.reyun.solar.engine.core;

import com.reyun.solar.engine.utils.SharedPreferenceManager;

import java.util.UUID;

/**
 * The id that tells this install's user apart: made once, then kept in the preferences.
 */
public final class DistinctIDManager {
    private static final String KEY_DISTINCT_ID = "distinct_id";
    /**
     * The type of an id this SDK made itself.
     */
    private static final int TYPE_GENERATED = 0;

    /**
     * synchronized so that two first calls cannot create and store two different ids.
     */
    public synchronized String getDistinctID() {
        SharedPreferenceManager preferences = SharedPreferenceManager.getInstance();
        String distinctID = preferences.getString(KEY_DISTINCT_ID, "");
        // An empty stored value counts as none, so a new UUID replaces it.
        if (distinctID.isEmpty()) {
            distinctID = UUID.randomUUID().toString();
            preferences.putString(KEY_DISTINCT_ID, distinctID);
        }
        return distinctID;
    }

    public int getDistinctIDType() {
        // Always the generated type, since this class creates every id itself.
        return TYPE_GENERATED;
    }
}
