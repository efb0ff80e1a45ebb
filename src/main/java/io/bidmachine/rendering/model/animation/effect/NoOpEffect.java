/*
 * Animates nothing: createAnimator returns null, and the save, apply and restore hooks keep the
 * interface's empty defaults. It reports end support but not start support.
 */
package io.bidmachine.rendering.model.animation.effect;

import android.animation.Animator;
import android.view.View;

import androidx.annotation.NonNull;

public final class NoOpEffect implements AnimationEffect {

    @Override
    public Animator createAnimator(@NonNull View view, boolean isShow) {
        return null;
    }

    @Override
    public boolean supportsStart() {
        return false;
    }

    @Override
    public boolean supportsEnd() {
        return true;
    }
}
