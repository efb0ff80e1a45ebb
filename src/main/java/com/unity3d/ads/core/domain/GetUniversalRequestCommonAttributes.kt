/*
 * Contract for producing common universal request attributes, with an initialization-request flag.
 */
package com.unity3d.ads.core.domain

import unnamed.UniversalRequestCommonAttributes

interface GetUniversalRequestCommonAttributes {
    operator fun invoke(isInitializationRequest: Boolean): UniversalRequestCommonAttributes
}
