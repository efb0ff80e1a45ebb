package io.bidmachine.rendering.model.animation.effect;

import android.animation.Animator;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * An effect saves a view's resting state, places the view at its start pose and builds the
 * animator toward the target pose.
 */
public interface AnimationEffect {

    /**
     * isShow true animates toward the saved resting state; false animates away from it.
     */
    Animator createAnimator(@NonNull View view, boolean isShow);

    default void saveState(@NonNull View view) {
        // no state to save by default
    }

    default void applyState(@NonNull View view, boolean isShow) {
        // no state to apply by default
    }

    default void restoreState(@NonNull View view) {
        // no state to restore by default
    }

    boolean supportsStart();

    boolean supportsEnd();
}
