/*
 * Builds the attribution request body and its HMAC-MD5 signature, returned together as a pair. The
 * signature covers only _appkey, the optional distinct id and id type, and _ts, in that order and
 * joined by "&"; for example appkey k, no distinct id and ts 1000 sign "_appkey=k&_ts=1000".
 * Device identifiers are added to the body after signing, so they are not covered. On an exception
 * it returns whatever body was built, with an empty signature if signing had not yet happened.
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

import org.json.JSONObject;

public class AttributionUtil {

    private AttributionUtil() {
    }

    /**
     * 组合归因接口请求body
     *
     * @return 请求body与签名
     */
    @SuppressWarnings("StringBufferReplaceableByString")
    public static Pair<JSONObject, String> composeBody() {
        String signatureString = "";
        JSONObject bodyJson = new JSONObject();
        try {
            StringBuilder signature = new StringBuilder();
            SolarEngine solarEngine = SolarEngine.getInstance();
            Context context = solarEngine.getContext();
            String appKey = solarEngine.getAppKey();

            bodyJson.put("_appkey", appKey);

            // package type
            bodyJson.put("_package_type", 2);
            // _package_type goes into the body but not into the signed string.
            signature.append("_appkey").append("=").append(appKey).append("&");


            String uuid = solarEngine.getDistinctIDManager().getDistinctID();
            int idType = solarEngine.getDistinctIDManager().getDistinctIDType();

            if (!TextUtils.isEmpty(uuid)) {
                bodyJson.put("_distinct_id", uuid);
                // The signed string uses the trimmed id, while the body keeps the id as returned.
                signature.append("_distinct_id")
                        .append("=").append(uuid.trim()).append("&");
                bodyJson.put("_distinct_id_type", String.valueOf(idType));
                signature.append("_distinct_id_type")
                        .append("=").append(idType).append("&");
            }

            long ts = System.currentTimeMillis();
            bodyJson.put("_ts", String.valueOf(ts));
            signature.append("_ts").append("=").append(ts);

            // Signing happens here, before the device identifiers are added, so those fields stay
            // outside the signature.
            signatureString = SeSecurityUtils.getHmacMd5Str(
                    new String(signature), SeSecurityUtils.getHmacKey());


            // imei & androidid &

            if (SolarEngine.getInstance().isCanReportIDs()) {

                String gaid = solarEngine.getGaidManager().getGaid();
                if (Objects.isNotEmpty(gaid)) {
                    bodyJson.put("_gaid", gaid);
                }

                String androidID = solarEngine.getDeviceInfoManager().getAndroidID(context);
                if (Objects.isNotEmpty(androidID)) {
                    bodyJson.put("_android_id", androidID);
                }

                String oaid = OaidManager.getInstance().getOaid();
                if (Objects.isNotEmpty(oaid)) {
                    bodyJson.put("_oaid", oaid);
                }

                if (!TextUtils.isEmpty("")) {
                    String imei = SolarEngine.getInstance().getDeviceInfoManager().getIE(
                            SolarEngine.getInstance().getContext());
                    if (!TextUtils.isEmpty(imei)) {
                        bodyJson.put("", imei);
                    }
                }
                if (!TextUtils.isEmpty("")) {
                    String imei2 = SolarEngine.getInstance().getDeviceInfoManager().getIE2(
                            SolarEngine.getInstance().getContext());
                    if (!TextUtils.isEmpty(imei2)) {
                        bodyJson.put("imei2", imei2);
                    }
                }
            }

        } catch (Exception e) {
            SolarEngineLogger.error("Attribution", "composeBody Exception:", e);
        }
        return new Pair<>(bodyJson, signatureString);
    }
}
