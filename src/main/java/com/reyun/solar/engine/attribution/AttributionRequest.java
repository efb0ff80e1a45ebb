/*
 * Attribution API request that carries the network stack AttributionManager picked for it and
 * keeps a single retry policy object.
 */
package com.reyun.solar.engine.attribution;

import com.reyun.solar.engine.core.BaseRequest;
import com.reyun.solar.engine.network.DefaultRetryPolicy;
import com.reyun.solar.engine.network.Response;
import com.reyun.solar.engine.network.RetryPolicy;
import com.reyun.solar.engine.network.toolbox.NetworkStackManager;

import org.json.JSONObject;

public class AttributionRequest extends BaseRequest {
    private RetryPolicy retryPolicy;
    /**
     * Set by AttributionManager before the request is queued; null until then.
     */
    private NetworkStackManager networkStackManager;

    public AttributionRequest(JSONObject requestBody,
                              Response.ErrorListener errorListener,
                              Response.Listener<JSONObject> jsonObjectRequestResponseListener) {
        super(requestBody, errorListener, jsonObjectRequestResponseListener);
    }

    @Override
    public NetworkStackManager getNetworkStackManager() {
        return networkStackManager;
    }

    /**
     * Built on first use and then reused, so every later call returns the same policy instance.
     */
    @Override
    public RetryPolicy getRetryPolicy() {
        if (retryPolicy == null) {
            retryPolicy = new DefaultRetryPolicy(2500, 0, 1f);
        }
        return retryPolicy;
    }

    public void setNetworkStackManager(NetworkStackManager networkStackManager) {
        this.networkStackManager = networkStackManager;
    }
}
