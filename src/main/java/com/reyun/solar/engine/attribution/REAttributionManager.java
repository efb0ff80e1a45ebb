/*
 * Fetches split-attribution data from a server and reports at most one outcome, success or
 * failure, to the registered listeners, caching the first successful result in shared preferences.
 * requestAttribution checks the disabled flag, the cache, a validity window counted from the first
 * request, and the retry limit before it builds a signed body through SeparatedAttributionUtil and
 * queues a SeparatedAttributionRequest. Responses and errors come back through handlerResponse and
 * handlerError, which either settle the outcome or call checkAndRetry to register a timer that
 * runs scheduledRetry. The retry counter, the tracked polling request, the requestInFlight flag
 * and the alreadyCallback gate are shared across threads; requestBuildLock serialises building,
 * queuing and releasing requests. pauseAttributionRetry and resumeAttributionRetry stop the timer
 * while the app is in the background and restart it on return.
 */
package com.reyun.solar.engine.attribution;

import android.text.TextUtils;
import android.util.Pair;

import com.reyun.solar.engine.SolarEngineConfig;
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 *  Description: 分体归因-启动归因请求及轮询拉取逻辑
 */
public class REAttributionManager {

    private static final String TAG = "REAttrManager";
    //是否使用轮询机制
    private volatile boolean enablePolling;
    //轮询次数，初始为0，最大次数来自配置
    private volatile int currentRetryCount = 0;
    /**
     * Re-read from the "attRetryLimit" setting (default 15) each time requestAttribution enters
     * its locked block, and stays 0 until that happens.
     */
    private volatile int maxRetryCount;
    //归因服务请求
    private volatile Request<?> inFlightRequest;
    private long lastRequestTs = 0;
    /**
     * Copy-on-write, so listeners can be added while a success or failure loop is iterating.
     */
    private final List<OnREAttributionCallback> attributionListeners = new CopyOnWriteArrayList<>();
    //是否已经回调用户结果，不管是成功还是失败，只会回调一次，此后的回调都丢弃
    private final AtomicBoolean alreadyCallback = new AtomicBoolean(false);
    //是否已经安排轮询的定时任务
    private final AtomicBoolean retryScheduled = new AtomicBoolean(false);
    /**
     * Guards request building and queuing together with the clearing of inFlightRequest, so a
     * release cannot interleave with a new request being set up.
     */
    private final Object requestBuildLock = new Object();
    //防止归因服务请求并发
    private final AtomicBoolean requestInFlight = new AtomicBoolean(false);
    /**
     * Once non-null, whether restored from the cache or set by the first success, every request
     * path returns this data instead of going to the network.
     */
    private volatile JSONObject attributionData;
    private volatile boolean isAppInBackground = false;
    //轮询定时任务注册ID
    private String timerID = UUID.randomUUID().toString();

    /**
     * Restoring a cached result lets a later requestAttribution report success without a network
     * call. If the cached text is malformed, the error is logged and attributionData stays null.
     */
    public REAttributionManager() {
        //读取缓存
        String cache = SharedPreferenceManager.getInstance().getString(
                "fast_attribution_re_cache", "");
        if (!TextUtils.isEmpty(cache)) {
            try {
                attributionData = new JSONObject(cache);
            } catch (Exception e) {
                SolarEngineLogger.error(TAG, "REAttributionManager init error", e);
            }
        }
    }

    /**
     * There is no null or duplicate check here. The notify loops skip null entries.
     */
    public void init(OnREAttributionCallback listener) {
        attributionListeners.add(listener);
    }

    /**
     * With isPolling true, polling is switched on, so responses without data schedule further
     * retries. A non-polling request is never stored as inFlightRequest, so isPollingRequest
     * rejects it and its responses never schedule a retry.
     */
    public void requestAttribution(boolean isPolling) {
        SolarEngineLogger.debug(TAG, "Separated attribution re: " + (attributionData == null ? "not exist" : attributionData) + ",polling:" + isPolling + "");
        // When attribution is disabled, every listener gets failure code 1100.
        if (isAttributionDisabled()) {
            handlerAttributionFailed(1100, null);
            return;
        }
        // Cached data is reported through handlerAttributionSuccess, which notifies only if no
        // outcome has been reported yet.
        if (attributionData != null) {
            handlerAttributionSuccess(attributionData);
            return;
        }
        if (alreadyCallback.get()) {
            return;
        }
        //首次轮询，启动轮询机制
        if (isPolling) {
            // enablePolling is set before the in-flight check. This lets a response to a request
            // already in flight schedule retries once polling is on.
            enablePolling = true;
            //已有请求在执行中，不重复发起
            if (requestInFlight.get())
                return;
        }
        //检查归因服务过期
        int attValidity = SettingManager.getInstance().getInt("attValidity", 15);
        long firstRequestTs = SharedPreferenceManager.getInstance().getLong(
                "first_request_fast_attribution_re_time", 0);
        if ((firstRequestTs > 0) && (System.currentTimeMillis() - firstRequestTs) > attValidity * 24L * 60 * 60 * 1000) {
            SolarEngineLogger.debug(TAG, "requestAttribution exceed attValidity: " + attValidity);
            handlerAttributionFailed(1004, null);
            return;
        }
        boolean isExceedLimit = false;
        boolean firstRequest = true;
        //同步块是否已正常结束
        boolean buildFinished = false;
        // Holds the request built in this call so the catch block can release it if queuing fails.
        Request<?> toBeReleased = null;
        try {
            synchronized (requestBuildLock) {
                //防止被其它线程抢先
                if (attributionData != null || alreadyCallback.get())
                    return;
                maxRetryCount = SettingManager.getInstance().getInt("attRetryLimit", 15);
                isExceedLimit = currentRetryCount >= maxRetryCount;
                if (!isExceedLimit) {
                    //false设置为true，设置失败证明已有并发
                    if ((isPolling && !requestInFlight.compareAndSet(false, true))) {
                        return;
                    }
                    // The count goes up before the body is prepared, so isLastPoll counts this
                    // attempt. With a limit of 15 in polling mode, the 15th attempt sends
                    // is_last_poll true.
                    currentRetryCount++;
                    Pair<JSONObject, String> bodyAndSi = prepareRequestBody();
                    SolarEngineLogger.debug(TAG, "requestREAttribution body: " + (bodyAndSi.first == null ? "null" : bodyAndSi.first.toString()) + " si: " + bodyAndSi.second);
                    SeparatedAttributionRequest call = createAttributionRequest(bodyAndSi.first, bodyAndSi.second);
                    toBeReleased = call;
                    //保证同一时刻只会有一个队列执行中的请求
                    if (isPolling) {
                        // Only polling requests are tracked. isPollingRequest and releaseRequest
                        // compare against this reference.
                        inFlightRequest = call;
                    }
                    // Passing false lets the socket stack be used when it is available.
                    NetworkStackManager networkStackManager = createNetworkStack(false);
                    call.setNetworkStackManager(networkStackManager);
                    Volley.newCommonRequestQueue().add(call);
                } else {
                    firstRequest = false;
                }
            }
            buildFinished = true;
            // The limit failure is reported after the lock is released, so listener callbacks do
            // not run while holding requestBuildLock.
            if (isExceedLimit) {
                handlerAttributionFailed(1002, null);
                return;
            }
            // The first-request time is written only once, while none is stored. That starts the
            // attValidity window.
            if (firstRequest && firstRequestTs <= 0) {
                SharedPreferenceManager.getInstance().putLong("first_request_fast_attribution_re_time", System.currentTimeMillis());
            }
        } catch (Exception e) {
            // A request built inside the lock is released here if the lock block did not complete.
            // If the compare-and-set succeeded but building threw before a request existed,
            // releaseRequest(null) still clears the flag as long as nothing is tracked.
            if (!buildFinished || !firstRequest) {
                releaseRequest(toBeReleased);
            }
            SolarEngineLogger.error(TAG, "REAttributionManager requestAttribution error", e);
        }
    }

    /**
     * A pending retry will not fire after this, and checkAndRetry refuses to schedule while
     * isAppInBackground is set. Nulling timerID makes the next schedule use a fresh ID.
     */
    public void pauseAttributionRetry() {
        isAppInBackground = true;
        retryScheduled.set(false);
        if (timerID != null) {
            SolarEngine.getInstance().getTimer().unregisterTimer(timerID);
            timerID = null;
        }
    }

    //回到前台时恢复轮询
    public void resumeAttributionRetry() {
        if (alreadyCallback.get() || attributionData != null) {
            return;
        }
        //仅当app从后台返回且已开启轮询时重新安排轮询
        if (isAppInBackground && enablePolling) {
            isAppInBackground = false;
            //复用异常场景的重试逻辑
            checkAndRetry(true, null);
        }
        // Also cleared when polling was never enabled, so a later checkAndRetry is not blocked.
        isAppInBackground = false;
    }

    /**
     * Both lambdas receive the request object itself, so the handlers can tell the tracked polling
     * request from others.
     */
    private SeparatedAttributionRequest createAttributionRequest(final JSONObject params, final String signature) {
        SeparatedAttributionRequest result = new SeparatedAttributionRequest(params,
                (error, call) -> handlerError(error, call),
                (response, call) -> handlerResponse(response, call));
        Map<String, String> header = SolarEngineUtils.getRequestHeader();
        // The Sig header carries the HMAC signature that composeBody returns for this body.
        header.put("Sig", signature);
        result.setHeader(header);
        result.setParams(new HashMap<String, String>());
        //允许重复执行
        result.setShouldRetryConnectionErrors(true);
        result.setShouldRetryServerErrors(true);
        result.setShouldRetryUnKnownHostErrors(true);
        return result;
    }

    /**
     * For a non-null call, the flag is cleared only when it is the tracked polling request. This
     * keeps a finishing non-polling request from releasing a polling one. For null, the flag is
     * cleared only when nothing is tracked.
     */
    private void releaseRequest(Request<?> call) {
        synchronized (requestBuildLock) {
            if (call == null) {
                if (inFlightRequest == null) {
                    requestInFlight.set(false);
                }
            } else if (inFlightRequest == call) {
                inFlightRequest = null;
                requestInFlight.set(false);
            }
        }
    }

    /**
     * A disabled state gives code 1100 to this listener only and does not set alreadyCallback. If
     * a failure has already been reported, the listener is stored but never called, because the
     * failure loop has already run.
     */
    public void addREAttributionListener(OnREAttributionCallback listener) {
        if (isAttributionDisabled()) {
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
            return;
        }
        if (listener != null) {
            attributionListeners.add(listener);
        }
    }

    /**
     * Returns null while attribution is disabled, even if data is cached.
     */
    public JSONObject getREAttributionData() {
        if (isAttributionDisabled()) {
            return null;
        }
        return attributionData;
    }

    /**
     * The checks run in order: outcome already reported, data present, request not the tracked
     * polling one, limit reached (fails with 1002), polling off, app in background. Only after all
     * of these is a timer registered.
     */
    private void checkAndRetry(boolean retryEvenInBackground, Request<?> call) {
        if (alreadyCallback.get()) {
            return;
        }
        if (attributionData != null) {
            return;
        }
        //非当前轮询请求，不处理
        if (!isPollingRequest(call)) {
            return;
        }
        if (currentRetryCount >= maxRetryCount) {
            handlerAttributionFailed(1002, call);
            return;
        }
        //还没开启轮询，直接返回
        if (!enablePolling) {
            return;
        }
        final int MILLISECOND_EVERY_SECOND = 1000;
        // The delay is 2 s while fewer than 7 attempts have been made and 10 s after that. For
        // example, a count of 6 gives 2000 ms and a count of 7 gives 10000 ms.
        final int delaySecond = currentRetryCount < 7 ? 2 : 10;
        //挂起期间不执行
        if (isAppInBackground) {
            // Nothing is scheduled here. resumeAttributionRetry reschedules when the app returns
            // to the foreground.
            SolarEngineLogger.error(TAG, "checkAndRetry is App In Background, stop task");
            return;
        }
        lastRequestTs = System.currentTimeMillis();
        if (Objects.isEmpty(timerID)) {
            timerID = UUID.randomUUID().toString();
        }
        // Allows one pending timer at a time, even when both an error and a response call this.
        if (!retryScheduled.compareAndSet(false, true)) {
            SolarEngineLogger.debug(TAG, "retry already scheduled, skip duplicate response");
            return;
        }
        SolarEngine.getInstance().getTimer().registerTimer(timerID, delaySecond * MILLISECOND_EVERY_SECOND,
                firedTimerID -> scheduledRetry(retryEvenInBackground, firedTimerID));
    }

    /**
     * Runs when the timer fires. The scheduled flag is cleared first so the next response can
     * schedule again.
     */
    private void scheduledRetry(boolean retryEvenInBackground, String timerID) {
        retryScheduled.set(false);
        if (isAppInBackground || alreadyCallback.get() || attributionData != null) {
            return;
        }
        synchronized (requestBuildLock) {
            // If a request is still in flight, this retry is dropped.
            if (!requestInFlight.compareAndSet(false, true)) {
                return;
            }
            if (currentRetryCount >= maxRetryCount) {
                // The flag is released before the failure is reported.
                requestInFlight.set(false);
                handlerAttributionFailed(1002, null);
                return;
            }
            SeparatedAttributionRequest nextRequest = null;
            try {
                currentRetryCount++;
                Pair<JSONObject, String> bodyAndSi = prepareRequestBody();
                SolarEngineLogger.debug(TAG, "requestREAttribution body: " + (bodyAndSi.first == null ? "null" : bodyAndSi.first.toString()) + " si: " + bodyAndSi.second);
                nextRequest = createAttributionRequest(bodyAndSi.first, bodyAndSi.second);
                // The new request replaces the tracked one, so only its response can schedule the
                // next retry.
                inFlightRequest = nextRequest;
                nextRequest.setNetworkStackManager(createNetworkStack(retryEvenInBackground));
                Volley.newCommonRequestQueue().add(nextRequest);
            } catch (Exception e) {
                // If building failed before nextRequest was assigned, the null path clears the
                // flag only when nothing is tracked.
                releaseRequest(nextRequest);
                SolarEngineLogger.error(TAG, "REAttributionManager retry error", e);
            }
        }
    }

    /**
     * Errors retry with retryEvenInBackground true, which forces HTTP. The release runs in
     * finally, so the in-flight state is cleared even when logging or retry throws.
     */
    private void handlerError(VolleyError error, Request<?> call) {
        try {
            SolarEngineLogger.debug(TAG, "Separated attribution re error: type = " + error.getClass().getSimpleName() + " statusCode = " + (error.networkResponse == null ? "null" : error.networkResponse.statusCode) + " response = " + (error.networkResponse == null ? "null" : Arrays.toString(error.networkResponse.data)));
            checkAndRetry(true, call);
            logRecordConsume(call, true);
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "handlerError exception", e);
        } finally {
            releaseRequest(call);
        }
    }

    /**
     * A status from 100 to 199 is final. Status 0 with a non-empty re_data object is success. A
     * missing status, any other code, or an empty re_data, as in {"status":0,"re_data":{}}, goes
     * to checkAndRetry with socket still allowed.
     */
    private void handlerResponse(JSONObject response, Request<?> call) {
        try {
            SolarEngineLogger.debug(TAG, "Separated attribution re response: " + response);
            logRecordConsume(call, false);
            if (response != null && response.has("status")) {
                int status = response.optInt("status");
                //业务异常错误码 1XX 不重试
                if (status >= 100 && status < 200) {
                    if (isPollingRequest(call)) {
                        handlerAttributionFailed(status, call);
                    } else if (!requestInFlight.get() && !retryScheduled.get()) {
                        handlerAttributionFailed(status, call);
                    }
                    return;
                }
                //处理拿到数据
                if (status == 0) {
                    JSONObject reData = response.optJSONObject("re_data");
                    if (reData != null && reData.length() > 0) {
                        //成功拿到数据，就算重复拿到，也只会回调给用户第一次的
                        handlerAttributionSuccess(reData);
                        return;
                    }
                }
            }
            checkAndRetry(false, call);
        } finally {
            releaseRequest(call);
        }
    }

    /**
     * Whichever of this method and handlerAttributionSuccess wins the compare-and-set reports the
     * outcome. Later calls return quietly.
     */
    private void handlerAttributionFailed(int errorCode, Request<?> call) {
        if (!alreadyCallback.compareAndSet(false, true)) {
            return;
        }
        cancelRetryTimer();
        for (OnREAttributionCallback listener : attributionListeners) {
            if (listener != null) {
                try {
                    listener.onAttributionFail(errorCode);
                } catch (Exception e) {
                    SolarEngineLogger.error(TAG, "onAttributionFail callback error", e);
                }
            }
        }
        logRecordFailed(errorCode, call);
    }

    private void handlerAttributionSuccess(final JSONObject data) {
        if (!alreadyCallback.compareAndSet(false, true)) {
            return;
        }
        // The data is stored before it is cached and before listeners are notified, so readers see
        // it as soon as callbacks begin.
        attributionData = data;
        SharedPreferenceManager.getInstance().putString("fast_attribution_re_cache", data.toString());
        cancelRetryTimer();
        for (OnREAttributionCallback listener : attributionListeners) {
            if (listener != null) {
                try {
                    listener.onAttributionSuccess(data);
                } catch (Exception e) {
                    SolarEngineLogger.error(TAG, "onAttributionSuccess callback error", e);
                }
            }
        }
    }

    /**
     * The socket stack is used only when sockets are enabled, evenInBackground is false, and the
     * socket domain for ID 11 is non-empty. Timeouts are given in seconds: tcpTimeout defaults to
     * 30 and attTimeout to 60, so 5 becomes 5000 ms. Non-positive values fall back to the
     * defaults.
     */
    private NetworkStackManager createNetworkStack(boolean evenInBackground) {
        boolean useSocket = SolarEngineUtils.isEnableSocket() && !evenInBackground;
        NetworkStackManager.SolarEngineStack stack;
        NetworkStackManager.Builder builder;
        if (Objects.isEmpty(DomainNameManager.getInstance().getDomainName(11).getDomainNameSocket())) {
            useSocket = false;
        }
        if (useSocket) {
            builder = new NetworkStackManager.Builder();
            int timeout = SettingManager.getInstance().getInt("tcpTimeout", 30) * 1000;
            if (timeout <= 0) {
                timeout = 30 * 1000;
            }
            stack = SolarEngineUtils.createSocketStack(11, timeout);
        } else {
            builder = new NetworkStackManager.Builder();
            int timeout = SettingManager.getInstance().getInt("attTimeout", 60) * 1000;
            if (timeout <= 0) {
                timeout = 60 * 1000;
            }
            stack = SolarEngineUtils.createHttpStack(11, timeout);
        }
        return builder.addNetworkStack(stack, true).addDefaultStackMaxRetryCount(1).build();
    }

    /**
     * This reads the current polling state and count, so it must run after the increment.
     */
    private Pair<JSONObject, String> prepareRequestBody() {
        return SeparatedAttributionUtil.composeBody(SeparatedAttributionUtil.isLastPoll(enablePolling, currentRetryCount, maxRetryCount));
    }

    /**
     * A null config counts as enabled.
     */
    private boolean isAttributionDisabled() {
        SolarEngineConfig config = SolarEngine.getInstance().getConfig();
        return config != null && !config.isEnableAttribution();
    }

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
     * A null call stands for the resume path, which is always treated as polling.
     */
    private boolean isPollingRequest(Request<?> call) {
        return call == null || call == inFlightRequest;
    }

    /**
     * Stack type 2 is logged as "http" and any other type as "socket". Failed requests log a
     * duration of -1.
     */
    private void logRecordConsume(Request<?> call, boolean failed) {
        if (call == null) {
            return;
        }
        try {
            LogReporter.createLogReporter(20033)
                    .with("request_type",
                            call.getNetworkStackManager().getStack().getType() == 2 ? "http" : "socket")
                    .with("user_domain", call.getNetworkStackManager().getStack().getHost())
                    .with("api_request_duration", failed ? -1L : call.getDuration())
                    .with("function_name", "requestAttribution()")
                    .track();
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "logRecordConsume", e);
        }
    }

    private void logRecordFailed(final int errorCode, Request<?> call) {
        try {
            //请求或其网络栈为空时按http记录
            String requestType = Objects.isNull(call) || Objects.isNull(call.getNetworkStackManager()) || Objects.isNull(
                    call.getNetworkStackManager().getStack()) ||
                    (call.getNetworkStackManager().getStack().getType() == 2)
                    ? "http" : "socket";
            LogReporter
                    .createLogReporter(20031)
                    .with("request_type", requestType)
                    .with("record_msg", "get attribution failed," + "errorCode:" + errorCode)
                    .with("class_name", "AttributionManager")
                    .with("function_name", "AttributionFailed()")
                    .track();
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "logRecordFailed", e);
        }
    }


    /**
     * Receives the single outcome of a manager. addREAttributionListener may also call it
     * directly.
     */
    public interface OnREAttributionCallback {
        void onAttributionSuccess(JSONObject ruleData);
        void onAttributionFail(int errCode);
    }
}
