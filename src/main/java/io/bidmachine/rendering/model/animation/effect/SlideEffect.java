/*
 * Slides a view along one axis by animating its translation. saveState must run first, because the
 * startX and startY it records are the base of every other step. applyState moves the view to
 * where a show begins, an offset away, or back to the saved position before a hide. createAnimator
 * then animates from the current translation to the saved position on show, or to an offset away
 * on hide, and restoreState puts back only the axis the direction uses. The offset is the view's
 * own width or height, or with the Screen anchor a distance worked out from the view's rectangle
 * in the root view.
 */
package io.bidmachine.rendering.model.animation.effect;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.annotation.NonNull;

import io.bidmachine.AnalyticsConfigMapper;
import io.bidmachine.util.PrefsHelper;

import unnamed.DispatchAdapter;

public final class SlideEffect implements AnimationEffect {

    public final SlideDirection direction;
    public final AnimationAnchor anchor;

    /**
     * Every target position is this recorded translation plus or minus an offset.
     */
    public float startX;
    public float startY;

    public SlideEffect(SlideDirection direction, AnimationAnchor anchor) {
        this.direction = direction;
        this.anchor = anchor;
    }

    @Override
    public void saveState(@NonNull View view) {
        startX = view.getTranslationX();
        startY = view.getTranslationY();
    }

    @Override
    public void restoreState(@NonNull View view) {
        // Only the direction's axis is reset, so a Left slide leaves translationY as it is.
        switch (direction) {
            case Left:
            case Right:
                view.setTranslationX(startX);
                break;
            case Up:
            case Down:
                view.setTranslationY(startY);
                break;
        }
    }

    @Override
    public void applyState(@NonNull View view, boolean isShow) {
        switch (direction) {
            case Left: {
                float offsetX = 0.0f;
                if (isShow) {
                    View rootView;
                    // A Left show starts to the right of the saved position. With Screen and a
                    // root view found, the offset is the root width minus the view's left in root,
                    // for example 1080 - 100 = 980; otherwise it is the view's own width.
                    if (anchor == AnimationAnchor.Screen && (rootView = AnalyticsConfigMapper.findRootView(view)) != null) {
                        offsetX = rootView.getWidth() - PrefsHelper.getRectInRoot(view).left;
                    } else {
                        offsetX = view.getWidth();
                    }
                }
                view.setTranslationX(startX + offsetX);
                break;
            }
            case Right:
                // A Right show starts to the left. Self subtracts the view width, and Screen
                // subtracts the width plus the left in root without looking up the root view, so
                // width 300 and left 100 give startX - 400. A hide uses startX.
                view.setTranslationX(startX + (isShow ? anchor == AnimationAnchor.Screen ? -view.getWidth() - PrefsHelper.getRectInRoot(view).left : -view.getWidth() : 0.0f));
                break;
            case Up: {
                float offsetY = 0.0f;
                if (isShow) {
                    View rootView;
                    if (anchor == AnimationAnchor.Screen && (rootView = AnalyticsConfigMapper.findRootView(view)) != null) {
                        offsetY = rootView.getHeight() - PrefsHelper.getRectInRoot(view).top;
                    } else {
                        offsetY = view.getHeight();
                    }
                }
                view.setTranslationY(startY + offsetY);
                break;
            }
            case Down:
                // Down mirrors Right on the Y axis, using height and the top in root.
                view.setTranslationY(startY + (isShow ? anchor == AnimationAnchor.Screen ? -view.getHeight() - PrefsHelper.getRectInRoot(view).top : -view.getHeight() : 0.0f));
                break;
        }
    }

    /**
     * A single-value ObjectAnimator starts from whatever translation the view has when it runs, so
     * applyState should be called first for a show to begin off position.
     */
    @Override
    public Animator createAnimator(@NonNull View view, boolean isShow) {
        switch (direction) {
            case Left:
                // Left hides by moving left: with Screen, width 300 and left 100 give a target of
                // startX - 400. A show returns to startX.
                float toLeftX = startX + (isShow ? 0.0f : anchor == AnimationAnchor.Screen ? -view.getWidth() - PrefsHelper.getRectInRoot(view).left : -view.getWidth());
                return ObjectAnimator.ofFloat(view, View.TRANSLATION_X, toLeftX);
            case Right: {
                float offsetX = 0.0f;
                if (!isShow) {
                    View rootView;
                    // A Right hide moves right by the root width minus the left in root. It uses
                    // the view width instead when the anchor is Self or no root view is found.
                    if (anchor == AnimationAnchor.Screen && (rootView = AnalyticsConfigMapper.findRootView(view)) != null) {
                        offsetX = rootView.getWidth() - PrefsHelper.getRectInRoot(view).left;
                    } else {
                        offsetX = view.getWidth();
                    }
                }
                float toRightX = startX + offsetX;
                return ObjectAnimator.ofFloat(view, View.TRANSLATION_X, toRightX);
            }
            case Up:
                float toTopY = startY + (isShow ? 0.0f : anchor == AnimationAnchor.Screen ? -view.getHeight() - PrefsHelper.getRectInRoot(view).top : -view.getHeight());
                return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, toTopY);
            case Down: {
                float offsetY = 0.0f;
                if (!isShow) {
                    View rootView;
                    if (anchor == AnimationAnchor.Screen && (rootView = AnalyticsConfigMapper.findRootView(view)) != null) {
                        offsetY = rootView.getHeight() - PrefsHelper.getRectInRoot(view).top;
                    } else {
                        offsetY = view.getHeight();
                    }
                }
                float toBottomY = startY + offsetY;
                return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, toBottomY);
            }
        }
        // Each of the four directions returns inside the switch, so none of them reaches this
        // call.
        DispatchAdapter.throwInvalidState();
        return null;
    }

    @Override
    public boolean supportsStart() {
        return true;
    }

    @Override
    public boolean supportsEnd() {
        return true;
    }
}
