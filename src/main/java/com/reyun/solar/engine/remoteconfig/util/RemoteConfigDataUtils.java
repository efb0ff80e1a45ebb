/*
 * Builds a new JSON body on every call from the remote-config globals and the engine's distinct-id
 * manager, and stamps it with the current time. The four identity keys are written first, then the
 * property groups. If building fails, the error is logged and the partly filled object is still
 * returned.
 */
package com.reyun.solar.engine.remoteconfig.util;

import com.reyun.solar.engine.core.DistinctIDManager;
import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.remoteconfig.RCGlobal;
import com.reyun.solar.engine.utils.SolarEngineLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The body of a remote config request: who asks, and the properties the server may match its
 * groups and experiments on.
 */
public final class RemoteConfigDataUtils {
    private RemoteConfigDataUtils() {
    }

    public static JSONObject composeBody() {
        JSONObject body = new JSONObject();
        try {
            RCGlobal global = RCGlobal.getInstance();
            DistinctIDManager distinctIDManager = SolarEngine.getInstance().getDistinctIDManager();
            body.put("_appkey", global.getAppKey());
            body.put("_distinct_id", distinctIDManager.getDistinctID());
            body.put("_distinct_id_type", distinctIDManager.getDistinctIDType());
            // Wall-clock milliseconds at the moment of composing, so two calls never give
            // identical bodies unless they fall in the same millisecond.
            body.put("_ts", System.currentTimeMillis());
            // putOpt skips a group whose getter returns null, so the server only sees the property
            // groups that are set.
            body.putOpt("custom_id_properties", global.getCustomIDProperties());
            body.putOpt("custom_id_event_properties", global.getCustomIDEventProperties());
            body.putOpt("custom_id_user_properties", global.getCustomIDUserProperties());
            body.putOpt("event_properties", global.getEventProperties());
            body.putOpt("user_properties", global.getUserProperties());
        } catch (JSONException e) {
            // Keys written before the failure stay in the body and later ones are absent, so the
            // result can hold identity fields without properties.
            SolarEngineLogger.error("RemoteConfig", "composeBody", e);
        }
        return body;
    }
}
