// Stand-in for the ad SDK (com.draviza.sdk), which is an outside ad service and not rebuilt: only
// the members that DravizaSdkWrapper and CAUnityBanner use.
package com.draviza.sdk.inapp;

/** Why a purchase failed, as the SDK reports it; the stand-in reports none. */
public interface CAInAppError {
    String toJson();
}
