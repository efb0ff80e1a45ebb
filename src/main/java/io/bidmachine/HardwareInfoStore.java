/*
 * Reads and writes a hardware-info string through PrefsHelper under a key made of "hw_info_", the
 * caller's token and the device manufacturer plus model, so each token and device pair keeps its
 * own value.
 */
package io.bidmachine;

import android.content.Context;
import android.os.Build;

import io.bidmachine.util.PrefsHelper;
import unnamed.StringBuilderFactory;

public final class HardwareInfoStore {

    /**
     * Manufacturer and model are joined with no separator and fixed when the class loads.
     */
    public static final String deviceKey = Build.MANUFACTURER + Build.MODEL;

    public static String getHwInfo(Context context, String token) {
        String keySuffix = StringBuilderFactory.newBuilder(token).append(deviceKey).toString();
        return PrefsHelper.getString(io.bidmachine.media3.common.audio.d.a(context), "hw_info_".concat(keySuffix));
    }

    public static void setHwInfo(Context context, String token, String uId) {
        String keySuffix = StringBuilderFactory.newBuilder(token).append(deviceKey).toString();
        PrefsHelper.putString(io.bidmachine.media3.common.audio.d.a(context), "hw_info_".concat(keySuffix), uId);
    }

}
