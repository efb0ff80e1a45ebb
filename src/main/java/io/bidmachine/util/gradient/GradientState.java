/*
 * Holds the shared, drawable-independent settings for a gradient shape, such as shape, colors,
 * stroke, corners, padding, size limits and tint, as an Android Drawable.ConstantState. One
 * constructor builds a fresh state from a shape and ARGB colors, and the other copies an existing
 * state. Both first apply the same defaults. newDrawable wraps the state in a
 * GradientShapeDrawable, so drawables made from one state instance read the same fields.
 * updateOpacity derives isTranslucent and isRectangular from the colors and corner settings, and
 * only the color-based constructor calls it.
 */
package io.bidmachine.util.gradient;

import android.content.res.ColorStateList;
import android.graphics.BlendMode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class GradientState extends Drawable.ConstantState {

    public GradientState(int shape, int[] gradientColors) {
        this.intrinsicWidth = -1;
        this.intrinsicHeight = -1;
        this.strokeWidth = 3.0F;
        this.elevation = 9.0F;
        this.minWidth = -1;
        this.minHeight = -1;
        this.centerX = 0.5F;
        this.centerY = 0.5F;
        this.gradientRadius = 0.5F;
        // BlendMode exists only from API 29, so older devices keep null here.
        if (Build.VERSION.SDK_INT >= 29) {
            this.blendMode = BlendMode.SRC_IN;
        } else {
            this.blendMode = null;
        }
        this.shape = shape;
        if (gradientColors != null) {
            // In a new object the field is still null at this point, so a new array sized to the
            // input is allocated.
            if (this.gradientColors == null || this.gradientColors.length != gradientColors.length) {
                this.gradientColors = new ColorStateList[gradientColors.length];
            }
            for (int i = 0; i < gradientColors.length; i++) {
                // Each packed ARGB int becomes a single-color ColorStateList with that value as
                // its default color.
                ColorStateList valueOf = ColorStateList.valueOf(gradientColors[i]);
                this.gradientColors[i] = valueOf;
            }
        } else {
            this.gradientColors = null;
        }
        this.solidColor = null;
        updateOpacity();
    }

    public int changingConfigurations;
    public int gradientFlags;
    public final int shape;
    public ColorStateList solidColor;
    public ColorStateList strokeColor;
    public int intrinsicWidth;
    public int intrinsicHeight;
    public float strokeWidth;
    public float elevation;
    public boolean autoMirrored;
    public float centerX;
    public float centerY;
    public float gradientRadius;
    public ColorStateList[] gradientColors;
    public float[] gradientPositions;
    public int alphaOverride = -1;
    public float cornerRadius;
    public float[] cornerRadii;
    public Rect padding;
    public int minWidth;
    public int minHeight;
    public ColorStateList tint;
    public BlendMode blendMode;
    public int densityDpi;
    public boolean isRectangular;
    public boolean isTranslucent;

    public GradientState(GradientState sourceState) {
        // The same defaults as the other constructor are set first, and most are then overwritten
        // from sourceState below.
        this.intrinsicWidth = -1;
        this.intrinsicHeight = -1;
        this.strokeWidth = 3.0F;
        this.elevation = 9.0F;
        this.minWidth = -1;
        this.minHeight = -1;
        this.centerX = 0.5F;
        this.centerY = 0.5F;
        this.gradientRadius = 0.5F;
        if (Build.VERSION.SDK_INT >= 29) {
            this.blendMode = BlendMode.SRC_IN;
        } else {
            this.blendMode = null;
        }
        this.changingConfigurations = sourceState.changingConfigurations;
        this.gradientFlags = sourceState.gradientFlags;
        this.shape = sourceState.shape;
        // The ColorStateList references for solid, stroke and tint are shared with sourceState,
        // while the arrays and padding below get their own copies.
        this.solidColor = sourceState.solidColor;
        this.strokeColor = sourceState.strokeColor;
        if (sourceState.gradientColors != null) {
            // clone copies the array but not its elements, so both states point to the same
            // ColorStateList objects.
            this.gradientColors = (ColorStateList[]) sourceState.gradientColors.clone();
        }
        if (sourceState.gradientPositions != null) {
            this.gradientPositions = (float[]) sourceState.gradientPositions.clone();
        }
        this.alphaOverride = sourceState.alphaOverride;
        this.cornerRadius = sourceState.cornerRadius;
        if (sourceState.cornerRadii != null) {
            this.cornerRadii = (float[]) sourceState.cornerRadii.clone();
        }
        if (sourceState.padding != null) {
            this.padding = new Rect(sourceState.padding);
        }
        this.intrinsicWidth = sourceState.intrinsicWidth;
        this.intrinsicHeight = sourceState.intrinsicHeight;
        this.strokeWidth = sourceState.strokeWidth;
        this.elevation = sourceState.elevation;
        this.minWidth = sourceState.minWidth;
        this.minHeight = sourceState.minHeight;
        this.autoMirrored = sourceState.autoMirrored;
        this.centerX = sourceState.centerX;
        this.centerY = sourceState.centerY;
        this.gradientRadius = sourceState.gradientRadius;
        this.densityDpi = sourceState.densityDpi;
        this.isRectangular = sourceState.isRectangular;
        // The flags are copied as they are rather than recomputed, so this constructor does not
        // call updateOpacity.
        this.isTranslucent = sourceState.isTranslucent;
        this.tint = sourceState.tint;
        this.blendMode = sourceState.blendMode;
    }

    // Both flags stay false unless there is a color and no gradient color has partial alpha.
    public final void updateOpacity() {
        this.isTranslucent = false;
        this.isRectangular = false;
        if (this.gradientColors != null || this.solidColor != null) {
            Boolean bool = null;
            if (gradientColors != null) {
                for (ColorStateList colorStateList : gradientColors) {
                    if (colorStateList != null) {
                        // Reads the alpha byte of the default ARGB color only. For example,
                        // 0x80FF0000 shifted right by 24 and masked gives 128, which is not 255,
                        // so the search stops. Per-state colors are not examined.
                        if (((colorStateList.getDefaultColor() >> 24) & 255) != 255) {
                            bool = Boolean.TRUE;
                            break;
                        }
                    }
                }
            }
            // bool is either null or TRUE, so this branch runs when no gradient color has partial
            // alpha. When only solidColor is set, its alpha is never checked.
            if (!Intrinsics.areEqual(bool, Boolean.TRUE)) {
                this.isTranslucent = true;
                // This is true only when there is no uniform radius above zero and no per-corner
                // radii array.
                this.isRectangular = this.cornerRadius <= 0.0F && this.cornerRadii == null;
                return;
            }
        }
    }

    @Override
    public final Drawable newDrawable() {
        return new GradientShapeDrawable(this);
    }

    @Override
    public final int getChangingConfigurations() {
        // The result ORs together the configuration masks of the stroke, solid and tint color
        // lists, but not those of the gradient colors.
        int i = changingConfigurations;
        if (strokeColor != null) {
            i |= strokeColor.getChangingConfigurations();
        }
        if (solidColor != null) {
            i |= solidColor.getChangingConfigurations();
        }
        return tint != null ? i | tint.getChangingConfigurations() : i;
    }
}
