package com.unity3d.ads.core.domain

import android.content.Intent

/**
 * Builds the intent that opens the url with the given package, action and extras.
 */
interface IntentCreation {
    /**
     * Builds the intent only; whether anything can open it is what CanOpenIntent answers.
     */
    operator fun invoke(url: String, packageName: String?, action: String?, extras: Map<String, Any>?): Intent
}
