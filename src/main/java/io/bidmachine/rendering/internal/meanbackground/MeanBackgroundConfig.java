/*
 * Holds fixed default tuning values for mean-background detection. Nothing is passed in, so every
 * instance equals every other. MeanBackgroundRegistry reads these values to build the bitmap
 * scaling, offset sampling, color sampling and color detector configs.
 */
package io.bidmachine.rendering.internal.meanbackground;

import unnamed.HashUtil;
import kotlin.ranges.IntRange;
import unnamed.MessageBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class MeanBackgroundConfig {
    /**
     * Bitmap dimension bounds in pixels. first (200) becomes the scaling minimum. last (512)
     * becomes the scaling maximum, the SamplingStrategy argument, and the color sample
     * maxDimensionPx.
     */
    public final IntRange dimensionsRange = new IntRange(200, 512);
    /**
     * Passed with maxSampleSizePx into OffsetSamplingConfig, giving 5 and 25 by default.
     */
    public final int maxOffsetPx = 5;
    public final int maxSampleSizePx = 25;
    /**
     * Sampling step bounds in pixels, passed to ColorSampleConfig as minSampleStepPx 1 and
     * maxSampleStepPx 8.
     */
    public final IntRange sampleStepRange = new IntRange(1, 8);
    /**
     * This threshold and the two after it go to ColorDetectorConfig unchanged in
     * MeanBackgroundRegistry.createRenderer.
     */
    public final float detectorAlphaThreshold = 0.01f;
    public final float detectorTolerance = 0.02f;
    public final float detectorBrightnessThreshold = 0.04f;

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof MeanBackgroundConfig)) {
                return false;
            }
            MeanBackgroundConfig meanBackgroundConfig = (MeanBackgroundConfig) obj;
            // IntRange is compared by value, so two separate ranges of 200 to 512 match.
            if (!Intrinsics.areEqual(this.dimensionsRange, meanBackgroundConfig.dimensionsRange)) {
                return false;
            }
            if (this.maxOffsetPx != meanBackgroundConfig.maxOffsetPx) {
                return false;
            }
            if (this.maxSampleSizePx != meanBackgroundConfig.maxSampleSizePx) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sampleStepRange, meanBackgroundConfig.sampleStepRange)) {
                return false;
            }
            if (Float.compare(this.detectorAlphaThreshold, meanBackgroundConfig.detectorAlphaThreshold) != 0) {
                return false;
            }
            if (Float.compare(this.detectorTolerance, meanBackgroundConfig.detectorTolerance) != 0) {
                return false;
            }
            if (Float.compare(this.detectorBrightnessThreshold, meanBackgroundConfig.detectorBrightnessThreshold) != 0) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.dimensionsRange.hashCode();
        int d = MessageBuilder.combineHash(this.maxOffsetPx, hashCode * 31, 31);
        // The fields are folded in declaration order, with a multiply by 31 between steps;
        // detectorBrightnessThreshold is added last.
        return Float.hashCode(this.detectorBrightnessThreshold) + HashUtil.combineFloatHash(this.detectorTolerance, HashUtil.combineFloatHash(this.detectorAlphaThreshold, (this.sampleStepRange.hashCode() + MessageBuilder.combineHash(this.maxSampleSizePx, d, 31)) * 31, 31), 31);
    }

    public final String toString() {
        return "Config(dimensionsRangePx=" + this.dimensionsRange + ", maxOffsetPx=" + this.maxOffsetPx + ", maxSampleSizePx=" + this.maxSampleSizePx + ", sampleStepRangePx=" + this.sampleStepRange + ", detectorAlphaThreshold=" + this.detectorAlphaThreshold + ", detectorTolerance=" + this.detectorTolerance + ", detectorBrightnessThreshold=" + this.detectorBrightnessThreshold + ")";
    }
}
