package com.unity3d.ads.core.domain

import android.os.Handler
import android.os.Looper
import com.unity3d.services.core.misc.Utilities

/**
 * Calls the app's code on the main thread, where it may touch its views; what it throws stays
 * there (see [Utilities.wrapCustomerListener]).
 */
class SafeCallbackInvoke(private val mainHandler: Handler = Handler(Looper.getMainLooper())) {
    operator fun invoke(callback: () -> Unit) {
        // Always posted, even from the main thread, so the callback runs after the caller has
        // returned.
        mainHandler.post { Utilities.wrapCustomerListener(callback) }
    }
}
