package com.unity3d.ads.core.extensions

import java.util.UUID

/**
 * The UUID an id string holds, such as an ad object's opportunity id.
 */
fun String.toUUID(): UUID = UUID.fromString(this)
