/*
 * Adapts one network request's outcome to the service's static dispatch methods and carries the
 * fetch's key, generic callback and default value. onResponse forwards the JSON answer and
 * onErrorResponse forwards the error, each together with the request, so both outcomes reach the
 * service with the same context. The two constructors differ only in argument order and store the
 * same fields.
 */
package unnamed;

import com.reyun.solar.engine.network.Request;
import com.reyun.solar.engine.network.Response;
import com.reyun.solar.engine.network.VolleyError;
import com.reyun.solar.engine.remoteconfig.OnRemoteConfigReceivedGenericsData;
import com.reyun.solar.engine.remoteconfig.api.GetRemoteConfigService;

import org.json.JSONObject;

// Hands a remote config request's answer or error back to its service, with the key, callback and
// default of the fetch.
public final class GenericConfigResponseHandler implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final GetRemoteConfigService service;
    public final String key;
    public final OnRemoteConfigReceivedGenericsData callback;
    /**
     * Passed unchanged to both dispatch methods; the handler never reads it itself.
     */
    public final Object defaultV;

    // The error listener's form.
    public GenericConfigResponseHandler(GetRemoteConfigService service, String key,
            OnRemoteConfigReceivedGenericsData callback, Object defaultV) {
        this.service = service;
        this.key = key;
        this.callback = callback;
        this.defaultV = defaultV;
    }

    // The response listener's form.
    public GenericConfigResponseHandler(GetRemoteConfigService service,
            OnRemoteConfigReceivedGenericsData callback, String key, Object defaultV) {
        // Delegates, so both argument orders set the same four fields.
        this(service, key, callback, defaultV);
    }

    @Override
    public void onResponse(JSONObject response, Request request) {
        // Here the callback comes before the key, while the error dispatch below takes the key
        // first.
        GetRemoteConfigService.dispatchGenericResponse(service, callback, key, defaultV, response, request);
    }

    @Override
    public void onErrorResponse(VolleyError error, Request request) {
        GetRemoteConfigService.dispatchGenericErrorResponse(service, key, callback, defaultV, error, request);
    }
}
