/*
 * Volley's default retry policy, also typed as the SDK's RetryPolicy; all three values go straight
 * to Volley.
 */
package com.reyun.solar.engine.network;

public class DefaultRetryPolicy extends com.android.volley.DefaultRetryPolicy implements RetryPolicy {
    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
