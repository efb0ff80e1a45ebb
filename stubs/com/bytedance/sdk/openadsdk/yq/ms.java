/*
 * Stand-in for a class of the Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served:
 * its error reporter, called from Md5Util. It logs the throwable; the coded message and tags are
 * passed on unread.
 */
package com.bytedance.sdk.openadsdk.yq;

import android.util.Log;

public final class ms {
    private ms() {
    }

    public static void tz(Throwable error, String message, String tag, String key, int code, String id) {
        Log.w(tag, "error " + code, error);
    }
}
