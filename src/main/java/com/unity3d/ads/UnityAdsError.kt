package com.unity3d.ads

/**
 * An error reported to the app: a public error code number and a message.
 */
public class UnityAdsError(public val code: Int, public val message: String) {
    /**
     * No equals override, so two errors with the same code and message are not equal.
     */
    override fun toString(): String = "UnityAdsError(code=$code, message=$message)"
}
