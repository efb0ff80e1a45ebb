/*
 * Reports a one-time download event for the app. init stores the application context and package
 * name and checks connectivity. Unless the "downloadRecorded" flag in the "CA_ANALYTICS"
 * preferences is already set, it then asks GAIDGenerator for an ID, with this object as the
 * delegate. The success and failure callbacks both forward to EventManager. EventManager sets that
 * same flag once the server confirms, so later launches skip the request.
 */
package com.draviza.ca_analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.draviza.ca_analytics.deviceid.GAIDGenerator;
import com.draviza.ca_analytics.deviceid.GAIDResponseDelegate;
import com.draviza.ca_analytics.events.EventManager;
import com.draviza.ca_analytics.helper.DeviceUtils;
import com.draviza.ca_analytics.logger.LogManager;

public class CAAnalytics implements GAIDResponseDelegate {

    private static final String SDK_TAG = "CAAnalytics";
    public static  CAAnalytics 	instance = null;


    private Context context;
    private String packageName = "";
    private boolean isInitialized = false;

    private CAAnalytics(){

    }

    public static CAAnalytics getInstance(){
        if( null == instance){
            instance = new CAAnalytics();
        }
        return instance;
    }

    private boolean isDownloadRecorded(Context context){
        SharedPreferences prefs = context.getSharedPreferences("CA_ANALYTICS",Context.MODE_PRIVATE);
        return prefs.getBoolean("downloadRecorded", false);

    }
    private void recordDownloadEvent(String GAID,int rootCode){
        EventManager.getInstance().recordDownloadEvent(context,packageName,GAID,rootCode);
    }
    public void init(Context context, String packageName) {
        if(!isInitialized) {
            this.packageName = packageName;
            this.context = context.getApplicationContext();

            // With no connection, isInitialized stays false, so a later init call repeats the
            // whole check.
            if (!DeviceUtils.networkAvailable(context)) {
                LogManager.getInstance().log("CAAnalytics", "Error : Device is not connected " +
                                " to Internet",
                        LogManager.LogLevel.ERROR, LogManager.LogTo.ALL);
                return;
            }

            isInitialized = true;
            if(!isDownloadRecorded(context)) {
                GAIDGenerator.getInstance().generateGAID(context.getApplicationContext(), this);
            }
            else {
                Log.w(SDK_TAG,"Download Already Reported");
            }
        }
    }


    @Override
    public void success(String gaid) {
        // rootCode 0 marks a successful ID lookup, while failure below sends 1 with whatever value
        // the generator passed.
        recordDownloadEvent(gaid,0);
    }

    @Override
    public void failure(String gaid) {
        recordDownloadEvent(gaid,1);
    }
}
