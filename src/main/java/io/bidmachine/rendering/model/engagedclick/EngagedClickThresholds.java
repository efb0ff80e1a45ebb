/*
 * Holds engaged-click size and diff limits, replacing any argument that is not positive with a
 * fixed default.
 */
package io.bidmachine.rendering.model.engagedclick;

public final class EngagedClickThresholds {

    public final int minSize;
    public final double minDiff;
    public final double maxDiff;

    /**
     * The arguments come in the order minDiff, maxDiff, minSize, which is not the field order.
     */
    public EngagedClickThresholds(
            double minDiff,
            double maxDiff,
            int minSize
    ) {
        // Zero, negative or NaN values fall back to defaults: minSize 0 becomes 128, minDiff -0.5
        // becomes 0.12 and maxDiff 0 becomes 1.3. Positive values are kept as given.
        Integer baseSize = minSize > 0 ? minSize : null;
        this.minSize = baseSize != null ? baseSize : 128;

        Double baseMinDiff = minDiff > 0 ? minDiff : null;
        this.minDiff = baseMinDiff != null ? baseMinDiff : 0.12;

        Double baseMaxDiff = maxDiff > 0 ? maxDiff : null;
        this.maxDiff = baseMaxDiff != null ? baseMaxDiff : 1.3;
    }
}
