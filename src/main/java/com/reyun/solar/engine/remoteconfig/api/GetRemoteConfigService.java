/*
 * Fetches remote configuration values from a server and passes them to caller callbacks, either as
 * a plain object or cast to a caller-chosen type backed by a default value. A public request call
 * queues a task on a single-thread executor. Starting a fetch builds a body, records timestamps
 * and adds a retrying request, with handler objects built around this service, to a lazily created
 * queue. When a response carries usable data, it is persisted to shared preferences, merged into
 * the local cache and used to rebuild the stored group id lists before the key is resolved; failed
 * or unusable responses fall back to the fast cached lookup. Each delivered value is also reported
 * with a timing record built from instance fields that the latest fetch start overwrites.
 */
package com.reyun.solar.engine.remoteconfig.api;

import android.os.SystemClock;

import com.reyun.solar.engine.network.Request;
import com.reyun.solar.engine.network.RequestQueue;
import com.reyun.solar.engine.network.VolleyError;
import com.reyun.solar.engine.network.toolbox.Volley;
import com.reyun.solar.engine.remoteconfig.OnRemoteConfigReceivedData;
import com.reyun.solar.engine.remoteconfig.OnRemoteConfigReceivedGenericsData;
import com.reyun.solar.engine.remoteconfig.RCFast;
import com.reyun.solar.engine.remoteconfig.RCGlobal;
import com.reyun.solar.engine.remoteconfig.flow.LocalCacheHelper;
import com.reyun.solar.engine.remoteconfig.info.RemoteConfigInfo;
import com.reyun.solar.engine.remoteconfig.info.TimeCostInfo;
import com.reyun.solar.engine.remoteconfig.util.RCUtil;
import com.reyun.solar.engine.remoteconfig.util.RemoteConfigDataUtils;
import com.reyun.solar.engine.utils.Objects;
import com.reyun.solar.engine.utils.SharedPreferenceManager;
import com.reyun.solar.engine.utils.SolarEngineLogger;
import com.reyun.solar.engine.utils.store.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ConfigResponseHandler;
import unnamed.FetchTask;
import unnamed.GenericConfigResponseHandler;
import unnamed.ReportThreadFactory;

public final class GetRemoteConfigService {
    public static final String TAG = "RemoteConfigService";
    /**
     * A single worker thread runs submitted fetch tasks one after another in submission order.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor(
            new ReportThreadFactory(3));
    private RequestQueue requestQueue;
    /**
     * Read only by setTimeCostInfo, which reports it as a retry count: 0 reports 0, and any other
     * value reports one less.
     */
    private volatile int count = 0;
    /**
     * These timestamps are SystemClock.elapsedRealtime milliseconds, and setTimeCostInfo subtracts
     * them pairwise, so all four must come from that clock; requestTime and responseTime at 0 mean
     * the step was never recorded.
     */
    private long fetchTime = 0L;
    private long requestTime = 0L;
    private long responseTime = 0L;
    private long lastTime = 0L;
    /**
     * Replaced by a new record at every fetch start, so handlers and reports always write into the
     * record of the latest started fetch; while it is null, setTimeCostInfo returns without doing
     * anything.
     */
    private TimeCostInfo timeCostInfo;
    /**
     * Set only by configErrorMessage and copied into every later timing report; it starts empty,
     * so successful fetches report an empty message.
     */
    private String errorMessage = "";

    // Entry points used by the callback, task and thread factory classes.
    public static void dispatchGenericErrorResponse(GetRemoteConfigService service, String key,
            OnRemoteConfigReceivedGenericsData callback, Object defaultV, VolleyError error,
            Request loggingRequest) {
        service.forwardGenericErrorResponse(key, callback, defaultV, error, loggingRequest);
    }

    public static void dispatchGenericFetch(GetRemoteConfigService service,
            OnRemoteConfigReceivedGenericsData callback, String key, Object defaultV) {
        service.forwardGenericFetch(key, defaultV, callback);
    }

    public static void dispatchErrorResponse(GetRemoteConfigService service, String key,
            OnRemoteConfigReceivedData callback, VolleyError error, Request loggingRequest) {
        service.forwardErrorResponse(key, callback, error, loggingRequest);
    }

    public static Thread newReportThread(Runnable runnable) {
        return createReportThread(runnable);
    }

    public static void dispatchFetch(GetRemoteConfigService service,
            OnRemoteConfigReceivedData callback, String key) {
        service.forwardFetch(key, callback);
    }

    public static void dispatchResponse(GetRemoteConfigService service,
            OnRemoteConfigReceivedData callback, String key, JSONObject response,
            Request loggingRequest) {
        service.forwardResponse(callback, key, response, loggingRequest);
    }

    public static void dispatchGenericResponse(GetRemoteConfigService service,
            OnRemoteConfigReceivedGenericsData callback, String key, Object defaultV,
            JSONObject response, Request loggingRequest) {
        service.forwardGenericResponse(callback, key, defaultV, response, loggingRequest);
    }

    /**
     * Keeps the raw error message in the errorMessage field for the timing report, logs a detailed
     * line, and returns the message with the HTTP status and body text appended; for example,
     * message "timeout", status 500 and body "err" give "timeout,statusCode:500,data:err". With no
     * network response, only the message is returned.
     */
    private String configErrorMessage(VolleyError error) {
        String exceptionMessage;
        this.errorMessage = error.getMessage();
        exceptionMessage = error.getMessage();
        StringBuilder exceptionMsg = new StringBuilder("RemoteConfig error: type = ").append(
                        error.getClass().getSimpleName()).append(" ,message = ").append(this.errorMessage)
                .append(" ,responseCode = ").append(
                        error.networkResponse == null ? "null" : error.networkResponse.statusCode)
                .append(" ,response = ").append(
                        error.networkResponse != null ? Arrays.toString(error.networkResponse.data) : "null");
        SolarEngineLogger.error(TAG, exceptionMsg.toString());
        if (Objects.isNotNull(error.networkResponse)) {
            byte[] data = error.networkResponse.data;
            // A null body becomes an empty string, so the appended text reads "data:" with nothing
            // after it.
            String errBackString = new String(data == null ? "".getBytes() : data);
            exceptionMessage += ("," + "statusCode:" + error.networkResponse.statusCode) + ",data:"
                    + errBackString;
        }
        return exceptionMessage;
    }

    /**
     * Stamps the response time before anything else, so even a request without a stack still marks
     * the end of the API call. The stack type 2 is recorded as "https" and any other type as
     * "tcp". The returned host is "" when the request or its stack is missing, and in that case
     * the timing record is left untouched.
     */
    private String configTimeCostInfo(Request<?> request) {
        this.responseTime = SystemClock.elapsedRealtime();
        if (request == null || request.getStack() == null) {
            return "";
        }
        String url = request.getStack().getHost();
        this.timeCostInfo.userDomain = url;
        this.timeCostInfo.requestType =
                request.getStack().getType() == 2 ? "https"
                        : "tcp";
        return url;
    }

    /**
     * Builds the plain-value request. The two ConfigResponseHandler instances differ only in
     * constructor argument order, which selects their role; the request also retries on server,
     * connection and unknown-host errors.
     */
    private RemoteConfigRequest createRequest(
            Map<String, String> header,
            JSONObject body,
            OnRemoteConfigReceivedData callback,
            String key) {
        RemoteConfigRequest remoteConfigRequest =
                new RemoteConfigRequest(
                        body,
                        new ConfigResponseHandler(this, key, callback),
                        new ConfigResponseHandler(this, callback, key)
                );
        remoteConfigRequest.setShouldRetryServerErrors(true);
        remoteConfigRequest.setShouldRetryConnectionErrors(true);
        remoteConfigRequest.setShouldRetryUnKnownHostErrors(true);
        remoteConfigRequest.setHeader(header);
        remoteConfigRequest.setParams(new HashMap<>());
        return remoteConfigRequest;
    }

    /**
     * Same as createRequest, but the handlers also carry defaultV, so the generic paths can fall
     * back to it and cast results to V.
     */
    private <V> RemoteConfigRequest createRequest2(
            Map<String, String> header,
            JSONObject body,
            OnRemoteConfigReceivedGenericsData<V> callback,
            String key,
            V defaultV
    ) {
        RemoteConfigRequest remoteConfigRequest =
                new RemoteConfigRequest(
                        body,
                        new GenericConfigResponseHandler(this, key, callback, defaultV),
                        new GenericConfigResponseHandler(this, callback, key, defaultV)
                );
        remoteConfigRequest.setShouldRetryServerErrors(true);
        remoteConfigRequest.setShouldRetryConnectionErrors(true);
        remoteConfigRequest.setShouldRetryUnKnownHostErrors(true);
        remoteConfigRequest.setHeader(header);
        remoteConfigRequest.setParams(new HashMap<>());
        return remoteConfigRequest;
    }

    /**
     * Creates the queue on first use and reuses it for every later fetch.
     */
    private void createRequestQueue() {
        if (this.requestQueue != null) {
            return;
        }
        this.requestQueue = Volley.newCommonRequestQueue();
    }

    /**
     * Each forward method only binds the static dispatch arguments to the matching private
     * handler; the generic variants pass defaultV through unchanged.
     */
    private void forwardErrorResponse(String key, OnRemoteConfigReceivedData callback,
            VolleyError error, Request<?> loggingRequest) {
        handlerErrorResponse(error, key, callback, loggingRequest);
    }

    private void forwardGenericErrorResponse(
            String key,
            OnRemoteConfigReceivedGenericsData callback,
            Object defaultV,
            VolleyError error,
            Request<?> loggingRequest) {
        handlerErrorResponse(error, key, callback, defaultV, loggingRequest);
    }

    private void forwardGenericFetch(String key, Object defaultV,
            OnRemoteConfigReceivedGenericsData callback) {
        startFetchRemoteConfigWithReturnGenerics(key, defaultV, callback);
    }

    private void forwardFetch(String key, OnRemoteConfigReceivedData callback) {
        startFetchRemoteConfig(key, callback);
    }

    private void forwardGenericResponse(
            OnRemoteConfigReceivedGenericsData callback,
            String key,
            Object defaultV,
            JSONObject response,
            Request<?> loggingRequest
    ) {
        handlerResponse(response, callback, key, defaultV, loggingRequest);
    }

    private void forwardResponse(OnRemoteConfigReceivedData callback, String key,
            JSONObject response, Request<?> loggingRequest) {
        handlerResponse(response, callback, key, loggingRequest);
    }

    /**
     * Failure path for plain callbacks: records timing, logs the failure with the request host,
     * then still delivers the cached or fast-lookup value for the key through setCallBack. Any
     * exception is logged and swallowed, so in that case the callback may not fire.
     */
    private void handlerErrorResponse(VolleyError error, String key,
            OnRemoteConfigReceivedData callback,
            Request<?> loggingRequest) {
        try {
            String url = configTimeCostInfo(loggingRequest);
            String errorMessage = configErrorMessage(error);
            RCUtil.sendRequestFailLog(errorMessage, url, key);
            setCallBack(callback, key);
            SolarEngineLogger.error(TAG, "data object is null");
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "RemoteConfig Exception = " + e);
        }
    }

    /**
     * Generic failure path. Unlike the plain variant, it reads the host from the timing record,
     * which stays unchanged when the logging request has no stack. The caller still receives a
     * value derived from the cache and defaultV.
     */
    private <V> void handlerErrorResponse(VolleyError error, String key,
            OnRemoteConfigReceivedGenericsData<V> callback, V defaultV,
            Request<?> loggingRequest) {
        try {
            configTimeCostInfo(loggingRequest);
            String errorMessage = configErrorMessage(error);
            RCUtil.sendRequestFailLog(errorMessage, this.timeCostInfo.userDomain, key);
            setCallBack(callback, key, defaultV);
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "RemoteConfig Exception", e);
        }
    }

    /**
     * Returns every cached value at once through the fast lookup, reporting it under the fetch-all
     * key; a null callback makes it return before any lookup or report.
     */
    private <V> void getAllRemoteConfigValueFromKeyAsync(V defaultVar,
            OnRemoteConfigReceivedGenericsData<V> callback) {
        if (Objects.isNull(callback)) {
            return;
        }
        Object result = RCFast.getInstance().getRemoteConfigValueFast(defaultVar);
        sendRequestCost("se_param_key_fetch_all", result);
        callback.onResult((V) result);
    }

    /**
     * Resolves one key against the infos parsed from this response. The first non-null info whose
     * name equals paramKey supplies the value; if none matches, or the match yields null, the fast
     * cached lookup with defaultVar supplies it. For example, with infos named "a" and "b" and key
     * "c", the loop ends without a match and the fallback runs. An empty list goes straight to the
     * fallback.
     */
    private <V> void getRemoteConfigValueFromKeyAsync(String paramKey, V defaultVar,
            OnRemoteConfigReceivedGenericsData<V> callback, List<RemoteConfigInfo> remoteConfigInfos) {
        Object valueObject = null;
        try {
            if (!remoteConfigInfos.isEmpty()) {
                Iterator<RemoteConfigInfo> it = remoteConfigInfos.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    RemoteConfigInfo remoteConfigInfo = it.next();
                    if (!Objects.isNotNull(remoteConfigInfo)
                            || !remoteConfigInfo.name.equals(paramKey)) {
                        continue;
                    }
                    Object valueFromRemoteConfigInfo =
                            RCFast.getInstance().getValueFromRemoteConfigInfo(remoteConfigInfo,
                                    defaultVar);
                    valueObject = valueFromRemoteConfigInfo;
                    if (Objects.isNotNull(valueObject)) {
                        sendRequestCost(paramKey, valueObject);
                        if (Objects.isNotNull(callback)) {
                            callback.onResult((V) valueObject);
                        }
                    }
                    // The loop stops at the first name match even when its value is null, so later
                    // entries with the same name are never tried.
                    break;
                }
                if (Objects.isNull(valueObject)) {
                    Object defaultConfigValue = RCFast.getInstance()
                            .getRemoteConfigValueFromKeyFastWithOutTimeCostInfo(paramKey, defaultVar);
                    sendRequestCost(paramKey, defaultConfigValue);
                    if (Objects.isNotNull(callback)) {
                        callback.onResult((V) defaultConfigValue);
                    }
                }
                return;
            }
            Object defaultConfigValue2 = RCFast.getInstance()
                    .getRemoteConfigValueFromKeyFastWithOutTimeCostInfo(paramKey, defaultVar);
            sendRequestCost(paramKey, defaultConfigValue2);
            if (Objects.isNotNull(callback)) {
                callback.onResult((V) defaultConfigValue2);
            }
        } catch (Exception exception) {
            SolarEngineLogger.error(TAG, exception.toString());
            if (Objects.isNotNull(callback)) {
                callback.onResult(defaultVar);
            }
        }

    }

    /**
     * Plain-value counterpart of the generic lookup with the same first-match and fallback order;
     * on an exception it only logs, so the callback receives nothing.
     */
    private void getRemoteConfigValueFromKeyAsync(String paramKey,
            OnRemoteConfigReceivedData callback, List<RemoteConfigInfo> remoteConfigInfos) {
        Object valueObject = null;
        try {
            if (!remoteConfigInfos.isEmpty()) {
                Iterator<RemoteConfigInfo> it = remoteConfigInfos.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    RemoteConfigInfo remoteConfigInfo = it.next();
                    if (!Objects.isNotNull(remoteConfigInfo)
                            || !remoteConfigInfo.name.equals(paramKey)) {
                        continue;
                    }
                    Object value = RCFast.getInstance().getValueFromRemoteConfigInfo(remoteConfigInfo);
                    valueObject = value;
                    if (Objects.isNotNull(valueObject)) {
                        sendRequestCost(paramKey, valueObject);
                        if (Objects.isNotNull(callback)) {
                            callback.onResult(valueObject);
                        }
                    }
                    break;
                }
                if (Objects.isNull(valueObject)) {
                    Object defaultConfigValue = RCFast.getInstance()
                            .getRemoteConfigValueFromKeyFastWithOutTimeCostInfo(paramKey);
                    sendRequestCost(paramKey, defaultConfigValue);
                    if (Objects.isNotNull(callback)) {
                        callback.onResult(defaultConfigValue);
                    }
                }
                return;
            }
            Object defaultConfigValue2 = RCFast.getInstance()
                    .getRemoteConfigValueFromKeyFastWithOutTimeCostInfo(paramKey);
            sendRequestCost(paramKey, defaultConfigValue2);
            if (Objects.isNotNull(callback)) {
                callback.onResult(defaultConfigValue2);
            }
        } catch (Exception exception) {
            SolarEngineLogger.error(TAG, exception.toString());
        }
    }

    /**
     * Success path for plain callbacks. A response without a "data" object or without a
     * combination id is treated like a failure and answered from the cache. Otherwise the response
     * is persisted and merged, group ids are rebuilt, and the key is resolved against this
     * response's infos.
     */
    private void handlerResponse(JSONObject response, OnRemoteConfigReceivedData callback, String key,
            Request<?> loggingRequest) {
        try {
            configTimeCostInfo(loggingRequest);
            SolarEngineLogger.debug(TAG, "RemoteConfig response = " + response);
            String logTips = "";
            JSONObject data = response.optJSONObject("data");
            if (Objects.isNull(data)) {
                setCallBack(callback, key);
                logTips = "data object is null";
            } else {
                String combinationId = data.optString("_combination_id");
                if (Objects.isEmpty(combinationId)) {
                    setCallBack(callback, key);
                    logTips = "combinationid is empty";
                } else {
                    List<RemoteConfigInfo> remoteConfigInfos = RCUtil.getReceiverInfos(data);
                    JSONArray remoteConfigParam = data.optJSONArray("params");
                    // Only a non-empty params array replaces the stored result, so a response with
                    // empty params keeps the previously stored one.
                    if (Objects.isNotNull(remoteConfigParam) && remoteConfigParam.length() > 0) {
                        SharedPreferenceManager.getInstance()
                                .putString("reciever_result", data.toString());
                    }
                    SharedPreferenceManager.getInstance()
                            .putString("combination_id", combinationId);
                    if (!remoteConfigInfos.isEmpty()) {
                        mergeNormally(remoteConfigInfos);
                    }
                    // Group ids are rebuilt from the stored result, not from the current data, so
                    // they reflect the last response that had non-empty params.
                    String receiverResult =
                            SharedPreferenceManager.getInstance()
                                    .getString("reciever_result", "");
                    if (Objects.isNotEmpty(receiverResult)) {
                        try {
                            List<RemoteConfigInfo> receiverInfos =
                                    RCUtil.getReceiverInfos(new JSONObject(receiverResult));
                            if (!receiverInfos.isEmpty()) {
                                setIdList(receiverInfos);
                            }
                        } catch (JSONException e) {
                            SharedPreferenceManager.getInstance()
                                    .remove("combination_id");
                            SolarEngineLogger.error(TAG, "RemoteConfig receiverResult exception: ",
                                    e);
                        }
                    }
                    getRemoteConfigValueFromKeyAsync(key, callback, remoteConfigInfos);
                    return;
                }
            }
            SolarEngineLogger.error(TAG, logTips);
        } catch (Exception e2) {
            SolarEngineLogger.error(TAG, "RemoteConfig Exception: ", e2);
        }
    }

    /**
     * Generic success path with the same checks and persistence order as the plain one. Here a
     * stored result that cannot be parsed throws into the outer catch, which only logs, so
     * resolution and the callback are skipped in that case.
     */
    private <V> void handlerResponse(JSONObject response, OnRemoteConfigReceivedGenericsData<V> callback,
            String key, V defaultV, Request<?> loggingRequest) {
        try {
            configTimeCostInfo(loggingRequest);
            SolarEngineLogger.debug(TAG, "RemoteConfig response = " + response);
            JSONObject data = response.optJSONObject("data");
            if (Objects.isNull(data)) {
                setCallBack(callback, key, defaultV);
            } else {
                String combinationId = data.optString("_combination_id");
                if (Objects.isEmpty(combinationId)) {
                    setCallBack(callback, key, defaultV);
                } else {
                    List<RemoteConfigInfo> remoteConfigInfos = RCUtil.getReceiverInfos(data);
                    JSONArray remoteConfigParam = data.optJSONArray("params");
                    if (Objects.isNotNull(remoteConfigParam) && remoteConfigParam.length() > 0) {
                        SharedPreferenceManager.getInstance()
                                .putString("reciever_result", data.toString());
                    }
                    SharedPreferenceManager.getInstance()
                            .putString("combination_id", combinationId);
                    if (!remoteConfigInfos.isEmpty()) {
                        mergeNormally(remoteConfigInfos);
                    }
                    String receiverResult =
                            SharedPreferenceManager.getInstance()
                                    .getString("reciever_result", "");
                    if (Objects.isNotEmpty(receiverResult)) {
                        List<RemoteConfigInfo> receiverInfos =
                                RCUtil.getReceiverInfos(new JSONObject(receiverResult));
                        if (!receiverInfos.isEmpty()) {
                            setIdList(receiverInfos);
                        }
                    }
                    // An empty key or a null callback stops here after persistence, with nothing
                    // delivered and no cost reported.
                    if (Objects.isNotEmpty(key) && Objects.isNotNull(callback)) {
                        // The fetch-all key returns every cached value through the fast lookup
                        // instead of a single-key search.
                        if (key.equals("se_param_key_fetch_all")) {
                            Object result = RCFast.getInstance().getRemoteConfigValueFast(defaultV);
                            sendRequestCost("se_param_key_fetch_all", result);
                            callback.onResult((V) result);
                        } else {
                            getRemoteConfigValueFromKeyAsync(key, defaultV, callback, remoteConfigInfos);
                        }
                    }
                }
            }
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "RemoteConfig onResponse Exception: ", e);
        }
    }

    private void mergeNormally(List<RemoteConfigInfo> remoteConfigInfos) {
        LocalCacheHelper.getInstance().mergeWithLocalCacheNormally(remoteConfigInfos);
    }

    private static Thread createReportThread(Runnable runnable) {
        return new Thread(runnable, "SE_REMOTE_CONFIG_REPORT");
    }

    /**
     * Stamps lastTime first, so the total and processing durations in the report end at the moment
     * the value is delivered.
     */
    private void sendRequestCost(String key, Object value) {
        this.lastTime = SystemClock.elapsedRealtime();
        setTimeCostInfo(key, value);
        RCUtil.sendRequestCostCustomEvent(this.timeCostInfo);
    }

    /**
     * Fallback delivery for generic callbacks. For the fetch-all key, defaultV is ignored and all
     * cached values are returned; if that lookup throws, null is reported and delivered. Any other
     * key uses the fast single-key lookup with defaultV.
     */
    private <V> void setCallBack(OnRemoteConfigReceivedGenericsData<V> callback,
            String key, V defaultV) {
        if (Objects.isNull(callback) || Objects.isEmpty(key)) {
            return;
        }
        Object defaultV2 = null;
        if (key.equals("se_param_key_fetch_all")) {
            try {
                defaultV2 = RCFast.getInstance().getRemoteConfigValueFast();
            } catch (Exception e) {
                SolarEngineLogger.error(TAG, "setCallBack exception:", e);
            }
        } else {
            defaultV2 = RCFast.getInstance()
                    .getRemoteConfigValueFromKeyFastWithOutTimeCostInfo(key, defaultV);
        }
        sendRequestCost(key, defaultV2);
        callback.onResult((V) defaultV2);
    }

    /**
     * Fallback delivery for plain callbacks: fast single-key lookup, cost report, then callback; a
     * null callback or empty key skips the report as well.
     */
    private void setCallBack(OnRemoteConfigReceivedData callback, String key) {
        if (Objects.isNull(callback) || Objects.isEmpty(key)) {
            return;
        }
        Object value =
                RCFast.getInstance().getRemoteConfigValueFromKeyFastWithOutTimeCostInfo(key);
        sendRequestCost(key, value);
        callback.onResult(value);
    }

    /**
     * Splits entity ids by source, with 1 for groups and 2 for experiments; other sources are
     * ignored. Each list keeps first-seen order, is joined with commas and stored. For example,
     * source-1 ids "a", "b", "a" are stored as "a,b". An empty list writes "", so ids from an
     * earlier response never survive.
     */
    private void setIdList(List<RemoteConfigInfo> remoteConfigInfos) {
        List<String> groupIds = new ArrayList<>();
        List<String> experimentsGroupIds = new ArrayList<>();
        for (RemoteConfigInfo remoteConfigInfo : remoteConfigInfos) {
            if (Objects.isNotNull(remoteConfigInfo)) {
                switch (remoteConfigInfo.source) {
                    case 1:
                        if (groupIds.contains(remoteConfigInfo.entity_id)) {
                            break;
                        } else {
                            groupIds.add(remoteConfigInfo.entity_id);
                            break;
                        }
                    case 2:
                        if (experimentsGroupIds.contains(remoteConfigInfo.entity_id)) {
                            break;
                        } else {
                            experimentsGroupIds.add(remoteConfigInfo.entity_id);
                            break;
                        }
                }
            }
        }
        List<String> removeRepeatGroupIds;
        if (!groupIds.isEmpty() && Objects.isNotNull((removeRepeatGroupIds =
                RCUtil.removeDuplicate(groupIds))) && !removeRepeatGroupIds.isEmpty()) {
            String groupIdList = Util.list2String(removeRepeatGroupIds, ',');
            SharedPreferenceManager.getInstance()
                    .putString("group_id_list", groupIdList);
        } else {
            SharedPreferenceManager.getInstance()
                    .putString("group_id_list", "");
        }
        List<String> removeRepeatExpGroupIds;
        if (!experimentsGroupIds.isEmpty() && Objects.isNotNull((removeRepeatExpGroupIds =
                RCUtil.removeDuplicate(experimentsGroupIds))) && !removeRepeatExpGroupIds.isEmpty()) {
            String expGroupIdList = Util.list2String(removeRepeatExpGroupIds, ',');
            SharedPreferenceManager.getInstance()
                    .putString("experiments_group_id_list", expGroupIdList);
        } else {
            SharedPreferenceManager.getInstance()
                    .putString("experiments_group_id_list", "");
        }
    }

    /**
     * Fills the report from the shared timestamps. For example, fetch 1000, request 1005, response
     * 1205 and last 1210 give a build time of 5, an API time of 200, a processing time of 5 and a
     * total of 210. The result code is always -1.
     */
    private void setTimeCostInfo(String key, Object value) {
        if (!Objects.isNotNull(this.timeCostInfo)) {
            return;
        }
        this.timeCostInfo.code = -1;
        this.timeCostInfo.errorMessage = this.errorMessage;
        this.timeCostInfo.userAppkey = RCGlobal.getInstance().getAppKey();
        int currentCount = this.count;
        // For example, a count of 3 reports 2 retries.
        this.timeCostInfo.retryCount = currentCount == 0 ? 0 : currentCount - 1;
        TimeCostInfo timeCostInfo = this.timeCostInfo;
        long requestTime = this.requestTime;
        timeCostInfo.builldRequestBodyDuration = requestTime == 0 ? 0L : requestTime - this.fetchTime;
        TimeCostInfo timeCostInfo2 = this.timeCostInfo;
        long responseTime = this.responseTime;
        timeCostInfo2.apiRequestDuration = responseTime == 0 ? 0L : responseTime - this.requestTime;
        TimeCostInfo timeCostInfo3 = this.timeCostInfo;
        long lastResponseTime = this.responseTime;
        // When no response time was recorded, processing is measured from the fetch start instead.
        timeCostInfo3.dataProcessDuration =
                lastResponseTime == 0 ? this.lastTime - this.fetchTime : this.lastTime - lastResponseTime;
        this.timeCostInfo.apiTotalDuration = this.lastTime - this.fetchTime;
        this.timeCostInfo.paramKey = key;
        this.timeCostInfo.result = value;
    }

    /**
     * Order matters: a fresh record, then fetchTime, then body composition, then requestTime. The
     * build duration therefore covers body composition only, and the queue is created before the
     * request is added.
     */
    private void startFetchRemoteConfig(String key, OnRemoteConfigReceivedData callback) {
        TimeCostInfo timeCostInfo = new TimeCostInfo();
        this.timeCostInfo = timeCostInfo;
        this.fetchTime = SystemClock.elapsedRealtime();
        JSONObject composeBody = RemoteConfigDataUtils.composeBody();
        SolarEngineLogger.debug(TAG, "body:" + composeBody);
        this.requestTime = SystemClock.elapsedRealtime();
        createRequestQueue();
        this.requestQueue.add(createRequest(new HashMap<>(), composeBody, callback, key));
    }

    /**
     * Generic counterpart of startFetchRemoteConfig with the same timing order; defaultV travels
     * inside the request's handlers to the response and error paths.
     */
    private <V> void startFetchRemoteConfigWithReturnGenerics(String key,
            V defaultV, OnRemoteConfigReceivedGenericsData<V> callback) {
        TimeCostInfo timeCostInfo = new TimeCostInfo();
        this.timeCostInfo = timeCostInfo;
        this.fetchTime = SystemClock.elapsedRealtime();
        JSONObject composeBody = RemoteConfigDataUtils.composeBody();
        SolarEngineLogger.debug(TAG, "body:" + composeBody);
        this.requestTime = SystemClock.elapsedRealtime();
        createRequestQueue();
        this.requestQueue.add(
                createRequest2(new HashMap<>(), composeBody, callback, key, defaultV));
    }

    /**
     * Public generic entry point: queues a fetch task carrying the key, default and callback onto
     * the single worker thread and returns at once; the result arrives through the callback.
     */
    public <V> void requestRemoteConfig(String key, V defaultV,
            OnRemoteConfigReceivedGenericsData<V> callback) {
        if (Objects.isNotNull(this.executorService)) {
            this.executorService.execute(
                    new FetchTask(this, key, defaultV, callback, 3));
        }
    }

    /**
     * Public plain-value entry point: queues a fetch task on the same worker thread and returns at
     * once.
     */
    public void requestRemoteConfig(String key, OnRemoteConfigReceivedData callback) {
        if (Objects.isNotNull(this.executorService)) {
            this.executorService.execute(
                    new FetchTask(13, this, key, callback));
        }
    }
}
