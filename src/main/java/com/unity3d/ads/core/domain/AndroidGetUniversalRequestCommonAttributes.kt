/*
 * Supplies common attribute bytes for universal requests, or null while the coherence feature flag
 * is off.
 */
package com.unity3d.ads.core.domain

import com.google.protobuf.ByteString
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.coherence.CoherenceLibraryManager

public class AndroidGetUniversalRequestCommonAttributes(
    private val sessionRepository: SessionRepository,
    private val coherenceLibraryManager: CoherenceLibraryManager,
) : GetUniversalRequestCommonAttributes {
    override operator fun invoke(isInitializationRequest: Boolean): ByteString? =
        if (sessionRepository.nativeConfiguration.featureFlags.coherenceCommonAttributesEnabled) {
            // The library gets 0 for initialization requests and 1 otherwise; a null result stays
            // null, bytes are copied into a ByteString.
            coherenceLibraryManager.getCommonAttributes(if (isInitializationRequest) 0 else 1)?.let { ByteString.copyFrom(it) }
        } else {
            null
        }
}
