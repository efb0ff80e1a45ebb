package com.draviza.ca_analytics.deviceid;

/**
 * Receives the advertising id, or on failure the fallback device id.
 */
public interface GAIDResponseDelegate {

    void success(String gaid);

    /**
     * gaid here is the hashed device id from GAIDGenerator, not an error text.
     */
    void failure(String gaid);
}
