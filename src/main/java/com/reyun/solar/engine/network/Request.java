/*
 * Each SDK request gets its URL from the NetworkStackManager set on it rather than from the
 * constructor. Every error is wrapped in the SDK's VolleyError and passed, with the request, to
 * the error listener.
 */
package com.reyun.solar.engine.network;

import com.reyun.solar.engine.network.toolbox.NetworkStackManager;

/**
 * A Volley request sent to the host of the stack its NetworkStackManager gives; its error
 * listener also gets the request.
 */
public abstract class Request<T> extends com.android.volley.Request<T> {
    private final Response.ErrorListener errorListener;
    private NetworkStackManager networkStackManager;

    public Request(int method, Response.ErrorListener errorListener) {
        // Volley's own URL and error listener are null here, because getUrl supplies the address
        // and deliverError is overridden.
        super(method, null, null);
        this.errorListener = errorListener;
    }

    public NetworkStackManager getNetworkStackManager() {
        return networkStackManager;
    }

    public void setNetworkStackManager(NetworkStackManager networkStackManager) {
        this.networkStackManager = networkStackManager;
    }

    public NetworkStackManager.SolarEngineStack getStack() {
        NetworkStackManager manager = getNetworkStackManager();
        return manager == null ? null : manager.getStack();
    }

    @Override
    public String getUrl() {
        NetworkStackManager.SolarEngineStack stack = getStack();
        // With no manager or no stack the URL is null, so setNetworkStackManager has to run before
        // the request is sent.
        return stack == null ? null : stack.getHost();
    }

    @Override
    public void deliverError(com.android.volley.VolleyError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(new VolleyError(error), this);
        }
    }
}
