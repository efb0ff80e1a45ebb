/*
 * Keeps, in one lazily created instance, the state the rest of the SDK reads after
 * SolarEngineManager.initialize: the application context, app key, config and process name. It
 * also holds one DistinctIDManager and one DeviceInfoManager that every caller shares. Until init
 * runs, the context, key, config and process name getters return null.
 */
package com.reyun.solar.engine.core;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.reyun.solar.engine.SolarEngineConfig;
import com.reyun.solar.engine.config.RemoteConfig;
import com.reyun.solar.engine.utils.SolarEngineLogger;

/**
 * The SDK's state: what the app started it with.
 */
public final class SolarEngine {
    private Context context;
    private String appKey;
    private SolarEngineConfig config;
    private String processName;
    private final DistinctIDManager distinctIDManager = new DistinctIDManager();
    private final DeviceInfoManager deviceInfoManager = new DeviceInfoManager();

    private SolarEngine() {
    }

    public static SolarEngine getInstance() {
        return ClassHolder.INSTANCE;
    }

    private static final class ClassHolder {
        private static final SolarEngine INSTANCE = new SolarEngine();
    }

    /**
     * Synchronized so that two concurrent init calls cannot leave the fields set from a mix of
     * both.
     */
    public synchronized void init(Context context, String appKey, SolarEngineConfig config) {
        // The application context is kept so this process-long instance does not hold an activity
        // alive.
        this.context = context.getApplicationContext();
        this.appKey = appKey;
        this.config = config;
        // Application.getProcessName exists only from API 28 (P). Before that, or when it returns
        // an empty name, the package name is used instead, which by default is the name of the
        // app's main process.
        String name = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : null;
        this.processName = TextUtils.isEmpty(name) ? context.getPackageName() : name;
    }

    public Context getContext() {
        return context;
    }

    public String getAppKey() {
        return appKey;
    }

    public SolarEngineConfig getConfig() {
        return config;
    }

    public String getProcessName() {
        return processName;
    }

    public RemoteConfig getRemoteConfigWithInit() {
        // Returns null both before init and when the config carries no remote config.
        return config == null ? null : config.getRemoteConfig();
    }

    public DistinctIDManager getDistinctIDManager() {
        return distinctIDManager;
    }

    public DeviceInfoManager getDeviceInfoManager() {
        return deviceInfoManager;
    }

    /**
     * Nothing in the SDK turns data reporting off, so this is never true.
     */
    public boolean isDataReportDisabled() {
        return false;
    }

    public void warnDataReportDisabledIfNeeded() {
        SolarEngineLogger.error("SolarEngine", "data report is disabled, the call is ignored");
    }
}
