/*
 * Public entry point for remote config: fetching values, initializing, and setting properties and
 * default configs. Every method is synchronized on the singleton and first calls
 * `shouldBlockRemoteConfigApi`. That check blocks when data reporting is disabled or
 * `enableAnalytics` is false. Fetch methods then check `RCGlobal.isSupportRc`. Async fetches go to
 * a new `GetRemoteConfigService` per call, and fast fetches read through `RCFast`. Property and
 * default setters are validated by `RCCheckUtil` before reaching `RCGlobal` or
 * `UserDefaultHelper`. On the blocked and unsupported paths, async callbacks still receive a
 * default or null, and fast fetches return the default or null.
 */
package com.reyun.solar.engine.remoteconfig;

import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.remoteconfig.api.GetRemoteConfigService;
import com.reyun.solar.engine.remoteconfig.flow.UserDefaultHelper;
import com.reyun.solar.engine.remoteconfig.util.RCCheckUtil;
import com.reyun.solar.engine.utils.SolarEngineLogger;

import org.json.JSONArray;
import org.json.JSONObject;

public class RemoteConfigManager {
    private static final String TAG = "RemoteConfigManager";

    /**
     * Sentinel key that the whole-config async fetch passes in place of a real parameter key.
     */
    public static final String PARAM_KEY_FETCH_ALL = "se_param_key_fetch_all";
    /**
     * Guards `rcInitialize` so it runs once per process. It is never reset, and access is
     * serialized by the synchronized methods.
     */
    private boolean isInitSuccess = false;

    private RemoteConfigManager() {
    }

    public static RemoteConfigManager getInstance() {
        return ClassHolder.REMOTE_CONFIG_MANAGER;
    }

    public static final class ClassHolder {
        private static final RemoteConfigManager REMOTE_CONFIG_MANAGER = new RemoteConfigManager();

        private ClassHolder() {
        }
    }

    /**
     * @param onRemoteConfigReceivedData: 获取到结果的回调
     *                                    <p>
     *                                    异步请求服务端远程配置，并使用 JSONObject 返回结果
     */
    public synchronized void asyncFetchRemoteConfig(OnRemoteConfigReceivedGenericsData<JSONObject> onRemoteConfigReceivedData) {
        // On both early exits the callback is still invoked once with null, instead of being
        // dropped.
        if (shouldBlockRemoteConfigApi("asyncFetchRemoteConfig")) {
            notifyBlockedAsyncCallback(onRemoteConfigReceivedData, null);
            return;
        }
        if (!RCGlobal.getInstance().isSupportRc) {
            SolarEngineLogger.error(TAG, "SolarEngineSDK Version:1.3.5,not support remote config!");
            notifyBlockedAsyncCallback(onRemoteConfigReceivedData, null);
            return;
        }
        SolarEngineLogger.debug(TAG, "SolarEngineSDK Version:1.3.5," + "asyncFetchRemoteConfig:callBack = " + onRemoteConfigReceivedData);
        GetRemoteConfigService getRemoteConfigService = new GetRemoteConfigService();
        // Combines the fetch-all key with an empty `JSONObject` as the default value passed to the
        // service.
        getRemoteConfigService.requestRemoteConfig(PARAM_KEY_FETCH_ALL, new JSONObject(), onRemoteConfigReceivedData);
    }

    /**
     * @param paramKey     : 远程配置名
     * @param defaultValue : 远程配置默认值
     *                     <p>
     *                     快速获取远程配置
     */
    public synchronized <V> V fastFetchRemoteConfig(String paramKey, V defaultValue) {
        // Returns defaultValue when blocked, matching the async variant.
        if (shouldBlockRemoteConfigApi("fastFetchRemoteConfig")) {
            return defaultValue;
        }
        // Both early exits hand back the caller's default, so the caller gets a value of its own
        // type without touching `RCFast`.
        if (!RCGlobal.getInstance().isSupportRc) {
            SolarEngineLogger.error(TAG, "SolarEngineSDK Version:1.3.5,not support remote config!");
            return defaultValue;
        }
        SolarEngineLogger.debug(TAG, "SolarEngineSDK Version:1.3.5," + "fastFetchRemoteConfig:paramKey = " + paramKey + ",defaultValue=" + defaultValue);
        // The read runs while holding this manager's lock, so it is serialized with every other
        // call on the manager.
        return RCFast.getInstance().getRemoteConfigValueFromKeyFast(paramKey, defaultValue);
    }

    /**
     * @param paramKey : 远程配置名
     *                 <p>
     *                 快速获取远程配置
     */
    public synchronized Object fastFetchRemoteConfig(String paramKey) {
        // This overload has no default, so blocked and unsupported calls both return null.
        if (shouldBlockRemoteConfigApi("fastFetchRemoteConfig")) {
            return null;
        }
        if (!RCGlobal.getInstance().isSupportRc) {
            SolarEngineLogger.error(TAG, "SolarEngineSDK Version:1.3.5,not support remote config!");
            return null;
        }
        SolarEngineLogger.debug(TAG, "SolarEngineSDK Version:1.3.5," + "fastFetchRemoteConfig:paramKey = " + paramKey);
        return RCFast.getInstance().getRemoteConfigValueFromKeyFast(paramKey);
    }

    /**
     * 快速获取全部远程配置
     */
    public synchronized JSONObject fastFetchRemoteConfig() {
        // Blocked or unsupported calls return null rather than an empty object, so callers must
        // null-check before reading keys.
        if (shouldBlockRemoteConfigApi("fastFetchRemoteConfig")) {
            return null;
        }
        if (!RCGlobal.getInstance().isSupportRc) {
            SolarEngineLogger.error(TAG, "SolarEngineSDK Version:1.3.5,not support remote config!");
            return null;
        }
        SolarEngineLogger.debug(TAG, "SolarEngineSDK Version:1.3.5," + "fastFetchRemoteConfig！");
        return RCFast.getInstance().getRemoteConfigValueFast();
    }

    /**
     * @param paramKey                   : 远程配置名
     * @param onRemoteConfigReceivedData : 获取到结果的回调
     *                                   <p>
     *                                   异步请求服务端远程配置
     */
    public synchronized void asyncFetchRemoteConfig(String paramKey, OnRemoteConfigReceivedData onRemoteConfigReceivedData) {
        // The non-generic callback type is notified through the one-argument helper, which always
        // passes null.
        if (shouldBlockRemoteConfigApi("asyncFetchRemoteConfig")) {
            notifyBlockedAsyncCallback(onRemoteConfigReceivedData);
            return;
        }
        if (!RCGlobal.getInstance().isSupportRc) {
            SolarEngineLogger.error(TAG, "SolarEngineSDK Version:1.3.5,not support remote config!");
            notifyBlockedAsyncCallback(onRemoteConfigReceivedData);
            return;
        }
        SolarEngineLogger.debug(TAG, "SolarEngineSDK Version:1.3.5," + "asyncFetchRemoteConfig:paramKey = " + paramKey);
        GetRemoteConfigService getRemoteConfigService = new GetRemoteConfigService();
        getRemoteConfigService.requestRemoteConfig(paramKey, onRemoteConfigReceivedData);
    }

    /**
     * @param paramKey                              : 远程配置名
     * @param defaultValue                          : 远程配置默认值
     * @param onRemoteConfigReceivedGenericsData: 获取到结果的回调
     *                                              <p>
     *                                              异步请求服务端远程配置
     */
    public synchronized <V> void asyncFetchRemoteConfig(String paramKey, V defaultValue, OnRemoteConfigReceivedGenericsData<V> onRemoteConfigReceivedGenericsData) {
        // On both early exits the caller's `defaultValue` is echoed back through the callback.
        if (shouldBlockRemoteConfigApi("asyncFetchRemoteConfig")) {
            notifyBlockedAsyncCallback(onRemoteConfigReceivedGenericsData, defaultValue);
            return;
        }
        if (!RCGlobal.getInstance().isSupportRc) {
            SolarEngineLogger.error(TAG, "SolarEngineSDK Version:1.3.5,not support remote config!");
            notifyBlockedAsyncCallback(onRemoteConfigReceivedGenericsData, defaultValue);
            return;
        }
        SolarEngineLogger.debug(TAG, "SolarEngineSDK Version:1.3.5," + "asyncFetchRemoteConfig:paramKey = " + paramKey + ",defaultValue=" + defaultValue);
        GetRemoteConfigService getRemoteConfigService = new GetRemoteConfigService();
        getRemoteConfigService.requestRemoteConfig(paramKey, defaultValue, onRemoteConfigReceivedGenericsData);
    }

    /**
     * 远程配置初始化
     */
    public synchronized void rcInitialize() {
        // The block check comes before the flag, so a blocked call does not use up the single
        // allowed initialization.
        if (shouldBlockRemoteConfigApi("rcInitialize")) {
            return;
        }
        if (isInitSuccess) {
            SolarEngineLogger.error(TAG, "repeat call rcInitialize");
            return;
        }
        // The flag is set before `RCGlobal.rcInitialize()`. If that call throws, the flag stays
        // true and later calls are rejected as repeats.
        isInitSuccess = true;
        RCGlobal.getInstance().rcInitialize();
    }

    /**
     * @param eventProperties : 事件预置属性
     *                        <p>
     *                        设置通用事件属性
     */
    public synchronized void setRemoteConfigEventProperties(JSONObject eventProperties) {
        // Setters skip the `isSupportRc` check and apply only the block check. When `RCCheckUtil`
        // rejects the input, nothing is stored here.
        if (shouldBlockRemoteConfigApi("setRemoteConfigEventProperties")) {
            return;
        }
        SolarEngineLogger.debug(TAG, "SolarEngineSDK Version:1.3.5," + "setRemoteConfigEventProperties:eventProperties = " + eventProperties);
        if (RCCheckUtil.checkEventProperties(eventProperties)) {
            RCGlobal.getInstance().setRemoteConfigEventProperties(eventProperties);
        }
    }

    /**
     * @param userProperties : 用户预置属性
     *                       <p>
     *                       设置通用用户属性
     */
    public synchronized void setRemoteConfigUserProperties(JSONObject userProperties) {
        if (shouldBlockRemoteConfigApi("setRemoteConfigUserProperties")) {
            return;
        }
        SolarEngineLogger.debug(TAG, "SolarEngineSDK Version:1.3.5," + "setRemoteConfigUserProperties:userProperties = " + userProperties);
        // Same pattern as the event setter: validated properties go to `RCGlobal`, and rejected
        // ones are not stored.
        if (RCCheckUtil.checkUserProperties(userProperties)) {
            RCGlobal.getInstance().setRemoteConfigUserProperties(userProperties);
        }
    }

    /**
     * @param defaultConfig : 默认配置
     *                      <p>
     *                      设置默认配置
     */
    public synchronized void setRemoteDefaultConfig(JSONArray defaultConfig) {
        if (shouldBlockRemoteConfigApi("setRemoteDefaultConfig")) {
            return;
        }
        SolarEngineLogger.debug(TAG, "SolarEngineSDK Version:1.3.5," + "setRemoteDefaultConfig:defaultConfig = " + defaultConfig);
        // Validated defaults are kept by `UserDefaultHelper` rather than `RCGlobal`.
        if (RCCheckUtil.checkDefaultConfig(defaultConfig)) {
            UserDefaultHelper.getInstance().setRemoteDefaultConfig(defaultConfig);
        }
    }

    // ============================================== 工具方法 ==============================================
    private boolean shouldBlockRemoteConfigApi(String apiName) {
        // A disabled data report is checked first and also triggers its warning. The analytics
        // flag is read only when a config exists, so a null config never blocks. For example,
        // config present with `enableAnalytics=false` blocks, while config null with reporting
        // enabled returns false.
        if (SolarEngine.getInstance().isDataReportDisabled()) {
            SolarEngine.getInstance().warnDataReportDisabledIfNeeded();
            return true;
        }
        if (SolarEngine.getInstance().getConfig() != null && !SolarEngine.getInstance().getConfig().isEnableAnalytics()) {
            SolarEngineLogger.debug(TAG, apiName + " ignored because remote config disabled by enableAnalytics=false");
            return true;
        }
        return false;
    }

    /**
     * Delivers the fallback value to a generic callback. A null callback is ignored.
     */
    private <V> void notifyBlockedAsyncCallback(OnRemoteConfigReceivedGenericsData<V> callback, V defaultValue) {
        if (callback != null) {
            callback.onResult(defaultValue);
        }
    }

    /**
     * The untyped callback always receives null, because this callback type has no default value
     * to deliver.
     */
    private void notifyBlockedAsyncCallback(OnRemoteConfigReceivedData callback) {
        if (callback != null) {
            callback.onResult(null);
        }
    }
}
