package com.reyun.solar.engine.network;

/**
 * A failed request: Volley's error, with its network response (status code and body) if any.
 */
public class VolleyError extends com.android.volley.VolleyError {
    public VolleyError(com.android.volley.VolleyError cause) {
        // Keeps the original's network response (status and body) and the original itself as the
        // cause.
        super(cause.networkResponse);
        initCause(cause);
    }

    @Override
    public String getMessage() {
        // Falls back to the cause's toString, so this never returns null.
        String message = getCause().getMessage();
        return message != null ? message : getCause().toString();
    }
}
