/*
 * Builds the attribution request body and the HMAC-MD5 signature sent with it. Only _appkey, the
 * optional _distinct_id and _distinct_id_type, and _ts are signed, as key=value pairs joined by
 * "&" in that order. Device identifiers are added after signing, so they are not part of the
 * signature. If an exception occurs, it is logged and the partly built body is returned, with an
 * empty signature if signing was not reached.
 */
package com.reyun.solar.engine.attribution;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.reyun.solar.engine.core.SeSecurityUtils;
import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.identifier.oaid.OaidManager;
import com.reyun.solar.engine.utils.Objects;
import com.reyun.solar.engine.utils.SolarEngineLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class SeparatedAttributionUtil {
    private SeparatedAttributionUtil() {
    }

    public static Pair<JSONObject, String> composeBody(boolean isLastPoll) {
        JSONObject body = new JSONObject();
        String signature = "";
        try {
            StringBuilder signStringBuilder = new StringBuilder();

            SolarEngine se = SolarEngine.getInstance();
            Context context = se.getContext();
            String appKey = se.getAppKey();
            body.put("_appkey", appKey);
            // is_last_poll goes into the body but not into the signature.
            putLastPoll(body, isLastPoll);
            body.put("_package_type", 2);
            // With app key "k", no distinct ID and ts 1000, the signed string is
            // "_appkey=k&_ts=1000".
            signStringBuilder.append("_appkey").append("=").append(appKey).append("&");
            String distinctId = se.getDistinctIDManager().getDistinctID();
            int distinctIdType = se.getDistinctIDManager().getDistinctIDType();
            if (!TextUtils.isEmpty(distinctId)) {
                body.put("_distinct_id", distinctId);
                // The signature uses the trimmed distinct ID, while the body holds the value as
                // returned.
                signStringBuilder.append("_distinct_id").append("=").append(distinctId.trim()).append("&");
                body.put("_distinct_id_type", String.valueOf(distinctIdType));
                signStringBuilder.append("_distinct_id_type").append("=").append(distinctIdType).append("&");
            }
            long ts = System.currentTimeMillis();
            // The same ts value goes into the body and the signed string, so the two match.
            body.put("_ts", String.valueOf(ts));
            signStringBuilder.append("_ts").append("=").append(ts);
            signature = SeSecurityUtils.getHmacMd5Str(signStringBuilder.toString(), SeSecurityUtils.getHmacKey());
            // Identifiers are added only when reporting is allowed, and each one only when it is
            // non-empty.
            if (SolarEngine.getInstance().isCanReportIDs()) {
                String gaid = se.getGaidManager().getGaid();
                if (Objects.isNotEmpty(gaid)) {
                    body.put("_gaid", gaid);
                }
                String androidId = se.getDeviceInfoManager().getAndroidID(context);
                if (Objects.isNotEmpty(androidId)) {
                    body.put("_android_id", androidId);
                }
                String oaid = OaidManager.getInstance().getOaid();
                if (Objects.isNotEmpty(oaid)) {
                    body.put("_oaid", oaid);
                }
                if (!TextUtils.isEmpty("")) {
                    String imei = SolarEngine.getInstance().getDeviceInfoManager().getIE(SolarEngine.getInstance().getContext());
                    if (!TextUtils.isEmpty(imei)) {
                        body.put("", imei);
                    }
                }
                if (!TextUtils.isEmpty("")) {
                    String imei2 = SolarEngine.getInstance().getDeviceInfoManager().getIE2(SolarEngine.getInstance().getContext());
                    if (!TextUtils.isEmpty(imei2)) {
                        body.put("imei2", imei2);
                    }
                }
            }
        } catch (Exception e) {
            SolarEngineLogger.error("SeparatedAttribution", "composeBody Exception:", e);
        }
        return new Pair<>(body, signature);
    }

    /**
     * True only in polling mode with a positive limit, once the count reaches it. For example,
     * (true, 15, 15) gives true, (true, 14, 15) gives false, and a limit of 0 always gives false.
     */
    public static boolean isLastPoll(boolean enablePolling, int retryCount, int maxRetryCount) {
        return enablePolling && maxRetryCount > 0 && retryCount >= maxRetryCount;
    }

    /**
     * The JSONException it declares is caught by composeBody's catch block.
     */
    public static void putLastPoll(JSONObject body, boolean isLastPoll) throws JSONException {
        body.put("is_last_poll", isLastPoll);
    }
}
