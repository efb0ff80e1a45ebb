/*
 * Stand-in for a class of the AppLovin ad SDK (com.applovin.impl), which is not served: applies
 * window insets for a view owner. The stand-in leaves the insets as they are.
 */
package com.applovin.impl;

import android.view.View;
import android.view.WindowInsets;

public final class l8 {
    private l8() {
    }

    public static WindowInsets b(com.applovin.impl.sdk.l owner, View view, WindowInsets insets) {
        return insets;
    }
}
