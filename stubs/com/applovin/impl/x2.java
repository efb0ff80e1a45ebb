/*
 * Stand-in for a class of the AppLovin ad SDK (com.applovin.impl), which is not served: the two
 * native ad callbacks that NativeAdCallbackTask runs. The ad service is not rebuilt, so they do
 * nothing.
 */
package com.applovin.impl;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;

public final class x2 {
    private x2() {
    }

    public static void z(boolean flag, MaxNativeAdListener listener, MaxAd ad) {
    }

    public static void F(boolean flag, MaxNativeAdListener listener, MaxAd ad) {
    }
}
