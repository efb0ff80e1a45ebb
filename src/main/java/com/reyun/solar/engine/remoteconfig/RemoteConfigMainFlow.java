/*
 * Clears and reseeds the stored remote configs when needed, then starts one remote config request.
 * `init()` runs `clearRcCache()` first and only then asks `GetRemoteConfigService` for configs. If
 * the cache is cleared, a receiver result saved earlier in shared preferences is parsed and
 * written back into `SeDbManager`. A single instance is reached through `getInstance()` and the
 * nested holder class.
 */
package com.reyun.solar.engine.remoteconfig;

import android.annotation.SuppressLint;

import com.reyun.solar.engine.config.RemoteConfig;
import com.reyun.solar.engine.remoteconfig.api.GetRemoteConfigService;
import com.reyun.solar.engine.remoteconfig.db.SeDbManager;
import com.reyun.solar.engine.remoteconfig.info.RemoteConfigInfo;
import com.reyun.solar.engine.remoteconfig.util.RCUtil;
import com.reyun.solar.engine.utils.Objects;
import com.reyun.solar.engine.utils.SharedPreferenceManager;
import com.reyun.solar.engine.utils.SolarEngineLogger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfigMainFlow {
    private static final long HALF_HOUR_MILLISECOND = 1800000L;
    private static final long TWENTY_FOUR_HOUR_MILLISECOND = 86400000L;

    private RemoteConfigMainFlow() {
    }


    private void clearRcCache() {
        // The cache is only cleared when a RemoteConfig is set, its merge type is WITH_USER and
        // RCUtil reports a version update; otherwise stored configs are kept.
        RemoteConfig remoteConfig = RCGlobal.getInstance().getRemoteConfig();
        if (Objects.isNotNull(remoteConfig) && remoteConfig.getMergeType() == RemoteConfig.MergeType.WITH_USER) {
            if (RCUtil.isUpdateVersion()) {
                SeDbManager.getInstance().rcRemoveAll();
                // Records in shared preferences that the remote config rows were wiped.
                SharedPreferenceManager.getInstance().putBoolean("is_clear_rc_cache", true);
                // A missing or empty stored result falls back to "" and skips reinsertion, leaving
                // the table empty after `rcRemoveAll()`.
                String receiverResult = SharedPreferenceManager.getInstance().getString("reciever_result", "");
                if (Objects.isNotEmpty(receiverResult)) {
                    injectionOldReceiverResult(receiverResult);
                }
            }
        }
    }

    public static RemoteConfigMainFlow getInstance() {
        return RemoteConfigMainFlow.ClassHolder.INSTANCE;
    }


    /**
     * Parses the stored JSON and turns it into `RemoteConfigInfo` rows through
     * `RCUtil.getReceiverInfos`. Each non-null row goes back into the database as a server entry.
     */
    private void injectionOldReceiverResult(String receiverJsonResult) {
        try {
            JSONObject resultObject = new JSONObject(receiverJsonResult);
            List<RemoteConfigInfo> list = RCUtil.getReceiverInfos(resultObject);
            if (!list.isEmpty()) {
                for (RemoteConfigInfo rc : list) {
                    if (Objects.isNotNull(rc)) {
                        SeDbManager.getInstance().rcServerInsert(rc);
                    }
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is logged and swallowed, so `init()` still goes on to issue its
            // request.
            SolarEngineLogger.error("RemoteConfig", "injectionOldReceiverResult Exception：", e);
        }
    }

    @SuppressLint("LongLogTag")
    public void init() {
        // The clear runs before the request is issued, so `rcRemoveAll()` only drops rows stored
        // before this `init()`.
        clearRcCache();
        GetRemoteConfigService getRemoteConfigService = new GetRemoteConfigService();
        // Requests with an empty key and a null callback, so no caller is notified of this fetch.
        getRemoteConfigService.requestRemoteConfig("", null);
    }


    /**
     * The instance is built when this holder class is first loaded, which the JVM does lazily and
     * under its class-loading lock.
     */
    public static final class ClassHolder {
        private static final RemoteConfigMainFlow INSTANCE = new RemoteConfigMainFlow();

        private ClassHolder() {
        }
    }

}
