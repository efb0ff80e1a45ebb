package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.model.AdObject

import kotlin.time.TimeMark

/**
 * Holds the start time of a load and the [AdObject] it produced.
 *
 * [adObject] may be accessed from several threads, so it is volatile.
 */
class LoadContext(val startTime: TimeMark) {
    /**
     * Volatile makes each write visible to other threads, but a read followed by a write is still
     * not atomic.
     */
    @Volatile
    var adObject: AdObject? = null
}
