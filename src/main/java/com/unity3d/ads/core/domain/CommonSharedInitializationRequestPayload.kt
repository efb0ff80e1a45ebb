/*
 * Each build call produces a fresh payload through the wrapped use case and stores it. latest
 * returns null until a build first succeeds, and a throwing build keeps the previous value.
 */
package com.unity3d.ads.core.domain

import java.util.concurrent.atomic.AtomicReference
import unnamed.InitializationRequest

class CommonSharedInitializationRequestPayload(
    private val getInitializationRequestPayload: GetInitializationRequestPayload,
) : SharedInitializationRequestPayload {
    private val latestPayload = AtomicReference<InitializationRequest?>(null)

    override suspend fun build(): InitializationRequest {
        return getInitializationRequestPayload.invoke().also(latestPayload::set)
    }

    override fun latest(): InitializationRequest? = latestPayload.get()
}
