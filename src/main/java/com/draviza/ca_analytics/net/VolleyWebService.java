/*
 * Sends the download record to the analytics server: recordDownload builds a POST StringRequest
 * carrying the package name, advertising id and root code, and passes its response text or Volley
 * error straight to the caller's listener. The single instance from getWebService creates one
 * Volley queue on the first send and reuses it for every later send.
 */
package com.draviza.ca_analytics.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

/**
 * Builds the analytics requests and queues them on one Volley queue.
 */
public class VolleyWebService {

    private static VolleyWebService webService;
    private RequestQueue requestQueue;

    private VolleyWebService() {
    }

    public static VolleyWebService getWebService() {
        if (webService == null) {
            webService = new VolleyWebService();
        }
        return webService;
    }

    private RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            // Built from the application context rather than the caller's, since the queue
            // outlives any single call.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    public void recordDownload(String tag, Context context, String packageName, String GAID, int rootCode,
                               boolean shouldCache, final NetworkResponseListener listener) {
        StringRequest request = new StringRequest(StringRequest.RequestMethod.POST, NetworkConstants.RECORD_DOWNLOAD,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        listener.onResponse((String) response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onError(error);
                    }
                });
        request.addPostParameter("packageName", packageName);
        request.addPostParameter("gaid", GAID);
        request.addPostParameter("rootCode", rootCode);
        // The tag lets the caller find this request on the queue later, for example to cancel it
        // with cancelAll(tag).
        request.setTag(tag);
        // Decides whether Volley may store this response in the queue's cache.
        request.setShouldCache(shouldCache);
        getRequestQueue(context).add(request);
    }
}
