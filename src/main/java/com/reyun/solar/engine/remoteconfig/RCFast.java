/*
 * Reads remote-config values from local storage without any network request. Each lookup first
 * queries SeDbManager and falls back to the UserDefaultHelper cache. Key lookups, and the database
 * entries of whole-map reads, pass through trackShunt. trackShunt fires an A/B-test shunt event
 * once per subject, group, entity and app key, and records in the database that it was sent. The
 * getters without WithOutTimeCostInfo in their name, except getRemoteConfigValueFast(V), finish by
 * emitting a time-cost event through setApiTotalDurationAndSendEvent. The class is a lazily
 * created singleton reached through getInstance.
 */
package com.reyun.solar.engine.remoteconfig;

import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.remoteconfig.db.SeDbManager;
import com.reyun.solar.engine.remoteconfig.flow.UserDefaultHelper;
import com.reyun.solar.engine.remoteconfig.info.RemoteConfigInfo;
import com.reyun.solar.engine.remoteconfig.info.TimeCostInfo;
import com.reyun.solar.engine.remoteconfig.util.RCUtil;
import com.reyun.solar.engine.utils.Objects;
import com.reyun.solar.engine.utils.SolarEngineLogger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快速获取远程配置类
 */
public class RCFast {
    private static final String TAG = "RCFast";

    public static RCFast getInstance() {
        // The holder class is initialized on first access, so INSTANCE is created lazily and
        // exactly once under the JVM's class-initialization locking.
        return ClassHolder.INSTANCE;
    }

    private RCFast() {
    }

    public static final class ClassHolder {
        private static final RCFast INSTANCE = new RCFast();

        private ClassHolder() {
        }
    }

    /**
     * Builds a TimeCostInfo for a purely local read. code and retryCount are -1, and the
     * request-building and API durations are 0 because no request is made, so all measured time
     * counts as data processing. The two durations call currentTimeMillis separately and can
     * differ by a millisecond. key is null for whole-map reads.
     */
    private void setApiTotalDurationAndSendEvent(long startTime, String key, Object obj) {
        TimeCostInfo timeCostInfo = new TimeCostInfo();
        timeCostInfo.code = -1;
        timeCostInfo.errorMessage = "";
        timeCostInfo.userAppkey = RCGlobal.getInstance().getAppKey();
        timeCostInfo.retryCount = -1;
        timeCostInfo.builldRequestBodyDuration = 0;
        timeCostInfo.apiRequestDuration = 0;
        timeCostInfo.dataProcessDuration = System.currentTimeMillis() - startTime;
        timeCostInfo.apiTotalDuration = System.currentTimeMillis() - startTime;
        timeCostInfo.paramKey = key;
        timeCostInfo.result = obj;
        RCUtil.sendRequestCostCustomEvent(timeCostInfo);
    }

    /**
     * Fires the shunt event only when data_status is not 1, source is 2, and no record for this
     * subject, group, entity and app key exists. Example: data_status 0, source 2 and all four
     * strings set give an event and an insert on the first read, and no event on later reads. If
     * any of the four strings is empty, both the lookup and the insert are skipped. isReported
     * then stays false, and the event fires on every qualifying read.
     */
    private void trackShunt(RemoteConfigInfo remoteConfigInfo) {
        if (Objects.isNull(remoteConfigInfo)) {
            return;
        }
        int dataStatus = remoteConfigInfo.data_status;
        int source = remoteConfigInfo.source;
        String subjectValue = remoteConfigInfo.subject_value;
        String groupId = remoteConfigInfo.group_id;
        String entityId = remoteConfigInfo.entity_id;
        int control = remoteConfigInfo.status;
        String appKey = RCGlobal.getInstance().getAppKey();
        boolean isReported = false;
        if (Objects.isNotEmpty(subjectValue) && Objects.isNotEmpty(groupId) &&
                Objects.isNotEmpty(entityId) && Objects.isNotEmpty(appKey)) {
            // The lookup uses the same four values that insertShunt stores below, which is what
            // limits the event to once per combination.
            isReported = SeDbManager.getInstance().isReportShuntEvent(remoteConfigInfo.subject_value,
                    remoteConfigInfo.group_id, remoteConfigInfo.entity_id, RCGlobal.getInstance().getAppKey());
        }
        if (dataStatus != 1 && !isReported && source == 2) {
            SolarEngineManager.getInstance().trackABtestShunt(groupId, entityId, control);
            if (Objects.isNotEmpty(subjectValue) && Objects.isNotEmpty(groupId) && Objects.isNotEmpty(entityId) && Objects.isNotEmpty(appKey)) {
                SeDbManager.getInstance().insertShunt(subjectValue, groupId, entityId, appKey);
            }
        }
    }

    /**
     * 直接从本地数据库获取远程参数
     *
     * @return JSONObject 如果key值没有获取到，不会出现在返回值中
     */
    public JSONObject getRemoteConfigValueFast() {
        long startTime = System.currentTimeMillis();
        List<RemoteConfigInfo> remoteConfigInfos = SeDbManager.getInstance().findRemoteConfigInfos();
        JSONObject obj = new JSONObject();
        // Database entries go in first. Entries without a name or with a null value are skipped,
        // and a JSONException on one entry is logged without stopping the loop.
        if (Objects.isNotNull(remoteConfigInfos) && !remoteConfigInfos.isEmpty()) {
            for (RemoteConfigInfo remoteConfigInfo : remoteConfigInfos) {
                if (Objects.isNull(remoteConfigInfo)) {
                    continue;
                }
                try {
                    if (Objects.isNotEmpty(remoteConfigInfo.name) &&
                            Objects.isNotNull(remoteConfigInfo.value)) {
                        obj.put(remoteConfigInfo.name, remoteConfigInfo.value);
                        // Shunt tracking runs only for entries actually placed in the result.
                        trackShunt(remoteConfigInfo);
                    }
                } catch (JSONException jsonException) {
                    SolarEngineLogger.error(TAG, "getRemoteConfigValueFast remoteConfigInfo Exception:", jsonException);
                }
            }
        }
        List<RemoteConfigInfo> cacheResultInfos = UserDefaultHelper.getInstance().getUserDefaultCache();
        if (!cacheResultInfos.isEmpty()) {
            for (RemoteConfigInfo cacheResultInfo : cacheResultInfos) {
                if (Objects.isNull(cacheResultInfo)) {
                    continue;
                }
                try {
                    // The !obj.has check lets database values win over cached ones. Example:
                    // database {a:1} and cache {a:2, b:3} give {a:1, b:3}. Cached entries added
                    // here are not passed to trackShunt.
                    if (Objects.isNotEmpty(cacheResultInfo.name) &&
                            !obj.has(cacheResultInfo.name) && Objects.isNotNull(cacheResultInfo.value)) {
                        obj.put(cacheResultInfo.name, cacheResultInfo.value);
                    }
                } catch (JSONException jsonException) {
                    SolarEngineLogger.error(TAG, "getRemoteConfigValueFast cacheResultInfos Exception:", jsonException);
                }
            }
        }
        // The time-cost event carries a null key and the whole merged object as its result.
        setApiTotalDurationAndSendEvent(startTime, null, obj);
        return obj;
    }

    /**
     * 通过key值直接从本地数据库获取参数
     * <p>
     * 该方法不发送耗时统计事件
     *
     * @param key
     * @return Object 如果没有返回值，则返回null
     */
    public Object getRemoteConfigValueFromKeyFastWithOutTimeCostInfo(String key) {
        if (Objects.isEmpty(key)) {
            return null;
        }
        // Database first, then the cache: the same order every key-based getter here uses.
        RemoteConfigInfo remoteConfigInfo = SeDbManager.getInstance().findOne(key);
        if (Objects.isNull(remoteConfigInfo)) {
            remoteConfigInfo = UserDefaultHelper.getInstance().getValueFromUserDefaultCache(key);
        }
        if (Objects.isNull(remoteConfigInfo)) {
            return null;
        }
        // Going through getValueFromRemoteConfigInfo means a found non-null value triggers
        // trackShunt.
        Object obj = getValueFromRemoteConfigInfo(remoteConfigInfo);
        if (Objects.isNull(obj)) {
            return null;
        }
        return obj;
    }

    /**
     * 从远程配置信息中取值，值为空时返回updateValue
     *
     * @param remoteConfigInfo
     * @param updateValue
     * @return 配置值，值为空时返回updateValue
     */
    public <V> V getValueFromRemoteConfigInfo(RemoteConfigInfo remoteConfigInfo, V updateValue) {
        // Returns updateValue for a null entry or a null value; otherwise it tracks the shunt and
        // returns the stored value. The (V) cast is unchecked and erased at runtime, so a stored
        // type different from V is not caught by this try block. The ClassCastException appears
        // where the caller uses the result as V.
        if (Objects.isNull(remoteConfigInfo)) {
            return updateValue;
        }
        Object obj = remoteConfigInfo.value;
        if (Objects.isNotNull(obj)) {
            trackShunt(remoteConfigInfo);
        }
        try {
            if (Objects.isNull(obj)) {
                return updateValue;
            } else {
                return (V) obj;
            }
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "getValueFromRemoteConfigInfo Exception:", e);
        }
        return updateValue;
    }

    /**
     * 从远程配置信息中取值
     *
     * @param remoteConfigInfo
     * @return Object 如果没有返回值，则返回null
     */
    public Object getValueFromRemoteConfigInfo(RemoteConfigInfo remoteConfigInfo) {
        // Same as the two-argument version but yields null instead of a default. trackShunt runs
        // only for a non-null value.
        if (Objects.isNull(remoteConfigInfo)) {
            return null;
        }
        Object obj = remoteConfigInfo.value;
        if (Objects.isNotNull(obj)) {
            trackShunt(remoteConfigInfo);
        }
        return obj;
    }

    /**
     * 通过key值直接从本地数据库获取参数，如果找不到key值，返回updateValue
     * <p>
     * 该方法不发送耗时统计事件
     *
     * @param key
     * @param updateValue
     * @return 配置值，没有获取到时返回updateValue
     */
    public <V> V getRemoteConfigValueFromKeyFastWithOutTimeCostInfo(String key, V updateValue) {
        // Same lookup as the one-argument version. updateValue is returned for an empty key, a
        // missing entry or a null stored value, and no time-cost event is sent.
        if (Objects.isEmpty(key)) {
            return updateValue;
        }
        RemoteConfigInfo remoteConfigInfo = SeDbManager.getInstance().findOne(key);
        if (Objects.isNull(remoteConfigInfo)) {
            remoteConfigInfo = UserDefaultHelper.getInstance().getValueFromUserDefaultCache(key);
        }
        if (Objects.isNull(remoteConfigInfo)) {
            return updateValue;
        }
        Object obj = getValueFromRemoteConfigInfo(remoteConfigInfo, updateValue);
        if (Objects.isNull(obj)) {
            return updateValue;
        }
        return (V) obj;
    }

    /**
     * 通过key值直接从本地数据库获取参数，如果找不到key值，返回updateValue
     *
     * @param key
     * @param updateValue
     * @return 配置值，没有获取到时返回updateValue
     */
    public <V> V getRemoteConfigValueFromKeyFast(String key, V updateValue) {
        // startTime is taken before the key check, but an empty key returns at once without
        // sending any event.
        long startTime = System.currentTimeMillis();
        if (Objects.isEmpty(key)) {
            return updateValue;
        }
        RemoteConfigInfo remoteConfigInfo = SeDbManager.getInstance().findOne(key);
        if (Objects.isNull(remoteConfigInfo)) {
            remoteConfigInfo = UserDefaultHelper.getInstance().getValueFromUserDefaultCache(key);
        }
        if (Objects.isNull(remoteConfigInfo)) {
            // A key found in neither store is still reported, with a null result.
            setApiTotalDurationAndSendEvent(startTime, key, null);
            return updateValue;
        }
        Object obj = getValueFromRemoteConfigInfo(remoteConfigInfo, updateValue);
        // The reported result is whatever getValueFromRemoteConfigInfo returned, so for a stored
        // null value it is updateValue rather than null.
        setApiTotalDurationAndSendEvent(startTime, key, obj);
        if (Objects.isNull(obj)) {
            return updateValue;
        }
        return (V) obj;
    }

    /**
     * 通过key值直接从本地数据库获取参数
     *
     * @param key
     * @return Object 如果没有返回值，则返回null
     */
    public Object getRemoteConfigValueFromKeyFast(String key) {
        // Follows the same lookup and reporting rules as the two-argument version, with null in
        // place of updateValue.
        long startTime = System.currentTimeMillis();
        if (Objects.isEmpty(key)) {
            return null;
        }
        RemoteConfigInfo remoteConfigInfo = SeDbManager.getInstance().findOne(key);
        if (Objects.isNull(remoteConfigInfo)) {
            remoteConfigInfo = UserDefaultHelper.getInstance().getValueFromUserDefaultCache(key);
        }
        if (Objects.isNull(remoteConfigInfo)) {
            setApiTotalDurationAndSendEvent(startTime, key, null);
            return null;
        }
        Object obj = getValueFromRemoteConfigInfo(remoteConfigInfo);
        setApiTotalDurationAndSendEvent(startTime, key, obj);
        if (Objects.isNull(obj)) {
            return null;
        }
        return obj;
    }

    /**
     * 直接从本地数据库获取远程参数
     *
     * @param t
     * @return V 如果key值没有获取到，不会出现在返回值中
     */
    public <V> V getRemoteConfigValueFast(V t) {
        // Same merge as getRemoteConfigValueFast() but without a time-cost event. The argument t
        // is never read and only fixes V.
        List<RemoteConfigInfo> remoteConfigInfos = SeDbManager.getInstance().findRemoteConfigInfos();
        JSONObject obj = new JSONObject();
        if (Objects.isNotNull(remoteConfigInfos) && !remoteConfigInfos.isEmpty()) {
            for (RemoteConfigInfo remoteConfigInfo : remoteConfigInfos) {
                if (Objects.isNull(remoteConfigInfo)) {
                    continue;
                }
                try {
                    if (Objects.isNotEmpty(remoteConfigInfo.name) &&
                            Objects.isNotNull(remoteConfigInfo.value)) {
                        obj.put(remoteConfigInfo.name, remoteConfigInfo.value);
                        trackShunt(remoteConfigInfo);
                    }
                } catch (JSONException jsonException) {
                    SolarEngineLogger.error(TAG, "V.getRemoteConfigValueFast remoteConfigInfo Exception:", jsonException);
                }
            }
        }
        List<RemoteConfigInfo> cacheResultInfos = UserDefaultHelper.getInstance().getUserDefaultCache();
        if (!cacheResultInfos.isEmpty()) {
            for (RemoteConfigInfo cacheResultInfo : cacheResultInfos) {
                if (Objects.isNull(cacheResultInfo)) {
                    continue;
                }
                try {
                    if (Objects.isNotEmpty(cacheResultInfo.name) &&
                            !obj.has(cacheResultInfo.name) && Objects.isNotNull(cacheResultInfo.value)) {
                        obj.put(cacheResultInfo.name, cacheResultInfo.value);
                    }
                } catch (JSONException jsonException) {
                    SolarEngineLogger.error(TAG, "V.getRemoteConfigValueFast cacheResultInfos Exception:", jsonException);
                }
            }
        }

        // The JSONObject is returned through an unchecked cast. V must be a type a JSONObject can
        // be assigned to, or the caller gets a ClassCastException at its assignment.
        return (V) obj;
    }
}
