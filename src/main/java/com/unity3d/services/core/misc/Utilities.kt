package com.unity3d.services.core.misc

import android.util.Log

object Utilities {
    /**
     * Calls the app's listener at once; an exception it throws is logged and goes no further
     * into the SDK.
     */
    @JvmStatic
    fun wrapCustomerListener(listener: () -> Unit) {
        try {
            listener()
        } catch (t: Throwable) {
            Log.e("UnityAds", "A listener of the app threw", t)
        }
    }
}
