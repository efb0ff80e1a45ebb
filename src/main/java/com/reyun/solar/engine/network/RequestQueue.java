package com.reyun.solar.engine.network;

import com.android.volley.Cache;
import com.android.volley.Network;

/**
 * Volley's queue: its dispatchers send the requests, and the answers are delivered on the main
 * thread.
 */
public class RequestQueue extends com.android.volley.RequestQueue {
    public RequestQueue(Cache cache, Network network) {
        // It sends nothing until it is started; Volley.newCommonRequestQueue starts it.
        super(cache, network);
    }
}
