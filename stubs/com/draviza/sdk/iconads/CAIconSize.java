// Stand-in for the ad SDK (com.draviza.sdk), which is an outside ad service and not rebuilt: only
// the members that DravizaSdkWrapper and CAUnityBanner use.
package com.draviza.sdk.iconads;

/** An icon size as the integer code the engine passes. */
public final class CAIconSize {
    final int code;

    private CAIconSize(int code) {
        this.code = code;
    }

    public static CAIconSize fromInteger(int code) {
        return new CAIconSize(code);
    }
}
