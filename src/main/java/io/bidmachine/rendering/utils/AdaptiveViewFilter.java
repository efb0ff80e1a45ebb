package io.bidmachine.rendering.utils;

import android.view.View;

import io.bidmachine.rendering.ad.view.AdView;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;

public final class AdaptiveViewFilter extends LambdaBase implements UnaryFunction {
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
