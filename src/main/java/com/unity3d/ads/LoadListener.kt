package com.unity3d.ads

/**
 * Result of a load: the loaded ad and no error, or no ad and the error.
 */
public fun interface LoadListener<T> {
    /**
     * Check error first: ad is null whenever error is set.
     */
    public fun onAdLoaded(ad: T?, error: UnityAdsError?)
}
