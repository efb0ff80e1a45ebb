/*
 * Stand-in for the Unity Ads SDK's legacy show use case (an ad service's code, not in the tree):
 * the four calls that unnamed.ShowUseCaseRunner makes for a placement. The ad service is not
 * rebuilt, so they tell the listeners nothing.
 */
package com.unity3d.ads.core.domain;

import com.unity3d.ads.core.data.model.Listeners;

import kotlin.Unit;

public final class LegacyShowUseCase {
    private LegacyShowUseCase() {
    }

    public static Object a(Listeners listeners, String placementId) {
        return Unit.INSTANCE;
    }

    public static Object b(Listeners listeners, String placementId) {
        return Unit.INSTANCE;
    }

    public static Object c(Listeners listeners, String placementId) {
        return Unit.INSTANCE;
    }

    public static Object d(Listeners listeners, String placementId) {
        return Unit.INSTANCE;
    }
}
