/*
 * Fades a view in or out. saveState records the view's alpha. applyState sets the starting value:
 * 0 before a show, or the saved alpha before a hide. createAnimator returns an ObjectAnimator that
 * runs from the current alpha to the saved alpha on show, or to 0 on hide.
 */
package io.bidmachine.rendering.model.animation.effect;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.annotation.NonNull;

public final class AlphaEffect implements AnimationEffect {

    /**
     * Stays 0 until saveState runs, and a show animates to this value.
     */
    public float alpha;

    @Override
    public void saveState(@NonNull View view) {
        alpha = view.getAlpha();
    }

    @Override
    public void restoreState(@NonNull View view) {
        view.setAlpha(alpha);
    }

    @Override
    public void applyState(@NonNull View view, boolean isShow) {
        view.setAlpha(isShow ? 0.0f : alpha);
    }

    @Override
    public Animator createAnimator(@NonNull View view, boolean isShow) {
        float toAlpha = isShow ? alpha : 0.0f;
        return ObjectAnimator.ofFloat(view, View.ALPHA, toAlpha);
    }

    @Override
    public boolean supportsStart() {
        return true;
    }

    @Override
    public boolean supportsEnd() {
        return false;
    }
}
