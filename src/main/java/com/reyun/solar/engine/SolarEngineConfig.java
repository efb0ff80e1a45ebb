/*
 * Holds two settings that do not change after construction: whether analytics is on, and the
 * remote config. SolarEngine.init stores this object, and getRemoteConfigWithInit reads the remote
 * config back from it.
 */
package com.reyun.solar.engine;

import com.reyun.solar.engine.config.RemoteConfig;

/**
 * The settings the app starts the SDK with.
 */
public class SolarEngineConfig {
    private final boolean enableAnalytics;
    private final RemoteConfig remoteConfig;

    public SolarEngineConfig(boolean enableAnalytics, RemoteConfig remoteConfig) {
        this.enableAnalytics = enableAnalytics;
        this.remoteConfig = remoteConfig;
    }

    public boolean isEnableAnalytics() {
        return enableAnalytics;
    }

    public RemoteConfig getRemoteConfig() {
        return remoteConfig;
    }
}
