package com.unity3d.ads

/**
 * Optional settings of a show: a custom reward string and extras passed along with the show.
 */
public class ShowConfiguration @JvmOverloads constructor(
    public val customRewardString: String? = null,
    public val extras: Map<String, String>? = null,
)
