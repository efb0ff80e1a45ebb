package com.unity3d.ads

/**
 * How a show that started has ended.
 */
public enum class ShowFinishState {
    /**
     * No failed state here; a failed show reaches onFailed instead.
     */
    COMPLETED,
    SKIPPED,
}
