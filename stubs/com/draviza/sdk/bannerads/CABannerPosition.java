// Stand-in for the ad SDK (com.draviza.sdk), which is an outside ad service and not rebuilt: only
// the members that DravizaSdkWrapper and CAUnityBanner use.
package com.draviza.sdk.bannerads;

public enum CABannerPosition {
    TOPCENTER, BOTTOMCENTER, TOPLEFT, TOPRIGHT, BOTTOMLEFT, BOTTOMRIGHT, CENTER
}
