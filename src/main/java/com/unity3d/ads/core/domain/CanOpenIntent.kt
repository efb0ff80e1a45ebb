package com.unity3d.ads.core.domain

/**
 * Whether an activity on the device can open the url with the given package, action and extras.
 */
interface CanOpenIntent {
    /**
     * Takes the same arguments as IntentCreation, so both describe one intent.
     */
    operator fun invoke(url: String, packageName: String?, action: String?, extras: Map<String, Any>?): Boolean
}
