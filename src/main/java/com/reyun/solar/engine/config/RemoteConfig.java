package com.reyun.solar.engine.config;

import org.json.JSONObject;

/**
 * The app's remote config settings, handed to the SDK in its SolarEngineConfig.
 */
public class RemoteConfig {
    /**
     * WITH_USER: when the app's version changes, the cached configs are dropped and rebuilt from
     * the last reply of the server.
     */
    public enum MergeType {
        /**
         * The only merge type, so every config merges this way.
         */
        WITH_USER
    }

    private final MergeType mergeType;
    private final JSONObject customIDProperties;
    private final JSONObject customIDEventProperties;
    private final JSONObject customIDUserProperties;

    /**
     * The JSON objects are kept by reference, not copied, so later changes by the app show up
     * here. Null is accepted for each.
     */
    public RemoteConfig(MergeType mergeType, JSONObject customIDProperties,
            JSONObject customIDEventProperties, JSONObject customIDUserProperties) {
        this.mergeType = mergeType;
        this.customIDProperties = customIDProperties;
        this.customIDEventProperties = customIDEventProperties;
        this.customIDUserProperties = customIDUserProperties;
    }

    public MergeType getMergeType() {
        return mergeType;
    }

    public JSONObject getCustomIDProperties() {
        return customIDProperties;
    }

    public JSONObject getCustomIDEventProperties() {
        return customIDEventProperties;
    }

    public JSONObject getCustomIDUserProperties() {
        return customIDUserProperties;
    }
}
