/*
 * Declares a single-method factory that builds an optional DisplayRecoverer for each ad show.
 */
package com.unity3d.ads.adplayer

import com.unity3d.ads.core.data.model.AdObject
import unnamed.k40

fun interface DisplayRecovererFactory {
    fun create(opportunityId: String, adObject: AdObject?, showOptions: AndroidShowOptions, scope: k40): DisplayRecoverer?
}
