package com.reyun.solar.engine.remoteconfig.api;

import com.reyun.solar.engine.core.BaseRequest;
import com.reyun.solar.engine.network.Response;
import com.reyun.solar.engine.network.toolbox.NetworkStackManager;

import org.json.JSONObject;

/**
 * The remote config request, sent over HTTP to the remote config server.
 */
public class RemoteConfigRequest extends BaseRequest {
    /**
     * The setting that holds the remote config server's URL; it defaults to this machine.
     */
    public static final String URL_PROPERTY = "solarengine.remoteconfig.url";
    private static final String DEFAULT_URL = "http://127.0.0.1:8086/remote_config";

    public RemoteConfigRequest(JSONObject requestBody, Response.ErrorListener errorListener,
            Response.Listener<JSONObject> listener) {
        super(requestBody, errorListener, listener);
        // The property is read each time a request is built, so a later change affects only later
        // requests. Type 2 is the HTTP stack, the only one built.
        setNetworkStackManager(new NetworkStackManager.Builder()
                .addNetworkStack(new NetworkStackManager.SolarEngineStack(2,
                        System.getProperty(URL_PROPERTY, DEFAULT_URL)), true)
                .build());
    }
}
