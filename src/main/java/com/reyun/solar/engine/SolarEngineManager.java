package com.reyun.solar.engine;

import android.content.Context;

import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.utils.SolarEngineLogger;

/**
 * The SDK's public entry: the app starts it here before it calls RemoteConfigManager.
 */
public final class SolarEngineManager {
    private static final String TAG = "SolarEngineManager";

    private SolarEngineManager() {
    }

    public static SolarEngineManager getInstance() {
        // The holder class creates the instance on first use, and class initialization makes that
        // thread-safe without a lock.
        return ClassHolder.INSTANCE;
    }

    private static final class ClassHolder {
        private static final SolarEngineManager INSTANCE = new SolarEngineManager();
    }

    public void initialize(Context context, String appKey, SolarEngineConfig config) {
        // All state lives in SolarEngine; a second call replaces what the first one set.
        SolarEngine.getInstance().init(context, appKey, config);
    }

    /**
     * Records the exposure of an A/B test group; the event goes to the SDK's log.
     */
    public void trackABtestShunt(String groupId, String entityId, int control) {
        // Only written to the SDK's log here; nothing is sent or stored.
        SolarEngineLogger.debug(TAG, "_se_ab_test_shunt: group_id=" + groupId + ", entity_id="
                + entityId + ", control=" + control);
    }
}
