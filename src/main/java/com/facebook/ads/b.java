/*
 * Registers a back-gesture callback with a dispatcher at priority 0, the default priority; there
 * is one overload for each callback type.
 */
package com.facebook.ads;

import android.window.OnBackInvokedDispatcher;

import unnamed.BackCallbackOne;

public abstract class b {
   public static void c(OnBackInvokedDispatcher onBackInvokedDispatcher, BackCallbackOne backCallback) {
      onBackInvokedDispatcher.registerOnBackInvokedCallback(0, backCallback);
   }

   public static void d(OnBackInvokedDispatcher onBackInvokedDispatcher, d backCallback) {
      onBackInvokedDispatcher.registerOnBackInvokedCallback(0, backCallback);
   }
}
