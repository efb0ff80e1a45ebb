/*
 * Looks up the advertising id on AsyncTask's worker thread in doInBackground; AsyncTask then hands
 * the result to onPostExecute on the main thread, which chooses between the delegate's success and
 * failure. The context and the delegate are held only weakly, so the task does not keep them
 * alive, and once either is collected the answer is dropped.
 */
package com.draviza.ca_analytics.deviceid;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;

/**
 * Reads the advertising id off the main thread and answers the delegate on it. Without an id the
 * delegate gets the hashed device id from GAIDGenerator instead.
 */
public class GaidAsyncTask extends AsyncTask<String, Void, String> {

    private final WeakReference<Context> contextWeakReference;
    private final WeakReference<GAIDResponseDelegate> delegateWeakReference;

    public GaidAsyncTask(WeakReference<Context> contextWeakReference, WeakReference<GAIDResponseDelegate> delegateWeakReference) {
        this.contextWeakReference = contextWeakReference;
        this.delegateWeakReference = delegateWeakReference;
    }

    @Override
    protected String doInBackground(String... params) {
        Context context = contextWeakReference.get();
        // A collected context yields null here, which onPostExecute would treat as a missing id.
        if (context == null) return null;
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        } catch (Exception e) {
            Log.d(GAIDGenerator.TAG, "Advertising id unavailable: " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(String gaid) {
        GAIDResponseDelegate delegate = delegateWeakReference.get();
        Context context = contextWeakReference.get();
        if (delegate == null || context == null) return;
        // An empty id counts as missing, so the delegate gets failure with the fallback id rather
        // than success with an empty string.
        if (gaid != null && !gaid.isEmpty()) {
            delegate.success(gaid);
        } else {
            delegate.failure(GAIDGenerator.generateUniqueDeviceID(context));
        }
    }
}
