package unnamed;

import com.reyun.solar.engine.network.Request;
import com.reyun.solar.engine.network.Response;
import com.reyun.solar.engine.network.VolleyError;
import com.reyun.solar.engine.remoteconfig.OnRemoteConfigReceivedData;
import com.reyun.solar.engine.remoteconfig.api.GetRemoteConfigService;

import org.json.JSONObject;

// Hands a remote config request's answer or error back to its service, with the key and callback
// of the fetch.
public final class ConfigResponseHandler implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final GetRemoteConfigService service;
    public final String key;
    public final OnRemoteConfigReceivedData callback;

    // The error listener's form.
    public ConfigResponseHandler(GetRemoteConfigService service, String key,
            OnRemoteConfigReceivedData callback) {
        this.service = service;
        this.key = key;
        this.callback = callback;
    }

    // The response listener's form.
    public ConfigResponseHandler(GetRemoteConfigService service, OnRemoteConfigReceivedData callback,
            String key) {
        this(service, key, callback);
    }

    @Override
    public void onResponse(JSONObject response, Request request) {
        // The callback comes before the key here, unlike in the error dispatch below.
        GetRemoteConfigService.dispatchResponse(service, callback, key, response, request);
    }

    @Override
    public void onErrorResponse(VolleyError error, Request request) {
        // Errors go back to the service with the same key and callback as answers.
        GetRemoteConfigService.dispatchErrorResponse(service, key, callback, error, request);
    }
}
