package com.unity3d.ads.core.log

/**
 * The SDK's log.
 */
interface Logger {
    /**
     * Only an error level is declared.
     */
    fun error(message: String)
}
