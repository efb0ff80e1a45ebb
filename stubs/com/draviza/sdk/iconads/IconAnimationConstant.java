// Stand-in for the ad SDK (com.draviza.sdk), which is an outside ad service and not rebuilt: only
// the members that DravizaSdkWrapper and CAUnityBanner use.
package com.draviza.sdk.iconads;

/** An icon animation as the integer code the engine passes. */
public final class IconAnimationConstant {
    final int code;

    private IconAnimationConstant(int code) {
        this.code = code;
    }

    public static IconAnimationConstant fromInteger(int code) {
        return new IconAnimationConstant(code);
    }
}
