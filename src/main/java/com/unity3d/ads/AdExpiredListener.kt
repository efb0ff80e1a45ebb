package com.unity3d.ads

/**
 * Told when a loaded ad has expired and can no longer be shown.
 */
public fun interface AdExpiredListener<T> {
    /**
     * Once this is called, showing this ad fails; load a new one.
     */
    public fun onAdExpired(ad: T)
}
