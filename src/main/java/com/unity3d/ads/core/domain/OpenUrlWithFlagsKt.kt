package com.unity3d.ads.core.domain

/**
 * Combines the [LaunchFlag]s into one intent flag mask for [sdkInt].
 *
 * Returns `0` for an empty list and `null` if any flag needs a higher SDK than
 * [sdkInt]. The URI grant flags are stripped from the mask; `null` is returned
 * if no flag remains after that.
 */
internal fun List<LaunchFlag>.maskFor(sdkInt: Int): Int? {
    if (isEmpty()) return 0
    // Every flag is checked before any is combined, so a single unsupported flag rejects the whole
    // list.
    for (flag in this) {
        if (flag.minSdk > sdkInt) return null
    }
    var mask = 0
    for (flag in this) {
        mask = mask or flag.value
    }
    // Strip the URI grant flags.
    mask = mask and GRANT_FLAGS.inv()
    // A list made only of grant flags, e.g. 0x1 or 0x40, ends here as null rather than 0, so it is
    // not mistaken for the empty list.
    if (mask == 0) return null
    return mask
}

// FLAG_GRANT_READ_URI_PERMISSION (0x1) | FLAG_GRANT_WRITE_URI_PERMISSION (0x2) |
// FLAG_GRANT_PERSISTABLE_URI_PERMISSION (0x40) | FLAG_GRANT_PREFIX_URI_PERMISSION (0x80)
private const val GRANT_FLAGS: Int = 0xC3
