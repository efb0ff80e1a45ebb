package com.reyun.solar.engine.network;

/**
 * The listeners of a request: each also gets the request it answers.
 */
public final class Response {
    private Response() {
    }

    public interface Listener<T> {
        /**
         * The request is passed too, so one listener can serve several requests.
         */
        void onResponse(T response, Request request);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error, Request request);
    }
}
