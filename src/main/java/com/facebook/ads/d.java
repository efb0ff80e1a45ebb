package com.facebook.ads;

import android.window.OnBackInvokedCallback;

/**
 * Back callback that b.d registers (at priority 0).
 */
public abstract class d implements OnBackInvokedCallback {
}
