package com.unity3d.ads.core.domain

import unnamed.InitializationRequestPayload

/**
 * Builds the payload shared by initialization requests.
 */
interface SharedInitializationRequestPayload {

    /**
     * Builds the shared payload.
     *
     * @return A [InitializationRequestPayload] with all needed fields.
     */
    suspend fun build(): InitializationRequestPayload

    /**
     * Returns the payload as of calling, without suspending.
     *
     * @return A [InitializationRequestPayload] with the currently known fields.
     */
    fun latest(): InitializationRequestPayload
}
