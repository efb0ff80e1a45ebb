/*
 * Value object for background color detection: an optional background color and three float
 * thresholds. Equality uses Float.compare, so NaN equals NaN and 0.0f differs from -0.0f. hashCode
 * mixes the same four fields, which keeps it consistent with equals.
 */
package io.bidmachine.rendering.internal.meanbackground;

import java.util.Objects;

import unnamed.HashUtil;

public final class ColorDetectorConfig {
    /**
     * Null means no color was given; MeanBackgroundRegistry.createRenderer passes its Integer
     * argument through unchanged.
     */
    public final Integer backgroundColor;
    public final float alphaThreshold;
    public final float tolerance;
    public final float brightnessThreshold;

    public ColorDetectorConfig(Integer backgroundColor, float alphaThreshold, float tolerance, float brightnessThreshold) {
        this.backgroundColor = backgroundColor;
        this.alphaThreshold = alphaThreshold;
        this.tolerance = tolerance;
        this.brightnessThreshold = brightnessThreshold;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ColorDetectorConfig)) {
                return false;
            }
            ColorDetectorConfig detectorConfig = (ColorDetectorConfig) obj;
            // Null-safe, since the constructor accepts a null backgroundColor.
            if (!Objects.equals(this.backgroundColor, detectorConfig.backgroundColor)) {
                return false;
            }
            if (Float.compare(this.alphaThreshold, detectorConfig.alphaThreshold) != 0) {
                return false;
            }
            if (Float.compare(this.tolerance, detectorConfig.tolerance) != 0) {
                return false;
            }
            if (Float.compare(this.brightnessThreshold, detectorConfig.brightnessThreshold) != 0) {
                return false;
            }
        }
        // Reached when both references are the same instance, and also when every field matched.
        return true;
    }

    public final int hashCode() {
        // Null-safe for backgroundColor, like equals.
        int hashCode = Objects.hashCode(this.backgroundColor);
        // The seed is the color hash times 31; the floats are folded in their declaration order,
        // with brightnessThreshold added last.
        int b = HashUtil.combineFloatHash(this.alphaThreshold, hashCode * 31, 31);
        return Float.hashCode(this.brightnessThreshold) + HashUtil.combineFloatHash(this.tolerance, b, 31);
    }

    public final String toString() {
        return "Config(backgroundColor=" + this.backgroundColor + ", alphaThreshold=" + this.alphaThreshold + ", tolerance=" + this.tolerance + ", brightnessThreshold=" + this.brightnessThreshold + ")";
    }
}
