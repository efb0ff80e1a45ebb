/*
 * Value object holding a sampling strategy and a fixed minimum content dimension of 35 pixels;
 * that number appears only in hashCode and toString.
 */
package io.bidmachine.rendering.internal.meanbackground;

import unnamed.SamplingStrategy;

public final class SamplingConfig {
    public final SamplingStrategy samplingStrategy;

    public SamplingConfig(SamplingStrategy strategy) {
        this.samplingStrategy = strategy;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SamplingConfig)) {
            return false;
        }
        SamplingConfig other = (SamplingConfig) obj;
        // Identity comparison: only configs that share the very same strategy instance are equal.
        return this.samplingStrategy == other.samplingStrategy;
    }

    public final int hashCode() {
        int hashCode = Integer.hashCode(35);
        return this.samplingStrategy.hashCode() + (hashCode * 31);
    }

    public final String toString() {
        return "Config(minContentDimensionPx=35, samplingStrategy=" + this.samplingStrategy + ")";
    }
}
