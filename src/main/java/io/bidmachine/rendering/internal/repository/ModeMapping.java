/*
 * Builds ordinalMap once, when the class loads. Its length is that of the array
 * StringBuilderFactory.allocate(2) returns, and its first two slots hold 1 and 2.
 */
package io.bidmachine.rendering.internal.repository;

import unnamed.StringBuilderFactory;

public abstract class ModeMapping {
    // Maps enum ordinals to switch case labels
    static {
        final int[] iArr = new int[StringBuilderFactory.allocate(2).length];
        try {
            iArr[1 - 1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[2 - 1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        ordinalMap = iArr;
    }

    final public static int[] ordinalMap;
}
