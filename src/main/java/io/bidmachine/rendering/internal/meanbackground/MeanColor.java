/*
 * Averages the color of a bitmap region by sampling every step-th pixel, with the step scaled from
 * the region's area. The same class also holds three other source and helper pairs, told apart by
 * kind. Only the ColorSampleConfig and PixelSampler instance can run meanColor, because that
 * method casts source and helper to those types.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import io.bidmachine.util.PrefsHelper;
import io.bidmachine.util.cache.EvictionPolicyPair;
import unnamed.ColorSource;
import unnamed.LazyValue;
import unnamed.MathKt;
import unnamed.Progressions;
import unnamed.SwitchLambda;

public final class MeanColor {
    public MeanColor(ColorSource colorSource, ArrayList arrayList) {
        this.kind = 1;
        this.source = colorSource;
        this.helper = arrayList;
    }

    /**
     * Returns the config's defaultColor when the region, once clipped to the bitmap, is empty.
     * Otherwise it averages each channel over the sampled pixels and builds a color from those
     * averages.
     */
    public final int meanColor(Bitmap bitmap, Rect rect) {
        ColorSampleConfig colorSampleConfig = (ColorSampleConfig) this.source;
        // These getClass calls throw NullPointerException at once if bitmap or rect is null.
        bitmap.getClass();
        rect.getClass();
        // Example of the clipping: a 100x80 bitmap and rect (-10, 20, 150, 90) give (0, 20, 100,
        // 80), a region of 100 by 60 pixels.
        Rect rect2 = new Rect(Math.max(0, rect.left), Math.max(0, rect.top), Math.min(bitmap.getWidth(), rect.right), Math.min(bitmap.getHeight(), rect.bottom));
        Rect rect3 = rect2.isEmpty() ? null : rect2;
        if (rect3 == null) {
            return colorSampleConfig.defaultColor;
        }
        PixelSampler pixelSampler = (PixelSampler) this.helper;
        pixelSampler.getClass();
        int[] iArrReadPixels = PixelSampler.readPixels(bitmap, rect3);
        int width = rect3.width();
        int height = rect3.height();
        int maxDimensionPx = colorSampleConfig.maxDimensionPx;
        // The third argument is the region's area over maxDimensionPx squared. For that 6000-pixel
        // region and a maxDimensionPx of 100 it is 0.6, and the interpolated value is rounded to a
        // whole number of pixels.
        int step = MathKt.roundToInt(PrefsHelper.interpolate(colorSampleConfig.minSampleStepPx, colorSampleConfig.maxSampleStepPx, (float) (width * height) / (maxDimensionPx * maxDimensionPx)));
        int channelCount = bitmap.hasAlpha() ? 4 : 3;
        float[] sums = new float[channelCount];
        int lastIndex = iArrReadPixels.length - 1;
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        // The loop below stops only on equality with lastSampled. For example, if lastSampled is 9
        // for 10 pixels and a step of 3, indices 0, 3, 6 and 9 are summed and count becomes 4.
        int lastSampled = Progressions.lastElement(0, lastIndex, step);
        long count = 0L;
        // Sum the channels of every step-th pixel
        if (lastSampled >= 0) {
            int index = 0;
            while (true) {
                int pixel = iArrReadPixels[index];
                sums[0] = PrefsHelper.red(pixel) + sums[0];
                sums[1] = PrefsHelper.green(pixel) + sums[1];
                sums[2] = PrefsHelper.blue(pixel) + sums[2];
                if (channelCount > 3) {
                    sums[3] = PrefsHelper.alpha(pixel) + sums[3];
                }
                count += 1L;
                if (index == lastSampled) {
                    break;
                }
                index += step;
            }
        }
        float total = count;
        // Alpha is averaged only when the bitmap has an alpha channel; otherwise null is passed in
        // its place.
        Float alphaSum = 3 < channelCount ? Float.valueOf(sums[3]) : null;
        return PrefsHelper.colorOf(sums[0] / total, sums[1] / total, sums[2] / total, alphaSum != null ? Float.valueOf(alphaSum.floatValue() / total) : null);
    }

    public final Object helper;
    public final Object source;

    public MeanColor(ColorSampleConfig colorSampleConfig, PixelSampler pixelSampler) {
        this.kind = 0;
        pixelSampler.getClass();
        this.source = colorSampleConfig;
        this.helper = pixelSampler;
    }

    public MeanColor(String source) {
        this.kind = 2;
        this.source = source;
        this.helper = new LazyValue(new SwitchLambda(this, 24));
    }

    public MeanColor(EvictionPolicyPair evictionPolicyPair, List list) {
        this.kind = 3;
        this.source = evictionPolicyPair;
        this.helper = list;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 2:
                return (String) ((LazyValue) this.helper).getValue();
            default:
                return super.toString();
        }
    }

    public final int kind;
}
