/*
 * Kotlin one-argument predicate, shared as ADAPTIVE_VIEW_CHECK, that casts its argument to View
 * and returns true only for an AdView. A null argument gives false.
 */
package io.bidmachine.rendering.utils;

import android.view.View;

import io.bidmachine.rendering.ad.view.AdView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdaptiveViewFilter extends Lambda implements Function1 {
    public static final AdaptiveViewFilter ADAPTIVE_VIEW_CHECK = new AdaptiveViewFilter(1);

    public AdaptiveViewFilter(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        return view instanceof AdView;
    }
}
