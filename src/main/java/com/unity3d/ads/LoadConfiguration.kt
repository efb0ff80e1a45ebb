package com.unity3d.ads

/**
 * What the app asks to load: the placement and optional extras passed along with the request.
 */
public class LoadConfiguration @JvmOverloads constructor(
    public val placementId: String,
    public val extras: Map<String, String> = emptyMap(),
)
