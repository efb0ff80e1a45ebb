// Stand-in for the ad SDK (com.draviza.sdk), which is an outside ad service and not rebuilt: only
// the members that DravizaSdkWrapper and CAUnityBanner use.
package com.draviza.sdk.inapp;

import org.json.JSONException;
import org.json.JSONObject;

/** Why a purchase failed, as the SDK reports it. */
public class CAInAppError {
    private final String message;

    public CAInAppError(String message) {
        this.message = message;
    }

    public String toJson() {
        try {
            return new JSONObject().put("error", message).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
