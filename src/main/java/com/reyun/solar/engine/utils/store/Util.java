package com.reyun.solar.engine.utils.store;

import android.text.TextUtils;

import java.util.List;

public final class Util {
    private Util() {
    }

    /**
     * Joins the items with the separator: ["a", "b"] and ',' give "a,b".
     */
    public static String list2String(List<String> list, char separator) {
        // An empty list gives an empty string; one item comes back without a separator.
        return TextUtils.join(String.valueOf(separator), list);
    }
}
