/*
 * Fetches attribution data from the server, caches it in shared preferences under
 * "attribution_cache" and reports one outcome, success or failure, to the registered listeners.
 * requestAttribution sends a request, and its results arrive in handlerResponse or handlerError.
 * Those handlers either finish through handlerAttributionSuccess or handlerAttributionFailed, or
 * call checkAndRetry, which registers a timer that later runs doScheduledRetry to send the next
 * request. The alreadyCallback flag makes the outcome one-shot. requestInFlight, inFlightRequest
 * and retryScheduled, guarded by requestBuildLock, track the current polling request and pending
 * timer so that duplicate results do not stack up retries. pauseAttributionRetry and
 * resumeAttributionRetry stop and restart polling while the app is in the background.
 */
package com.reyun.solar.engine.attribution;

import android.text.TextUtils;
import android.util.Pair;

import com.reyun.solar.engine.core.DomainNameManager;
import com.reyun.solar.engine.core.LogReporter;
import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.network.Request;
import com.reyun.solar.engine.network.VolleyError;
import com.reyun.solar.engine.network.toolbox.NetworkStackManager;
import com.reyun.solar.engine.network.toolbox.Volley;
import com.reyun.solar.engine.setting.SettingManager;
import com.reyun.solar.engine.utils.Objects;
import com.reyun.solar.engine.utils.SharedPreferenceManager;
import com.reyun.solar.engine.utils.SolarEngineLogger;
import com.reyun.solar.engine.utils.SolarEngineUtils;
import com.reyun.solar.engine.utils.store.Util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AttributionManager {

    private static final String TAG = "AttributionManager";

    /**
     * 归因请求任务的重试次数
     */
    private volatile int currentRetryCount = 0;

    /**
     * Read from the "attRetryLimit" setting (default 15) inside requestAttribution and 0 until
     * then; checkAndRetry and doScheduledRetry treat a retry count at or above it as exhausted and
     * fail with 1002.
     */
    private volatile int maxRetryCount;

    /**
     * start: 用于归因循环(轮询)
     */

    private volatile boolean enablePolling;

    private long lastRequestTs = 0;
    private final List<OnAttributionCallback> attributionListeners = new CopyOnWriteArrayList<>();

    /**
     * Set by the first success or failure handler; from then on every retry path returns early,
     * and later outcomes are dropped without reaching listeners.
     */
    private final AtomicBoolean alreadyCallback = new AtomicBoolean(false);

    /**
     * True from the moment a retry timer is registered until doScheduledRetry runs, so a second
     * response arriving meanwhile cannot register another timer.
     */
    private final AtomicBoolean retryScheduled = new AtomicBoolean(false);

    private final Object requestBuildLock = new Object();

    /**
     * True while a polling request is being built or awaiting its result; requestAttribution and
     * doScheduledRetry claim it with compareAndSet, and releaseRequest clears it.
     */
    private final AtomicBoolean requestInFlight = new AtomicBoolean(false);

    /**
     * Identifies the current polling request, so isPollingRequest can tell its results apart from
     * those of non-polling requests, which must not schedule retries.
     */
    private volatile Request<?> inFlightRequest;


    private volatile boolean isAppInBackground = false;

    /**
     * Key of the retry timer; cancelRetryTimer and pauseAttributionRetry set it to null, and
     * checkAndRetry creates a new one before registering again.
     */
    private String timerID = UUID.randomUUID().toString();

    /**
     * 归因数据(depend on SharedPreference)
     */
    private volatile JSONObject attributionData;

    /**
     * Restores the cached result so an attribution already obtained is served without a request;
     * if the stored JSON fails to parse, attributionData stays null and attribution is requested
     * again.
     */
    public AttributionManager() {
        String storedAttrData = SharedPreferenceManager.getInstance().getString(
                "attribution_cache", "");
        if (!TextUtils.isEmpty(storedAttrData)) {
            try {
                attributionData = new JSONObject(storedAttrData);
            } catch (Exception e) {
                SolarEngineLogger.error(TAG, "AttributionManager init error", e);
            }
        }
    }

    /**
     * Clears the scheduled flag first, then unregisters the timer only when the engine has one;
     * the id is nulled either way so checkAndRetry makes a new one.
     */
    private void cancelRetryTimer() {
        retryScheduled.set(false);
        if (timerID != null) {
            if (SolarEngine.getInstance().getTimer() != null) {
                SolarEngine.getInstance().getTimer().unregisterTimer(timerID);
            }
            timerID = null;
        }
    }

    /**
     * Decides whether to poll again. It ignores finished states, results of requests other than
     * the current polling request (null stands for a check triggered by resume), disabled polling
     * and a backgrounded app. The delay is 2000 ms while fewer than 7 retries have run, then 10000
     * ms; for example, a count of 3 waits 2 s and a count of 7 waits 10 s. Once the count reaches
     * maxRetryCount it fails with 1002 instead.
     */
    private void checkAndRetry(boolean afterError, Request<?> request) {
        if (alreadyCallback.get()) {
            return;
        }
        if (attributionData != null) {
            return;
        }
        if (!isPollingRequest(request)) {
            return;
        }
        if (currentRetryCount < maxRetryCount) {
            // check if enable polling
            if (!enablePolling) {
                return;
            }

            // 如果不存在归因数据, 则继续轮询请求
            if (isAppInBackground) {
                SolarEngineLogger.error(TAG, "checkAndRetry is App In Background, stop task");
                return;
            }

            lastRequestTs = System.currentTimeMillis();
            // 处理APP在切换到前台的时候, 定时器已被取消
            if (Objects.isEmpty(timerID)) {
                timerID = UUID.randomUUID().toString();
            }
            // Only the first of several concurrent results gets past here; doScheduledRetry resets
            // the flag when the timer fires.
            if (!retryScheduled.compareAndSet(false, true)) {
                SolarEngineLogger.debug(TAG, "retry already scheduled, skip duplicate response");
                return;
            }
            // afterError becomes doScheduledRetry's immediate flag, so a retry that follows a
            // network error is sent over HTTP rather than the socket stack.
            SolarEngine.getInstance().getTimer().registerTimer(timerID, currentRetryCount < 7 ? 2000 : 10000,
                    id -> doScheduledRetry(afterError, id));
        } else {
            handlerAttributionFailed(1002, request);
        }
    }

    /**
     * Routes errors to handlerError and responses to handlerResponse, and puts the signature from
     * composeBody into the "Sig" header. It also turns on the request's own retries for
     * connection, server and unknown-host errors before the error listener is reached.
     */
    private AttributionRequest createAttributionRequest(JSONObject body, String signature) {
        AttributionRequest request = new AttributionRequest(body,
                this::handlerError,
                this::handlerResponse);
        Map<String, String> header = SolarEngineUtils.getRequestHeader();
        header.put("Sig", signature);

        request.setHeader(header);
        request.setParams(new HashMap<>());
        request.setShouldRetryConnectionErrors(true);
        request.setShouldRetryServerErrors(true);
        request.setShouldRetryUnKnownHostErrors(true);
        return request;
    }

    /**
     * Uses the socket stack only when sockets are enabled, the call is not immediate and the
     * domain has a socket name; otherwise it uses HTTP. Timeouts come from settings in seconds:
     * tcpTimeout 30 gives 30000 ms, and a setting of 0 or less falls back to 30000 ms for the
     * socket and 60000 ms for HTTP. Each stack gets a default max retry count of 1.
     */
    private NetworkStackManager createNetworkStack(boolean isImmediately) {
        NetworkStackManager networkStackManager;
        boolean useSocket = SolarEngineUtils.isEnableSocket();
        if (isImmediately) {
            useSocket = false;
        }

        // 如果没有socket链接则使用http
        String socketName = DomainNameManager.getInstance().getDomainName(4).getDomainNameSocket();
        if (Objects.isEmpty(socketName)) {
            useSocket = false;
        }

        if (useSocket) {
            int timeout = 1000 * SettingManager.getInstance().getInt("tcpTimeout", 30);
            networkStackManager = new NetworkStackManager.Builder()
                    .addNetworkStack(
                            SolarEngineUtils.createSocketStack(
                                    4,
                                    timeout <= 0 ? 30_000 : timeout
                            ),
                            true
                    )
                    .addDefaultStackMaxRetryCount(1)
                    .build();
        } else {
            int timeout = 1000 * SettingManager.getInstance().getInt("attTimeout", 60);
            networkStackManager = new NetworkStackManager.Builder()
                    .addNetworkStack(
                            SolarEngineUtils.createHttpStack(
                                    4,
                                    timeout <= 0 ? 60_000 : timeout
                            ),
                            true
                    )
                    .addDefaultStackMaxRetryCount(1)
                    .build();
        }
        return networkStackManager;
    }

    /**
     * Runs when the retry timer fires. It clears retryScheduled first so the result of this
     * attempt may schedule the next one, then re-checks state that may have changed while the
     * timer waited. Under the lock it claims the in-flight slot, counts the attempt and records
     * the request as the polling one so that its result can keep the poll going.
     */
    private void doScheduledRetry(boolean immediate, String signature) {
        retryScheduled.set(false);
        if (isAppInBackground || alreadyCallback.get() || attributionData != null) {
            return;
        }

        synchronized (requestBuildLock) {
            if (!requestInFlight.compareAndSet(false, true)) {
                return;
            }
            if (currentRetryCount >= maxRetryCount) {
                requestInFlight.set(false);
                // There is no request object here, so the failure log falls back to reporting
                // "http".
                handlerAttributionFailed(1002, null);
                return;
            }
            currentRetryCount++;
            AttributionRequest apiRequest = null;
            try {
                Pair<JSONObject, String> data = AttributionUtil.composeBody();
                apiRequest = createAttributionRequest(data.first, data.second);
                inFlightRequest = apiRequest;
                apiRequest.setNetworkStackManager(createNetworkStack(immediate));
                Volley.newCommonRequestQueue().add(apiRequest);
            } catch (Exception e) {
                // Frees the in-flight slot if building or queueing failed; with a null request,
                // releaseRequest clears the flag only when no request was recorded.
                releaseRequest(apiRequest);
                SolarEngineLogger.error(TAG, "AttributionManager retry error", e);
            }
        }
    }

    /**
     * compareAndSet makes failure one-shot and excludes a later success. The timer is cancelled
     * before listeners run, and each listener's exception is logged so it cannot stop the others.
     */
    private void handlerAttributionFailed(int code, Request<?> request) {
        if (!alreadyCallback.compareAndSet(false, true)) {
            return;
        }
        cancelRetryTimer();
        for (OnAttributionCallback listener : attributionListeners) {
            if (listener == null) {
                continue;
            }
            try {
                listener.onAttributionFail(code);
            } catch (Exception e) {
                SolarEngineLogger.error(TAG, "onAttributionFail callback error", e);
            }
        }

        logRecordFailed(code, request);
    }

    /**
     * The result is stored both in memory and in preferences, so a later instance restores it in
     * the constructor; a call that loses the compareAndSet is ignored.
     */
    private void handlerAttributionSuccess(JSONObject attributionResult) {
        if (alreadyCallback.compareAndSet(false, true)) {
            // 获取到归因数据后, 停止归因请求
            this.attributionData = attributionResult;
            //记录归因数据
            SharedPreferenceManager.getInstance().putString("attribution_cache",
                    attributionResult.toString());
            cancelRetryTimer();

            for (OnAttributionCallback listener : attributionListeners) {
                if (listener == null) {
                    continue;
                }
                try {
                    listener.onAttributionSuccess(attributionResult);
                } catch (Exception e) {
                    SolarEngineLogger.error(TAG, "onAttributionSuccess callback error", e);
                }
            }
        }
    }

    /**
     * Logs the failure, asks checkAndRetry for another attempt with afterError set, and records
     * the call with a duration of -1. The finally block frees the polling slot even if logging
     * throws.
     */
    private void handlerError(VolleyError error, Request<?> request) {
        try {
            SolarEngineLogger.debug(TAG, "attribution error: " + "type = "
                    + error.getClass().getSimpleName()
                    + " statusCode = "
                    + ((error.networkResponse == null) ? "null" : error.networkResponse.statusCode)
                    + " response = " + ((error.networkResponse == null) ? "null"
                    : Arrays.toString(error.networkResponse.data)));
            checkAndRetry(true, request);
            logRecordConsume(request, true);
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "handlerError exception", e);
        } finally {
            releaseRequest(request);
        }
    }

    /**
     * Handles a result in this order: no "status" means retry. A status from 100 to 199 is
     * terminal and becomes the failure code, for example 150 gives onAttributionFail(150). A
     * missing or empty "data" means retry. Status 0 whose data Util.analysisAttrResult can parse
     * means success. Anything else means retry.
     */
    private void handlerResponse(JSONObject response, Request<?> request) {
        try {
            SolarEngineLogger.debug(TAG, "attribution response: " + response);
            logRecordConsume(request, false);
            if (response == null || !response.has("status")) {
                // 服务器返回错误, 继续轮询请求
                checkAndRetry(false, request);
                return;
            }

            int statusCode = response.optInt("status");
            if (statusCode >= 100 && statusCode < 200) {
                // A non-polling request may end attribution only when no polling request or timer
                // is active, so a one-off call cannot cut short a running poll.
                if (isPollingRequest(request) || (!requestInFlight.get() && !retryScheduled.get())) {
                    handlerAttributionFailed(statusCode, request);
                }
                return;
            }

            if (!response.has("data")) {
                // 服务器返回无数据, 继续轮询请求
                checkAndRetry(false, request);
                return;
            }

            JSONObject data = response.optJSONObject("data");
            if (data == null || data.length() == 0) {
                // 服务器返回无数据, 继续轮询请求
                checkAndRetry(false, request);
                return;
            }

            if (statusCode == 0) {
                // 正确解析归因数据(如果返回归因数据错误, 将继续轮询请求)
                JSONObject reyunAttrData = Util.analysisAttrResult(data);
                if (reyunAttrData != null) {
                    handlerAttributionSuccess(reyunAttrData);
                    return;
                }
            }

            // 服务器返回归因数据未归因, 继续轮询请求
            checkAndRetry(false, request);
        } finally {
            releaseRequest(request);
        }
    }

    /**
     * Null counts as polling because the timer and resume paths call without a request object.
     */
    private boolean isPollingRequest(Request<?> request) {
        return request == null || request == inFlightRequest;
    }

    /**
     * Labels the request "http" when the stack type is 2 and "socket" otherwise. A failed call
     * reports -1 as its duration, and logging errors are swallowed so they cannot affect the
     * attribution flow.
     */
    private void logRecordConsume(Request<?> request, boolean failed) {
        if (request == null) {
            return;
        }
        try {
            LogReporter.createLogReporter(20023)
                    .with("request_type", request.getNetworkStackManager().getStack().getType()
                            == 2 ? "http" : "socket")
                    .with("user_domain", request.getNetworkStackManager().getStack().getHost())
                    .with("api_request_duration", failed ? -1L : request.getDuration())
                    .with("function_name", "requestAttribution()")
                    .track();
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "logRecordConsume", e);
        }
    }

    /**
     * Falls back to "http" when the request, its stack manager or its stack is missing, as on the
     * paths that pass null.
     */
    private void logRecordFailed(int errorCode, Request<?> request) {
        try {
            String requestType;
            if (Objects.isNull(request)
                    || Objects.isNull(request.getNetworkStackManager())
                    || Objects.isNull(request.getNetworkStackManager().getStack())) {
                requestType = "http";
            } else {
                requestType = (request.getNetworkStackManager().getStack().getType()
                        == 2) ? "http" : "socket";
            }
            LogReporter.createLogReporter(20009)
                    .with("request_type", requestType)
                    .with("record_msg", "get attribution failed,errorCode:"
                            + errorCode)
                    .with("class_name", "AttributionManager")
                    .with("function_name", "AttributionFailed()")
                    .track();
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "logRecordFailed", e);
        }
    }

    /**
     * Only the current polling request releases the slot, so a finishing non-polling request
     * leaves polling state alone. A null argument clears the flag only when no request object was
     * ever recorded, which covers failures before inFlightRequest was set.
     */
    private void releaseRequest(Request<?> request) {
        synchronized (requestBuildLock) {
            if (request == null) {
                if (inFlightRequest == null) {
                    requestInFlight.set(false);
                }
                return;
            }
            if (inFlightRequest == request) {
                inFlightRequest = null;
                requestInFlight.set(false);
            }
        }
    }

    /**
     * When attribution is disabled, the listener gets failure code 1100 at once and is not stored.
     * A cached result is delivered at once. Otherwise the listener is queued, but one added after
     * an outcome has been delivered is never called, because the outcome handlers fire only once.
     */
    public void addAttributionListener(OnAttributionCallback listener) {
        // 如果开关没打开不请求归因
        if (SolarEngine.getInstance().getConfig() != null
                && !SolarEngine.getInstance().getConfig().isEnableAttribution()) {
            if (listener != null) {
                try {
                    listener.onAttributionFail(1100);
                } catch (Exception e) {
                    SolarEngineLogger.error(TAG, "onAttributionFail callback error", e);
                }
            }
            return;
        }

        if (attributionData != null) {
            try {
                listener.onAttributionSuccess(attributionData);
            } catch (Exception e) {
                SolarEngineLogger.error(TAG, "onAttributionSuccess callback error", e);
            }
        } else if (listener != null) {
            attributionListeners.add(listener);
        }
    }

    /**
     * Returns null while attribution is disabled, even if a cached result exists.
     */
    public JSONObject getAttributionData() {
        // 如果开关没打开不请求归因
        if (SolarEngine.getInstance().getConfig() != null
                && !SolarEngine.getInstance().getConfig().isEnableAttribution()) {
            return null;
        }
        return attributionData;
    }

    /**
     * The listener is added without a null check; the outcome handlers skip null entries.
     */
    public void init(OnAttributionCallback onAttributionRequest) {
        // 服务器查询归因
        attributionListeners.add(onAttributionRequest);
    }

    /**
     * Stops the pending timer but not a request already sent; that request's result later reaches
     * checkAndRetry, which returns while isAppInBackground is set.
     */
    public void pauseAttributionRetry() {
        isAppInBackground = true;
        retryScheduled.set(false);
        if (timerID != null) {
            SolarEngine.getInstance().getTimer().unregisterTimer(timerID);
            timerID = null;
        }
    }

    /**
     * Entry point. Polling calls set enablePolling and claim the in-flight slot; non-polling calls
     * send a request without recording it as inFlightRequest, so their results never schedule
     * retries. The validity window runs from the first request actually sent; for example, with
     * attValidity 15 a first request 16 days old gives 16*86400000 > 15*86400000 and fails with
     * 1004.
     */
    public void requestAttribution(boolean enablePollingRequest) {

        SolarEngineLogger.debug(TAG, "Attribution: " + (attributionData == null ? "not exist" : attributionData)
                + ",polling:" + enablePollingRequest);
        // 如果开关没打开不请求归因
        if (SolarEngine.getInstance().getConfig() != null
                && !SolarEngine.getInstance().getConfig().isEnableAttribution()) {
            handlerAttributionFailed(1100, null);
            return;
        }
        // 如果已存在归因数据, 则直接返回
        if (attributionData != null) {
            handlerAttributionSuccess(attributionData);
            return;
        }
        // 是否已回调
        if (alreadyCallback.get()) {
            return;
        }
        if (enablePollingRequest) {
            // 允许轮询
            enablePolling = true;
            // 轮询请求已经在处理中
            if (requestInFlight.get()) {
                return;
            }
        }
        // 查询是否超过归因有效期(天)
        int attValidity = SettingManager.getInstance().getInt("attValidity", 15);
        long firstRequestAttrTs = SharedPreferenceManager.getInstance().getLong(
                "first_request_attr_time", 0);
        if (firstRequestAttrTs > 0) {
            if (System.currentTimeMillis() - firstRequestAttrTs > attValidity * 86400000L) {
                SolarEngineLogger.debug(TAG, "requestAttribution exceed attValidity: " + attValidity);
                handlerAttributionFailed(1004, null);
                return;
            }
        }
        // 如果没有生成, 则向服务器发送请求获取归因数据
        AttributionRequest apiRequest = null;
        boolean requestStarted = false;
        try {
            boolean shouldScheduleRetry = false;
            // State is checked again under the lock because another thread may have finished
            // attribution or claimed the slot since the checks above.
            synchronized (requestBuildLock) {
                // second check
                if (attributionData != null || alreadyCallback.get()) {
                    return;
                }
                maxRetryCount = SettingManager.getInstance().getInt("attRetryLimit", 15);
                // With the retry budget used up, failure is reported after the lock is released
                // rather than inside it.
                if (currentRetryCount >= maxRetryCount) {
                    shouldScheduleRetry = true;
                } else if (enablePollingRequest && !requestInFlight.compareAndSet(false, true)) {
                    return;
                } else {
                    currentRetryCount++;
                    Pair<JSONObject, String> composeData = AttributionUtil.composeBody();
                    SolarEngineLogger.debug(TAG, "requestAttribution body: "
                            + (composeData.first == null ? "null" : composeData.first.toString())
                            + " si: " + composeData.second);
                    apiRequest = createAttributionRequest(composeData.first, composeData.second);
                    if (enablePollingRequest) {
                        inFlightRequest = apiRequest;
                    }
                    apiRequest.setNetworkStackManager(createNetworkStack(false));
                    Volley.newCommonRequestQueue().add(apiRequest);
                    requestStarted = true;
                }
            }
            if (shouldScheduleRetry) {
                handlerAttributionFailed(1002, null);
            } else if (requestStarted && firstRequestAttrTs <= 0) {
                // Written only once, and only after a request was really queued, so the validity
                // window starts with the first real request.
                SharedPreferenceManager.getInstance().putLong("first_request_attr_time",
                        System.currentTimeMillis());
            }
        } catch (Exception e) {
            // Once the request was queued, releasing it is left to the response handlers.
            if (!requestStarted) {
                releaseRequest(apiRequest);
            }
            SolarEngineLogger.error(TAG, "AttributionManager requestAttribution error", e);
        }
    }

    /**
     * Restarts polling only if the app was backgrounded while polling was enabled. The flag is
     * cleared before checkAndRetry because that method returns while backgrounded. The null
     * request passes isPollingRequest, and afterError true sends the next retry over HTTP.
     */
    public void resumeAttributionRetry() {
        if (alreadyCallback.get()) {
            return;
        }
        if (attributionData != null) {
            return;
        }
        if (isAppInBackground && enablePolling) {
            isAppInBackground = false;
            checkAndRetry(true, null);
        }
        isAppInBackground = false;
    }
    /**
     * end: 用于归因循环
     */

    public interface OnAttributionCallback {
        void onAttributionSuccess(JSONObject attributionResult);

        /**
         * Receives 1100 when attribution is disabled, 1002 when retries are exhausted, 1004 when
         * the validity window has passed, or a server status from 100 to 199.
         */
        void onAttributionFail(int errResult);
    }

}
