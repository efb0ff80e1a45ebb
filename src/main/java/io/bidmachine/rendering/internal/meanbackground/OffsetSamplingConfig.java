/*
 * Value object pairing a maximum offset and a maximum sample size, both in pixels, with a sampling
 * strategy. MeanBackgroundRegistry fills it from MeanBackgroundConfig, which gives 5 and 25 by
 * default.
 */
package io.bidmachine.rendering.internal.meanbackground;

import unnamed.MessageBuilder;
import unnamed.SamplingStrategy;

public final class OffsetSamplingConfig {
    public final int maxOffsetPx;
    public final int maxSampleSizePx;
    public final SamplingStrategy samplingStrategy;

    public OffsetSamplingConfig(int maxOffsetPx, int maxSampleSizePx, SamplingStrategy strategy) {
        this.maxOffsetPx = maxOffsetPx;
        this.maxSampleSizePx = maxSampleSizePx;
        this.samplingStrategy = strategy;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetSamplingConfig)) {
            return false;
        }
        OffsetSamplingConfig offsetSamplingConfig = (OffsetSamplingConfig) obj;
        if (this.maxOffsetPx != offsetSamplingConfig.maxOffsetPx) {
            return false;
        }
        if (this.maxSampleSizePx != offsetSamplingConfig.maxSampleSizePx) {
            return false;
        }
        // The strategy is compared by identity, so two configs holding equal but separately
        // created strategies are not equal. MeanBackgroundRegistry builds a distinct strategy for
        // this config and for SamplingConfig.
        return this.samplingStrategy == offsetSamplingConfig.samplingStrategy;
    }

    public final int hashCode() {
        int hashCode = Integer.hashCode(this.maxOffsetPx);
        int d = MessageBuilder.combineHash(this.maxSampleSizePx, hashCode * 31, 31);
        // hashCode uses the strategy's own hashCode, which stays consistent with the identity
        // check, but it needs a non-null strategy.
        return this.samplingStrategy.hashCode() + d;
    }

    public final String toString() {
        return "Config(maxOffsetPx=" + this.maxOffsetPx + ", maxSampleSizePx=" + this.maxSampleSizePx + ", samplingStrategy=" + this.samplingStrategy + ")";
    }
}
