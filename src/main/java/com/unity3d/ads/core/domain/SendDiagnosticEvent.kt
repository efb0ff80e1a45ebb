package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.model.AdObject

/**
 * Sends one diagnostic event of the SDK, with an optional value, tags and the ad it is about.
 */
interface SendDiagnosticEvent {
    /**
     * Only event is required; the rest default to null.
     */
    operator fun invoke(
        event: String,
        value: Double? = null,
        tags: Map<String, String>? = null,
        adObject: AdObject? = null,
    )
}
