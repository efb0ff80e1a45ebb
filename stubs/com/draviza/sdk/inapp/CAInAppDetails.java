// Stand-in for the ad SDK (com.draviza.sdk), which is an outside ad service and not rebuilt: only
// the members that DravizaSdkWrapper and CAUnityBanner use.
package com.draviza.sdk.inapp;

import org.json.JSONException;
import org.json.JSONObject;

/** A purchase's product id, as the SDK reports it. */
public class CAInAppDetails {
    private final String productId;

    public CAInAppDetails(String productId) {
        this.productId = productId;
    }

    public String toJson() {
        try {
            return new JSONObject().put("productId", productId).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
