/*
 * Turns the server's and the app's JSON parameter lists into RemoteConfigInfo objects. It also
 * tracks the app version in the preferences for isUpdateVersion, and writes timing and failure
 * lines to the SDK log under the RemoteConfig tag. isUpdateVersion reads the version through
 * SolarEngine's stored context.
 */
package com.reyun.solar.engine.remoteconfig.util;

import android.content.Context;

import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.remoteconfig.info.RemoteConfigInfo;
import com.reyun.solar.engine.remoteconfig.info.TimeCostInfo;
import com.reyun.solar.engine.utils.SharedPreferenceManager;
import com.reyun.solar.engine.utils.SolarEngineLogger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Remote config helpers: parsing the server's reply, the app's version, and the cost and failure
 * logs.
 */
public final class RCUtil {
    private static final String TAG = "RemoteConfig";
    private static final String KEY_APP_VERSION = "rc_app_version";

    private RCUtil() {
    }

    /**
     * The parameters of a reply's data: {"_combination_id": ..., "params": [...]}.
     */
    public static List<RemoteConfigInfo> getReceiverInfos(JSONObject data) {
        // A null data object throws; a missing or non-array "params" gives an empty list.
        return parseInfos(data.optJSONArray("params"));
    }

    /**
     * Items that are not objects are skipped; a missing array gives an empty list.
     */
    public static List<RemoteConfigInfo> parseInfos(JSONArray params) {
        List<RemoteConfigInfo> infos = new ArrayList<>();
        for (int i = 0; params != null && i < params.length(); i++) {
            JSONObject param = params.optJSONObject(i);
            if (param == null) {
                continue;
            }
            RemoteConfigInfo info = new RemoteConfigInfo();
            // Missing fields default to empty strings and zeros, as the opt methods return. The
            // value keeps the parsed JSON object as it is, or null when absent.
            info.name = param.optString("name");
            info.type = param.optInt("type");
            info.value = param.opt("value");
            info.source = param.optInt("source");
            info.data_status = param.optInt("data_status");
            info.subject_name = param.optString("subject_name");
            info.subject_value = param.optString("subject_value");
            info.group_id = param.optString("group_id");
            info.entity_id = param.optString("entity_id");
            info.status = param.optInt("status");
            infos.add(info);
        }
        return infos;
    }

    /**
     * True once after the app's version changed since the last call; the first call of an install
     * only records the version.
     */
    public static boolean isUpdateVersion() {
        Context context = SolarEngine.getInstance().getContext();
        // String.valueOf turns a null versionName into "null", so a null version is still compared
        // as text.
        String version = String.valueOf(
                SolarEngine.getInstance().getDeviceInfoManager().getAppVersionName(context));
        SharedPreferenceManager preferences = SharedPreferenceManager.getInstance();
        String lastVersion = preferences.getString(KEY_APP_VERSION, "");
        // The new version is stored before the comparison, so a repeat call with no change in
        // between returns false. Example: with 1.0 stored and the app now at 1.1, the call returns
        // true and stores 1.1; the next call compares 1.1 with 1.1 and returns false.
        preferences.putString(KEY_APP_VERSION, version);
        // An empty stored value means there was no earlier call, so an install's first call
        // returns false. If getAppVersionName fails, it returns an empty name; that name is
        // stored, and the next call also returns false.
        return !lastVersion.isEmpty() && !lastVersion.equals(version);
    }

    public static List<String> removeDuplicate(List<String> list) {
        // The LinkedHashSet keeps the first occurrence of each string in its original order, so
        // [a, b, a, c] becomes [a, b, c]. A null list throws.
        return new ArrayList<>(new LinkedHashSet<>(list));
    }

    public static void sendRequestCostCustomEvent(TimeCostInfo info) {
        // Only logs the cost, with the durations in milliseconds as the caller measured them.
        SolarEngineLogger.debug(TAG, "cost: key=" + info.paramKey + ", result=" + info.result
                + ", retries=" + info.retryCount + ", body=" + info.builldRequestBodyDuration
                + " ms, request=" + info.apiRequestDuration + " ms, process="
                + info.dataProcessDuration + " ms, total=" + info.apiTotalDuration + " ms");
    }

    public static void sendRequestFailLog(String errorMessage, String url, String key) {
        // Failures are logged at error level, and cost lines at debug level.
        SolarEngineLogger.error(TAG, "request failed: key=" + key + ", url=" + url + ", " + errorMessage);
    }
}
