/*
 * Each check returns false at the first problem, after logging the reason under the RemoteConfig
 * tag, and true otherwise. The event and user property checks share one rule: the object is
 * non-null and has at least one key.
 */
package com.reyun.solar.engine.remoteconfig.util;

import com.reyun.solar.engine.utils.SolarEngineLogger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Checks what the app hands to RemoteConfigManager; each failed check is logged.
 */
public final class RCCheckUtil {
    private static final String TAG = "RemoteConfig";

    private RCCheckUtil() {
    }

    public static boolean checkEventProperties(JSONObject eventProperties) {
        return checkProperties("eventProperties", eventProperties);
    }

    public static boolean checkUserProperties(JSONObject userProperties) {
        return checkProperties("userProperties", userProperties);
    }

    private static boolean checkProperties(String what, JSONObject properties) {
        if (properties == null || properties.length() == 0) {
            SolarEngineLogger.error(TAG, what + " is null or empty");
            return false;
        }
        return true;
    }

    /**
     * Each item needs a name, a type from 1 to 4 (see RemoteConfigInfo) and a value.
     */
    public static boolean checkDefaultConfig(JSONArray defaultConfig) {
        if (defaultConfig == null || defaultConfig.length() == 0) {
            SolarEngineLogger.error(TAG, "defaultConfig is null or empty");
            return false;
        }
        // Checking stops at the first bad item, so the log names only that item. An array element
        // that is not an object, such as a number, also fails.
        for (int i = 0; i < defaultConfig.length(); i++) {
            JSONObject item = defaultConfig.optJSONObject(i);
            // For a missing key, optString gives an empty string and optInt gives 0, so a missing
            // name or type fails here. A type written as a numeric string such as "2" passes,
            // because optInt converts it. has("value") only tests whether the key is present, so
            // an explicit JSON null value passes.
            if (item == null || item.optString("name").isEmpty() || item.optInt("type") < 1
                    || item.optInt("type") > 4 || !item.has("value")) {
                SolarEngineLogger.error(TAG, "defaultConfig item " + i + " is invalid: " + defaultConfig.opt(i));
                return false;
            }
        }
        return true;
    }
}
