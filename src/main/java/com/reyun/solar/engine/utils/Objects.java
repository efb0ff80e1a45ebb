/*
 * Static null and emptiness tests. isEmpty treats null and zero-length text alike, so isNotEmpty
 * is true only for text with at least one character.
 */
package com.reyun.solar.engine.utils;

/**
 * Null and emptiness checks used across the SDK.
 */
public final class Objects {
    private Objects() {
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }
}
