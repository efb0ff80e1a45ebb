/*
 * Copies a GradientState into GradientDrawable setters once, in the constructor. The fill, the
 * corners and the stroke are each chosen by which state fields are non-null.
 */
package io.bidmachine.util.gradient;

import android.graphics.drawable.GradientDrawable;

/**
 * Draws the shape, gradient, corners and stroke that a GradientState describes.
 */
public final class GradientShapeDrawable extends GradientDrawable {

    public GradientShapeDrawable(GradientState state) {
        setShape(state.shape);
        // Gradient colours take precedence: when both are set, the solid colour is ignored, and
        // each ColorStateList is reduced to its default colour.
        if (state.gradientColors != null) {
            int[] colors = new int[state.gradientColors.length];
            for (int i = 0; i < colors.length; i++) {
                colors[i] = state.gradientColors[i].getDefaultColor();
            }
            setColors(colors, state.gradientPositions);
        } else if (state.solidColor != null) {
            setColor(state.solidColor);
        }
        // Per-corner radii take precedence over the single radius.
        if (state.cornerRadii != null) {
            setCornerRadii(state.cornerRadii);
        } else {
            setCornerRadius(state.cornerRadius);
        }
        if (state.strokeColor != null) {
            // The width is rounded to whole pixels (1.5 becomes 2), and no stroke is drawn without
            // a colour.
            setStroke(Math.round(state.strokeWidth), state.strokeColor);
        }
        setGradientCenter(state.centerX, state.centerY);
        setGradientRadius(state.gradientRadius);
        if (state.tint != null) {
            setTintList(state.tint);
        }
    }
}
