/*
 * Function whose invoke returns a new Handler bound to the main looper, so work posted to it runs
 * on the UI thread.
 */
package com.vungle.ads.internal.embeddedbrowser;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Creates a Handler on the main looper. */
public final class MainHandlerSupplier extends Lambda implements Function0 {
    /**
     * Shared stateless instance; each invoke still builds a fresh Handler.
     */
    public static final MainHandlerSupplier INSTANCE = new MainHandlerSupplier();

    public MainHandlerSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
