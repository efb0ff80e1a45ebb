/*
 * Stand-in for the AppLovin MAX ad type (AppLovin ad SDK, not served), which NativeAdCallbackTask
 * hands on.
 */
package com.applovin.mediation;

public interface MaxAd {
}
