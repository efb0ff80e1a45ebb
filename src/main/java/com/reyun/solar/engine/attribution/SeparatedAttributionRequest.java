/*
 * Wraps a JSON attribution body in the base request, lets the caller attach the network stack that
 * sends it, and fixes a transport retry policy.
 */
package com.reyun.solar.engine.attribution;

import com.reyun.solar.engine.core.BaseRequest;
import com.reyun.solar.engine.network.DefaultRetryPolicy;
import com.reyun.solar.engine.network.Response;
import com.reyun.solar.engine.network.RetryPolicy;
import com.reyun.solar.engine.network.toolbox.NetworkStackManager;

import org.json.JSONObject;

public class SeparatedAttributionRequest extends BaseRequest {
    /**
     * Set by REAttributionManager before queuing. Until then the getter returns null.
     */
    private NetworkStackManager networkStackManager;
    private RetryPolicy retryPolicy;


    public SeparatedAttributionRequest(JSONObject jsonRequest, Response.ErrorListener errorListener,
                                       Response.Listener<JSONObject> responseListener) {
        super(jsonRequest, errorListener, responseListener);
    }

    @Override
    public NetworkStackManager getNetworkStackManager() {
        return networkStackManager;
    }

    public void setNetworkStackManager(NetworkStackManager networkStackManager) {
        this.networkStackManager = networkStackManager;
    }

    //2500ms超时，不重试
    @Override
    public RetryPolicy getRetryPolicy() {
        // Created on the first call and the same instance returned afterwards.
        if (retryPolicy == null) {
            retryPolicy = new DefaultRetryPolicy(
                    2500,
                    0,
                    1.0F
            );
        }
        return retryPolicy;
    }
}
