/*
 * Stand-in for the InMobi ad SDK's ad activity (not served), which PlatformCompat2 lets show over
 * the lock screen. The ad service is not rebuilt: a plain Activity.
 */
package com.inmobi.ads.rendering;

import android.app.Activity;

public class InMobiAdActivity extends Activity {
}
