/*
 * Value object for color sampling: a default color, a maximum bitmap dimension, and a minimum and
 * maximum sampling step. No strategy is stored. hashCode and toString always use
 * BitmapStrategy.DEFAULT_SAMPLING, so the strategy never affects equality.
 */
package io.bidmachine.rendering.internal.meanbackground;

import unnamed.MessageBuilder;

public final class ColorSampleConfig {
    /**
     * Filled from the Integer passed to MeanBackgroundRegistry.createMeanColor; a null there
     * throws on unboxing before this constructor runs.
     */
    public final int defaultColor;
    public final int maxDimensionPx;
    /**
     * Filled from MeanBackgroundConfig.sampleStepRange, so the default configuration gives a
     * minimum step of 1 and a maximum step of 8.
     */
    public final int minSampleStepPx;
    public final int maxSampleStepPx;

    public ColorSampleConfig(int defaultColor, int maxDimensionPx, int minSampleStepPx, int maxSampleStepPx) {
        this.defaultColor = defaultColor;
        this.maxDimensionPx = maxDimensionPx;
        this.minSampleStepPx = minSampleStepPx;
        this.maxSampleStepPx = maxSampleStepPx;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ColorSampleConfig)) {
                return false;
            }
            ColorSampleConfig colorSampleConfig = (ColorSampleConfig) obj;
            if (this.defaultColor != colorSampleConfig.defaultColor) {
                return false;
            }
            if (this.maxDimensionPx != colorSampleConfig.maxDimensionPx) {
                return false;
            }
            if (this.minSampleStepPx != colorSampleConfig.minSampleStepPx) {
                return false;
            }
            if (this.maxSampleStepPx != colorSampleConfig.maxSampleStepPx) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = Integer.hashCode(this.defaultColor);
        // The constant strategy adds the same amount to every hash, which keeps hashCode
        // consistent with equals on the four int fields.
        return BitmapStrategy.DEFAULT_SAMPLING.hashCode() + MessageBuilder.combineHash(this.maxSampleStepPx, MessageBuilder.combineHash(this.minSampleStepPx, MessageBuilder.combineHash(this.maxDimensionPx, hashCode * 31, 31), 31), 31);
    }

    public final String toString() {
        return "Config(defaultColor=" + this.defaultColor + ", maxDimensionPx=" + this.maxDimensionPx + ", minSampleStepPx=" + this.minSampleStepPx + ", maxSampleStepPx=" + this.maxSampleStepPx + ", samplingStrategy=" + BitmapStrategy.DEFAULT_SAMPLING + ")";
    }
}
