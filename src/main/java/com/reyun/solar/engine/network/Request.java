package com.reyun.solar.engine.network;

import com.reyun.solar.engine.network.toolbox.NetworkStackManager;

/**
 * A Volley request sent to the host of the stack its NetworkStackManager gives; its error
 * listener also gets the request.
 */
public abstract class Request<T> extends com.android.volley.Request<T> {
    private final Response.ErrorListener errorListener;
    private NetworkStackManager networkStackManager;
    /**
     * Milliseconds the network took for the last answer.
     */
    protected long duration;

    public Request(int method, Response.ErrorListener errorListener) {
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

    public long getDuration() {
        return duration;
    }

    @Override
    public String getUrl() {
        NetworkStackManager.SolarEngineStack stack = getStack();
        return stack == null ? null : stack.getHost();
    }

    @Override
    public void deliverError(com.android.volley.VolleyError error) {
        duration = error.getNetworkTimeMs();
        if (errorListener != null) {
            errorListener.onErrorResponse(new VolleyError(error), this);
        }
    }
}
