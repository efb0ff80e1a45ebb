/*
 * Stand-in for the AppLovin MAX native ad listener (AppLovin ad SDK, not served), which
 * NativeAdCallbackTask hands on.
 */
package com.applovin.mediation.nativeAds;

public class MaxNativeAdListener {
}
