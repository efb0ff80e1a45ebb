// Stand-in for the ad SDK (com.draviza.sdk), which is an outside ad service and not rebuilt: only
// the members that DravizaSdkWrapper and CAUnityBanner use.
package com.draviza.sdk.iconads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** The view an icon ad shows in: visible while shown, gone once hidden. */
public class IconAdView extends FrameLayout {
    IconAnimationConstant animation;
    boolean isAnimationInfinite;

    public IconAdView(Context context) {
        super(context);
    }

    public void setAnimationType(IconAnimationConstant animation, boolean isAnimationInfinite) {
        this.animation = animation;
        this.isAnimationInfinite = isAnimationInfinite;
    }

    public void hideAd() {
        setVisibility(View.GONE);
    }
}
