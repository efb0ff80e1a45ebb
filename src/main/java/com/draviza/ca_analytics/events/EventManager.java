/*
 * Sends the download event through VolleyWebService. When the response text confirms it, it sets
 * the "downloadRecorded" flag in the "CA_ANALYTICS" preferences, which CAAnalytics checks before
 * requesting again.
 */
package com.draviza.ca_analytics.events;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.VolleyError;
import com.draviza.ca_analytics.net.NetworkResponseListener;
import com.draviza.ca_analytics.net.VolleyWebService;

public class EventManager {

    private static final String SDK_TAG = "CAAnalytics";
    private static EventManager instance = null;

    private EventManager(){

    }

    public static EventManager getInstance(){
        if(instance == null){
            instance = new EventManager();
        }

        return instance;
    }

    private void setDownloadRecorded(Context context){
        SharedPreferences prefs = context.getSharedPreferences("CA_ANALYTICS",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("downloadRecorded", true);
        // apply writes to disk asynchronously, but the in-memory preference value changes at once.
        editor.apply();
    }

    public void recordDownloadEvent(Context context, String packageName, String GAID, int rootCode ){


        VolleyWebService.getWebService().recordDownload("recordDownloadEvent",
                context,packageName,GAID,rootCode,true,new NetworkResponseListener() {
            @Override
            public void onError(VolleyError error) {
                // Errors are only logged, so the flag stays unset and the next init sends the
                // event again.
                Log.w(SDK_TAG,"onError: " + error.getMessage());

            }

            @Override
            public void onResponse(String response) {
                Log.w(SDK_TAG,"onResponse: " + response);
                // Success is judged by a substring match on the body, not by status, so any other
                // text leaves the flag unset.
                if(response.contains("Download recorded successfully")){
                    Log.w(SDK_TAG,"Download Recorded");
                    setDownloadRecorded(context);

                }
            }
        });
    }
}
