package com.reyun.solar.engine.network.toolbox;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.reyun.solar.engine.network.RequestQueue;

public final class Volley {
    private static RequestQueue commonRequestQueue;

    private Volley() {
    }

    /**
     * The one queue all SDK requests share, started on first use; nothing is cached.
     */
    public static synchronized RequestQueue newCommonRequestQueue() {
        if (commonRequestQueue == null) {
            // NoCache stores nothing, whatever a request's shouldCache says.
            commonRequestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            commonRequestQueue.start();
        }
        return commonRequestQueue;
    }
}
