package com.draviza.ca_analytics.net;

import com.android.volley.VolleyError;

/**
 * The answer to a request that VolleyWebService sends: the response text, or Volley's error.
 */
public interface NetworkResponseListener {

    /**
     * Both run on the thread Volley delivers on, the main thread for the queue VolleyWebService
     * builds.
     */
    void onError(VolleyError error);

    void onResponse(String response);
}
