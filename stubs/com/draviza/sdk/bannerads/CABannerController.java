// Stand-in for the ad SDK (com.draviza.sdk), which is an outside ad service and not rebuilt: only
// the members that DravizaSdkWrapper and CAUnityBanner use.
package com.draviza.sdk.bannerads;

import android.widget.FrameLayout;

/** Holds the frame a banner is shown in, until the banner is destroyed. */
public class CABannerController {
    FrameLayout frame;

    public void show(FrameLayout frame) {
        this.frame = frame;
    }

    public void onDestroy() {
        frame = null;
    }
}
