/*
 * Value object that describes how a bitmap is scaled: a fixed RGB_565 format, a minimum and
 * maximum dimension in pixels, and a scaling strategy. equals, hashCode and toString all cover the
 * same four fields, so two configs built from the same arguments compare equal.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Bitmap;

import unnamed.MessageBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapScaleConfig {
    public final Bitmap.Config bitmapConfig;
    public final int minDimensionPx;
    public final int maxDimensionPx;
    public final BitmapStrategy scalingStrategy;

    /**
     * Nothing checks that minDimensionPx is not above maxDimensionPx.
     */
    public BitmapScaleConfig(int minDimensionPx, int maxDimensionPx, BitmapStrategy strategy) {
        // The format is not a constructor argument, so every instance uses RGB_565, but it still
        // takes part in equals and hashCode.
        this.bitmapConfig = Bitmap.Config.RGB_565;
        this.minDimensionPx = minDimensionPx;
        this.maxDimensionPx = maxDimensionPx;
        this.scalingStrategy = strategy;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BitmapScaleConfig)) {
            return false;
        }
        BitmapScaleConfig bitmapScaleConfig = (BitmapScaleConfig) obj;
        if (this.bitmapConfig != bitmapScaleConfig.bitmapConfig) {
            return false;
        }
        if (this.minDimensionPx != bitmapScaleConfig.minDimensionPx) {
            return false;
        }
        if (this.maxDimensionPx != bitmapScaleConfig.maxDimensionPx) {
            return false;
        }
        // The strategy is compared with a null-safe equals, not by identity, so equal but distinct
        // strategy objects match.
        return Intrinsics.areEqual(this.scalingStrategy, bitmapScaleConfig.scalingStrategy);
    }

    public final int hashCode() {
        int hashCode = this.bitmapConfig.hashCode();
        // Fields are folded into the hash in the same order that equals checks them: format,
        // minimum, maximum, then strategy.
        int d = MessageBuilder.combineHash(this.minDimensionPx, hashCode * 31, 31);
        // scalingStrategy.hashCode() needs a non-null strategy, although equals accepts null.
        return this.scalingStrategy.hashCode() + MessageBuilder.combineHash(this.maxDimensionPx, d, 31);
    }

    public final String toString() {
        return "Config(bitmapConfig=" + this.bitmapConfig + ", minDimensionPx=" + this.minDimensionPx + ", maxDimensionPx=" + this.maxDimensionPx + ", scalingStrategy=" + this.scalingStrategy + ")";
    }
}
