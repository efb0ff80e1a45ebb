package io.bidmachine;

/**
 * Corner of the ad where a native-ad element is placed.
 */
public enum PositionData {
    /**
     * valueOf is case-sensitive, so names must be matched as written, e.g. TopLeft.
     */
    TopLeft,
    TopRight,
    BottomLeft,
    BottomRight
}
