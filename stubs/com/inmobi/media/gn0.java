/*
 * Stand-in for a class of the InMobi ad SDK (com.inmobi.media), which is not served: applies
 * window insets to its ad view. The stand-in leaves the insets as they are.
 */
package com.inmobi.media;

import android.view.View;
import android.view.WindowInsets;

public class gn0 {
    public static WindowInsets a(gn0 owner, View view, WindowInsets insets) {
        return insets;
    }
}
