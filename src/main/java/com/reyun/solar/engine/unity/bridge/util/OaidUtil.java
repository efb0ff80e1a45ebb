/*
 * Passes an OAID to an optional plugin's singleton manager through reflection, so this code still
 * loads and runs when the plugin is absent.
 */
package com.reyun.solar.engine.unity.bridge.util;

import android.util.Log;

import com.reyun.solar.engine.utils.Objects;

import unnamed.MessageBuilder;

public class OaidUtil {

    private static final String TAG = "SolarEngine.OaidUtil";

    private OaidUtil(){}

    public static void setOaid(String oaid){
        if (Objects.isEmpty(oaid)) {
            return ;
        }

        // The OAID plugin is optional, so it is reached through reflection
        try {
            Class  oaidManagerClass = Class.forName("com.reyun.plugin.oaid.GetOaidManager");
            // invoke(null) works here because getInstance is static, and its result becomes the
            // target of the setOaid call.
            Object oaidManager = oaidManagerClass.getDeclaredMethod("getInstance").invoke(null);
            oaidManagerClass.getDeclaredMethod("setOaid", String.class ).invoke(oaidManager, oaid);
            Log.e(TAG, "setOaid success !");

        } catch (Exception e ) {
            // A missing plugin class or method is logged here instead of being thrown to the
            // caller.
            MessageBuilder.logException(e, new StringBuilder("setOaid failed , see the details : "), TAG);
        }


    }

}
