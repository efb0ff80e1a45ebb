// Stand-in for the ad SDK (com.draviza.sdk), which is an outside ad service and not rebuilt: only
// the members that DravizaSdkWrapper and CAUnityBanner use.
package com.draviza.sdk.iconads;

public interface CAIconAdListener {
    void didClickIconAd(String scene);

    void didCloseIconAd(String scene);

    void didDisplayIconAd(String scene);

    void didFailedToDisplayIconAd(String scene, String error);

    void didRefreshIconAd(String scene);
}
