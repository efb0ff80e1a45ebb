/*
 * Sends a JSON object as a UTF-8 POST body and parses the reply into a JSONObject, which goes to
 * the listener together with this request. Headers and params start as empty maps and can be
 * replaced before the request is queued. The URL is not passed in here; it comes from the network
 * stack set on the Request superclass.
 */
package com.reyun.solar.engine.core;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.reyun.solar.engine.network.Request;
import com.reyun.solar.engine.network.Response;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A POST of a JSON body that is answered with a JSON object.
 */
public class BaseRequest extends Request<JSONObject> {
    private final JSONObject requestBody;
    private final Response.Listener<JSONObject> listener;
    private Map<String, String> header = new HashMap<>();
    private Map<String, String> params = new HashMap<>();

    public BaseRequest(JSONObject requestBody, Response.ErrorListener errorListener,
            Response.Listener<JSONObject> listener) {
        super(Method.POST, errorListener);
        this.requestBody = requestBody;
        this.listener = listener;
    }

    public void setHeader(Map<String, String> header) {
        this.header = header;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    /**
     * Volley counts an unknown host as a connection error, so this retries connection errors.
     */
    public void setShouldRetryUnKnownHostErrors(boolean shouldRetry) {
        if (shouldRetry) {
            // Only turns retrying on; passing false leaves the current setting unchanged.
            setShouldRetryConnectionErrors(true);
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        return header;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // A null body sends no bytes; otherwise the object's JSON text is sent, encoded as UTF-8
        // to match the content type.
        return requestBody == null ? null : requestBody.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected com.android.volley.Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the reply's Content-Type header, or utf-8 if it names none. A
            // body that is not a JSON object, such as an array or plain text, makes JSONObject
            // throw, and that becomes a ParseError for the error listener.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            // A null cache entry means the reply is not stored in Volley's cache.
            return com.android.volley.Response.success(new JSONObject(json), null);
        } catch (Exception e) {
            return com.android.volley.Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // With no listener, a successful reply is dropped.
        if (listener != null) {
            listener.onResponse(response, this);
        }
    }
}
