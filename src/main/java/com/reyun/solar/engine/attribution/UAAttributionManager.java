/*
 * Fetches a user-acquisition attribution result once per install, caches it in shared preferences,
 * and fans the outcome out to registered listeners. requestAttribution checks the cache, the
 * validity window and the retry budget, then queues a network request. Responses and errors come
 * back through the static entry points into handlerResponse or handlerError. These either finish
 * with success or failure, or, in polling mode, schedule a delayed timer that calls retryRequest.
 * The alreadyCallback flag makes the outcome terminal, requestInFlight and inFlightRequest track
 * the one current polling request, and retryScheduled keeps at most one pending retry timer.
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

import unnamed.AttributionCallback;
import unnamed.ManagerCallback;

public class UAAttributionManager {
    private final static String TAG = "UAAttrManager";

    public interface OnUAAttributionCallback {
        void onAttributionSuccess(JSONObject data);

        void onAttributionFail(int errorCode);
    }

    /**
     * Holds the attribution JSON, either loaded from the cache in the constructor or set on
     * success; while it is non-null, every entry point returns it without any network call.
     */
    private volatile JSONObject attributionData;
    /**
     * Counts requests already sent in this process; it is incremented before each request body is
     * built, so prepareRequestBody sees the post-increment value.
     */
    private volatile int currentRetryCount = 0;
    private volatile int maxRetryCount;
    private volatile boolean enablePolling;
    private volatile boolean isAppInBackground = false;
    /**
     * Written when a retry is scheduled but not read anywhere in this class.
     */
    private long lastRequestTs = 0;
    private final List<OnUAAttributionCallback> attributionListeners = new CopyOnWriteArrayList<>();
    /**
     * Set exactly once, by whichever of handlerAttributionSuccess or handlerAttributionFailed wins
     * the compare-and-set, so listeners are notified at most once.
     */
    private final AtomicBoolean alreadyCallback = new AtomicBoolean(false);
    private final AtomicBoolean retryScheduled = new AtomicBoolean(false);
    private final Object requestBuildLock = new Object();
    private final AtomicBoolean requestInFlight = new AtomicBoolean(false);
    /**
     * The polling request whose response may drive retries; responses from any other request are
     * treated as stale by isPollingRequest.
     */
    private volatile Request<?> inFlightRequest;
    /**
     * Remembered failure code so listeners added after the outcome still receive
     * onAttributionFail.
     */
    private volatile Integer failedErrorCode;
    /**
     * Id under which the retry timer is registered; pause and cancel set it to null, and
     * checkAndRetry creates a new one when it is empty.
     */
    private String timerID = UUID.randomUUID().toString();

    public UAAttributionManager() {
        // A cached result from an earlier run makes later requests complete immediately; if the
        // cached text does not parse, attributionData stays null and a fresh request is made.
        String cacheData = SharedPreferenceManager.getInstance().
                getString("fast_attribution_ua_cache", "");

        if (!TextUtils.isEmpty(cacheData)) {
            try {
                attributionData = new JSONObject(cacheData);
            } catch (Exception e) {
                SolarEngineLogger.error(TAG, "UAAttributionManager init error",e);
            }
        }
    }

    // Entry points used by the request and timer callback classes.
    public static void onRequestError(UAAttributionManager manager, VolleyError error, Request<?> request) {
        manager.handlerError(error, request);
    }

    public static void onRetryTimer(UAAttributionManager manager, boolean hasNetWorkError, String si) {
        manager.retryRequest(hasNetWorkError, si);
    }

    public static void onRequestResponse(UAAttributionManager manager, JSONObject response, Request<?> request) {
        manager.handlerResponse(response, request);
    }

    public void init(OnUAAttributionCallback attributionListener) {
        attributionListeners.add(attributionListener);
    }

    /**
     * A listener added before any outcome is queued and called later; after an outcome it is
     * called right away with the cached data or the stored failure code and is not queued.
     */
    public void addUAAttributionListener(OnUAAttributionCallback attributionListener) {
        if (isAttributionDisabled()) {
            if (attributionListener != null) {
                try {
                    attributionListener.onAttributionFail(1100);
                } catch (Exception e) {
                    SolarEngineLogger.error(TAG, "onAttributionFail callback error", e);
                }
            }
            return;
        }
        if (attributionData != null) {
            try {
                attributionListener.onAttributionSuccess(attributionData);
            } catch (Exception e) {
                SolarEngineLogger.error(TAG, "onAttributionSuccess callback error", e);
            }
        } else {
            if (attributionListener != null) {
                Integer failedCode = failedErrorCode;
                if (failedCode != null) {
                    try {
                        attributionListener.onAttributionFail(failedCode);
                    } catch (Exception e) {
                        SolarEngineLogger.error(TAG, "onAttributionFail callback error", e);
                    }
                } else {
                    attributionListeners.add(attributionListener);
                }
            }
        }
    }

    public JSONObject getUAAttributionData() {
        if (isAttributionDisabled()) {
            return null;
        }
        return attributionData;
    }

    /**
     * With polling enabled, a call made while a polling request is running returns early. Without
     * polling, the request is sent without being recorded as inFlightRequest, so its response does
     * not trigger checkAndRetry.
     */
    public void requestAttribution(boolean enableFastAttributionPolling) {
        SolarEngineLogger.debug(TAG, "Separated attribution ua: " +
                (attributionData == null ? "not exist" : attributionData) + ",polling:" + enableFastAttributionPolling);
        if (isAttributionDisabled()) {
            handlerAttributionFailed(1100, null);
            return;
        }
        if (attributionData != null) {
            handlerAttributionSuccess(attributionData);
            return;
        }
        if (alreadyCallback.get()) {
            return;
        }
        if (enableFastAttributionPolling) {
            enablePolling = true;
            if (requestInFlight.get()) {
                return;
            }
        }
        int attValidity = SettingManager.getInstance().getInt("attValidity", 15);
        long firstRequestTs = SharedPreferenceManager.getInstance().getLong("first_request_fast_attribution_ua_time", 0);
        // The validity window is in days; with the default of 15 it is 15 × 86,400,000 =
        // 1,296,000,000 ms after the first recorded request, after which the call fails with code
        // 1004.
        if (firstRequestTs > 0 && System.currentTimeMillis() - firstRequestTs > attValidity * 86400000L) {
            SolarEngineLogger.debug(TAG, "requestAttribution exceed attValidity: " + attValidity);
            handlerAttributionFailed(1004, null);
            return;
        }
        boolean needSetFirstRequestTs = false;
        boolean retryExhausted = false;
        Request<?> request = null;
        try {
            synchronized (requestBuildLock) {
                // Rechecked under the lock, because another thread may have finished or started a
                // request after the unsynchronized checks above.
                if (attributionData != null || alreadyCallback.get()) {
                    return;
                }
                maxRetryCount = SettingManager.getInstance().getInt("attRetryLimit", 15);
                // With the default limit of 15, the sixteenth call finds currentRetryCount at 15
                // and fails with 1002 instead of sending.
                retryExhausted = currentRetryCount >= maxRetryCount;
                if (!retryExhausted) {
                    if (enableFastAttributionPolling && !requestInFlight.compareAndSet(false, true)) {
                        return;
                    }
                    currentRetryCount++;
                    Pair<JSONObject, String> bodyAndSi = prepareRequestBody();
                    SolarEngineLogger.debug(TAG, "requestUAAttribution body: " +
                            (bodyAndSi.first == null ? "null" : bodyAndSi.first.toString()) + " si: " + bodyAndSi.second);
                    request = createAttributionRequest(bodyAndSi.first, bodyAndSi.second);
                    if (enableFastAttributionPolling) {
                        inFlightRequest = request;
                    }
                    request.setNetworkStackManager(createNetworkStack(false));
                    Volley.newCommonRequestQueue().add(request);

                    // The first-request time is stored only once, so the validity window counts
                    // from the first request ever sent.
                    needSetFirstRequestTs = firstRequestTs <= 0;
                }
            }
            if (retryExhausted) {
                handlerAttributionFailed(1002, null);
            } else {
                if (needSetFirstRequestTs) {
                    SharedPreferenceManager.getInstance().putLong("first_request_fast_attribution_ua_time", System.currentTimeMillis());
                }
            }
        } catch (Exception e) {
            // needSetFirstRequestTs is set only after the request has been queued, so the claim is
            // released only when the failure came before queueing.
            if (!needSetFirstRequestTs) {
                releaseRequest(request);
            }
            SolarEngineLogger.error(TAG, "UAAttributionManager requestAttribution error", e);
        }
    }

    /**
     * Retries only while polling is enabled and the app is in the foreground; without polling and
     * with budget left, nothing further happens until requestAttribution is called again.
     */
    private void checkAndRetry(boolean attHasNetworkError, Request<?> currentRequest) {
        if (alreadyCallback.get()) {
            return;
        }
        if (attributionData != null) {
            return;
        }
        // A null request counts as current, which lets resumeAttributionRetry reach the scheduling
        // below.
        if (!isPollingRequest(currentRequest)) {
            return;
        }

        if (currentRetryCount < maxRetryCount) {
            if (enablePolling) {
                if (isAppInBackground) {
                    SolarEngineLogger.error(TAG, "checkAndRetry is App In Background, stop task");
                    return;
                }

                lastRequestTs = System.currentTimeMillis();

                if (Objects.isEmpty(timerID)) {
                    timerID = UUID.randomUUID().toString();
                }
                // Several responses can arrive for one window, so only the first one to set the
                // flag registers a timer.
                if (!retryScheduled.compareAndSet(false, true)) {
                    SolarEngineLogger.debug(TAG, "retry already scheduled, skip duplicate response");
                    return;
                }

                // Retry delay is 2 s for early attempts and 10 s once seven requests have been
                // sent, e.g. after request 7 the next one waits 10,000 ms.
                int delayTime = 2000;
                if (currentRetryCount >= 7) {
                    delayTime = 10000;
                }
                SolarEngine.getInstance().getTimer()
                        .registerTimer(timerID, delayTime, new AttributionCallback(3, this, attHasNetworkError));
            }
        } else {
            handlerAttributionFailed(1002, currentRequest);
        }
    }

    /**
     * Cancelling the timer alone is not enough: the background flag also makes a timer that
     * already fired return early in retryRequest.
     */
    public void pauseAttributionRetry() {
        isAppInBackground = true;
        retryScheduled.set(false);
        if (timerID != null) {
            SolarEngine.getInstance().getTimer()
                    .unregisterTimer(timerID);
            timerID = null;
        }
    }

    public void resumeAttributionRetry() {
        if (alreadyCallback.get()) {
            return;
        }
        if (attributionData != null) {
            return;
        }
        // Resuming passes hasNetworkError=true, so the retry it schedules is built on the HTTP
        // stack rather than a socket.
        if (isAppInBackground && enablePolling) {
            isAppInBackground = false;
            checkAndRetry(true, null);
        }
        isAppInBackground = false;
    }

    private void retryRequest(boolean hasNetWorkError, String si) {
        // Cleared first so a later response can schedule the next retry even if this attempt
        // returns early.
        retryScheduled.set(false);
        if (isAppInBackground) {
            return;
        }
        if (alreadyCallback.get()) {
            return;
        }
        if (attributionData != null) {
            return;
        }

        synchronized (requestBuildLock) {
            // Skips the retry while another polling request still holds the claim; that request's
            // response will decide whether to retry again.
            if (!requestInFlight.compareAndSet(false, true)) {
                return;
            }
            if (currentRetryCount >= maxRetryCount) {
                requestInFlight.set(false);
                handlerAttributionFailed(1002, null);
                return;
            }
            currentRetryCount++;
            Request<?> request = null;
            try {
                Pair<JSONObject, String> bodyAndSi = prepareRequestBody();
                SolarEngineLogger.debug(TAG, "requestUAAttribution body: " +
                        (bodyAndSi.first == null ? "null" : bodyAndSi.first.toString()) + " si: " + bodyAndSi.second);
                request = createAttributionRequest(bodyAndSi.first, bodyAndSi.second);
                inFlightRequest = request;
                request.setNetworkStackManager(createNetworkStack(hasNetWorkError));
                Volley.newCommonRequestQueue().add(request);
            } catch (Exception e) {
                releaseRequest(request);
                SolarEngineLogger.error(TAG, "UAAttributionManager retry error", e);
            }
        }
    }

    /**
     * The data is written to preferences so later instances start with it already loaded.
     */
    private void handlerAttributionSuccess(JSONObject data) {
        if (!alreadyCallback.compareAndSet(false, true)) {
            return;
        }
        attributionData = data;
        SharedPreferenceManager.getInstance().putString("fast_attribution_ua_cache", data.toString());
        cancelRetryTimer();
        for (OnUAAttributionCallback listener : attributionListeners) {
            if (listener != null) {
                try {
                    listener.onAttributionSuccess(data);
                } catch (Exception e) {
                    SolarEngineLogger.error(TAG, "onAttributionSuccess callback error", e);
                }
            }
        }
    }

    private void handlerError(VolleyError error, Request<?> request) {
        try {
            SolarEngineLogger.debug(TAG,
                    "Separated attribution ua error: type = " + error.getClass().getSimpleName() +
                            " statusCode = " + (error.networkResponse == null ? "null" : error.networkResponse.statusCode) +
                            " response = " + (error.networkResponse == null ? "null" : Arrays.toString(error.networkResponse.data)));
            // hasNetworkError=true here makes the next retry use the HTTP stack. The claim is
            // released in finally, after the retry has been scheduled.
            checkAndRetry(true, request);
            logRecordConsume(request, true);
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "handlerError exception", e);
        } finally {
            releaseRequest(request);
        }
    }

    private void handlerResponse(JSONObject response, Request<?> request) {
        try {
            SolarEngineLogger.debug(TAG, "Separated attribution ua response: " + response);
            logRecordConsume(request, false);
            if (response != null && response.has("status")) {
                int status = response.optInt("status");
                // Statuses 100–199 end attribution with that status as the failure code, e.g. 105
                // leads to onAttributionFail(105). This happens only for the current request or
                // when nothing else is pending, so a stale reply cannot end an active poll.
                if (status >= 100 && status < 200) {
                    if (isPollingRequest(request) || (!requestInFlight.get() && !retryScheduled.get())) {
                        handlerAttributionFailed(status, request);
                    }
                } else if (status == 0) {
                    JSONObject uaData = response.optJSONObject("ua_data");
                    if (uaData != null && uaData.length() > 0) {
                        handlerAttributionSuccess(uaData);
                    } else {
                        checkAndRetry(false, request);
                    }
                } else {
                    checkAndRetry(false, request);
                }
            } else {
                checkAndRetry(false, request);
            }
        } finally {
            releaseRequest(request);
        }
    }

    private void handlerAttributionFailed(int errorCode, Request<?> request) {
        if (!alreadyCallback.compareAndSet(false, true)) {
            return;
        }
        // Stored before notifying, so a listener added during the loop is answered from this
        // value.
        failedErrorCode = errorCode;
        cancelRetryTimer();
        for (OnUAAttributionCallback listener : attributionListeners) {
            if (listener != null) {
                try {
                    listener.onAttributionFail(errorCode);
                } catch (Exception e) {
                    SolarEngineLogger.error(TAG, "onAttributionFail callback error", e);
                }
            }
        }
        logRecordFailed(errorCode, request);
    }

    /**
     * A null request is treated as current.
     */
    private boolean isPollingRequest(Request<?> request) {
        return request == null || request == inFlightRequest;
    }

    /**
     * A stale request leaves the flag alone, so an old response cannot release a newer request's
     * claim. A null request releases the flag only when no current request is recorded.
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

    private boolean isAttributionDisabled() {
        SolarEngineConfig config = SolarEngine.getInstance().getConfig();
        // A missing config counts as enabled; only an explicit disable returns true.
        return config != null && !config.isEnableAttribution();
    }

    private void logRecordFailed(int code, Request<?> request) {
        try {
            String requestType = "http";
            if (!Objects.isNull(request)) {
                if (!Objects.isNull(request.getNetworkStackManager())) {
                    NetworkStackManager.SolarEngineStack stack = request.getNetworkStackManager().getStack();
                    if (!Objects.isNull(stack)) {
                        // Reported as http when no stack is known or its type is 2, and as socket
                        // otherwise.
                        requestType = stack.getType() == 2 ? "http" : "socket";
                    }
                }
            }
            LogReporter.createLogReporter(20030)
                    .with("request_type", requestType)
                    .with("record_msg", "get attribution failed,errorCode:" + code)
                    .with("class_name", "AttributionManager")
                    .with("function_name", "AttributionFailed()")
                    .track();
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "logRecordFailed", e);
        }
    }

    private void logRecordConsume(Request<?> request, boolean isFail) {
        if (request == null) {
            return;
        }
        try {
            LogReporter.createLogReporter(20032)
                    .with("request_type", request.getNetworkStackManager().getStack().getType() == 2 ? "http" : "socket")
                    .with("user_domain", request.getNetworkStackManager().getStack().getHost())
                    .with("api_request_duration", isFail ? -1L : request.getDuration())
                    .with("function_name", "requestAttribution()")
                    .track();
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "logRecordConsume", e);
        }
    }

    private Pair<JSONObject, String> prepareRequestBody() {
        // Tells the body builder whether this attempt is the final poll; the pair holds the body
        // and a signature value that becomes the Sig header.
        return SeparatedAttributionUtil.composeBody(
                SeparatedAttributionUtil.isLastPoll(enablePolling, currentRetryCount, maxRetryCount));
    }

    private SeparatedAttributionRequest createAttributionRequest(JSONObject body, String si) {
        // One ManagerCallback instance serves as both the response listener and the error
        // listener, so both paths reach the static entry points above.
        SeparatedAttributionRequest request = new SeparatedAttributionRequest(body,
                new ManagerCallback(this), new ManagerCallback(this));
        Map<String, String> headers = SolarEngineUtils.getRequestHeader();
        headers.put("Sig", si);
        request.setHeader(headers);
        request.setParams(new HashMap<String, String>());
        request.setShouldRetryConnectionErrors(true);
        request.setShouldRetryServerErrors(true);
        request.setShouldRetryUnKnownHostErrors(true);
        return request;
    }

    private NetworkStackManager createNetworkStack(boolean hasNetWorkError) {
        // A socket is used only if it is enabled, the previous attempt had no network error, and a
        // socket domain is configured; otherwise HTTP is used.
        boolean useSocket = SolarEngineUtils.isEnableSocket();
        if (hasNetWorkError) {
            useSocket = false;
        }
        if (Objects.isEmpty(DomainNameManager.getInstance().getDomainName(10).getDomainNameSocket())) {
            useSocket = false;
        }
        if (useSocket) {
            // Settings give seconds; zero or negative values fall back to the defaults, e.g.
            // tcpTimeout 0 gives 0 ms, which becomes 30,000 ms.
            int socketTimeout = SettingManager.getInstance().getInt("tcpTimeout", 30) * 1000;
            return new NetworkStackManager.Builder()
                    .addNetworkStack(SolarEngineUtils.createSocketStack(10,
                            socketTimeout <= 0 ? 30000 : socketTimeout), true)
                    .addDefaultStackMaxRetryCount(1)
                    .build();
        } else {
            int httpTimeout = SettingManager.getInstance().getInt("attTimeout", 60) * 1000;
            return new NetworkStackManager.Builder()
                    .addNetworkStack(SolarEngineUtils.createHttpStack(10,
                            httpTimeout <= 0 ? 60000 : httpTimeout), true)
                    .addDefaultStackMaxRetryCount(1)
                    .build();
        }
    }

    /**
     * Called on both terminal outcomes; it also resets retryScheduled and checks for a missing
     * timer before unregistering.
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
}
