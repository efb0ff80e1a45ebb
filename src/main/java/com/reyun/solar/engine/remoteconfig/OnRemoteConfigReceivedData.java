package com.reyun.solar.engine.remoteconfig;

/**
 * Answers an asynchronous remote config fetch with the value found, or null.
 */
public interface OnRemoteConfigReceivedData {
    void onResult(Object value);
}
