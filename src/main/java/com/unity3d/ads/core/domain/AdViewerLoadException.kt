/*
 * Exception type carrying only a message.
 */
package com.unity3d.ads.core.domain

public class AdViewerLoadException(message: String) : Exception(message)
