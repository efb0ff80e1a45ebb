package com.reyun.solar.engine.core;

import android.content.Context;

import com.reyun.solar.engine.utils.SolarEngineLogger;

/**
 * What the SDK reads about the device and the app.
 */
public final class DeviceInfoManager {
    public String getAppVersionName(Context context) {
        try {
            // On any failure the error is logged and an empty string stands in for the version.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            SolarEngineLogger.error("DeviceInfoManager", "getAppVersionName", e);
            return "";
        }
    }
}
