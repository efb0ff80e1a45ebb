package io.bidmachine.util.cache;

import kotlin.ranges.RangesKt;

/**
 * Limit and weight of a single eviction policy.
 *
 * @property maxAgeMillis Limit the measured value is compared against.
 * @property weight       Factor applied to the computed score.
 * @see weightAt
 */
public final class EvictionPolicy {

    /**
     * Limit the measured value is compared against.
     */
    public final long maxAgeMillis;

    /**
     * Factor applied to the computed score.
     */
    public final double weight;

    /**
     * Creates a new [EvictionPolicy].
     *
     * @param maxAgeMillis Limit the measured value is compared against.
     * @param weight       Factor applied to the computed score.
     */
    public EvictionPolicy(long maxAgeMillis, double weight) {
        this.maxAgeMillis = maxAgeMillis;
        this.weight = weight;
    }

    /**
     * Scales the weight by (1 - ageRatio / maxAgeMillis), capped at 1.
     * A zero limit always yields 0.
     *
     * @param ageRatio The measured value.
     * @return The weighted score for this value.
     */
    public double weightAt(double ageRatio) {
        // Guards the division below; without it a zero limit would give NaN or infinity instead of
        // a score of 0.
        if (maxAgeMillis == 0L) {
            return 0.0;
        }
        // Example: limit 100, value 25, weight 2 gives (1 - 0.25) * 2 = 1.5. A value above the
        // limit makes t negative, and the result is not clamped from below.
        double t = 1.0 - ageRatio / maxAgeMillis;
        // Only the upper bound is capped, so a negative value yields at most 1 * weight.
        return RangesKt.coerceAtMost(t, 1.0) * weight;
    }
}
