/*
 * Clock function returning SystemClock.uptimeMillis() boxed as a Long; BrowserWebViewClient uses
 * it by default for its gesture timing.
 */
package com.vungle.ads.internal.embeddedbrowser;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Default time source for gesture tracking. Avoids wall-clock jumps. */
public final class UptimeMillisSupplier extends Lambda implements Function0 {
    public static final UptimeMillisSupplier INSTANCE = new UptimeMillisSupplier();

    public UptimeMillisSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Uptime does not follow wall-clock changes and pauses in deep sleep, so only the
        // difference between two readings is meaningful.
        return SystemClock.uptimeMillis();
    }
}
