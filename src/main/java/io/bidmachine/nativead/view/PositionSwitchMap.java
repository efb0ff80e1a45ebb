/*
 * A lookup table from PositionData ordinals to case numbers 1 to 4 for TopLeft, TopRight,
 * BottomLeft and BottomRight. Any other constant keeps 0.
 */
package io.bidmachine.nativead.view;

import io.bidmachine.PositionData;

public abstract class PositionSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[PositionData.values().length];
        // Each entry is guarded on its own. If a constant is absent from the PositionData in use,
        // that entry stays 0 instead of failing class initialization.
        try {
            iArr[PositionData.TopLeft.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PositionData.TopRight.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PositionData.BottomLeft.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PositionData.BottomRight.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
