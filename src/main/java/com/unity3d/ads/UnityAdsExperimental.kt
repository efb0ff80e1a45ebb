package com.unity3d.ads

/**
 * Marks an API of the SDK that is still experimental and may change.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
public annotation class UnityAdsExperimental
