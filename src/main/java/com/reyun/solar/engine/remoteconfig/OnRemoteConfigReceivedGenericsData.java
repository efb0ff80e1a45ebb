package com.reyun.solar.engine.remoteconfig;

/**
 * Answers an asynchronous remote config fetch with a value of the caller's default's type.
 */
public interface OnRemoteConfigReceivedGenericsData<V> {
    void onResult(V value);
}
