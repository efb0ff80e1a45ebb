/*
 * Supplies device identifiers in two ways: a static MD5 hash of the platform ANDROID_ID setting,
 * and an asynchronous lookup run by GaidAsyncTask, which receives the caller's delegate.
 */
package com.draviza.ca_analytics.deviceid;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.draviza.ca_analytics.helper.HashStringHelper;

import java.lang.ref.WeakReference;

public class GAIDGenerator {


    public static String TAG = "GAIDGenerator";
    private static GAIDGenerator gaidGenerator;

    private GAIDGenerator(){}

    public  static String generateUniqueDeviceID(Context context){

        // Stays null if reading or hashing throws, so callers can get null, an empty string when
        // the setting is null, or the MD5 result.
        String uniqueDeviceId = null;

        try{
            String uniqueId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if ( uniqueId != null ){
                uniqueDeviceId = HashStringHelper.MD5(uniqueId);
                Log.d(TAG,"To MD5 Hash " + uniqueDeviceId);
            }else {
                uniqueDeviceId = "";
                Log.d(TAG,"Unable to convert ID into MD5 because UniqueID is null");
            }
        }catch (Exception e){
            Log.d(TAG, "generateIDs failed " + e.getMessage());
        }

        return uniqueDeviceId;
    }

    public static GAIDGenerator getInstance(){
        if( gaidGenerator == null){
            gaidGenerator = new GAIDGenerator();
        }
        return gaidGenerator;
    }


    public void generateGAID(Context context,GAIDResponseDelegate delegate){
        // Only weak references reach the task, so the task by itself does not keep the context or
        // delegate from being collected.
        WeakReference<Context> contextWeakReference = new WeakReference<>(context);
        WeakReference<GAIDResponseDelegate> delegateWeakReference = new WeakReference<>(delegate);
        new GaidAsyncTask(contextWeakReference,delegateWeakReference).execute("");
    }


}
