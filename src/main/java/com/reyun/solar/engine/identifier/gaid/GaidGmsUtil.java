/*
 * Fetches the advertising ID by binding to the Play services identifier service through
 * GooglePlayServicesClient, retrying with growing timeouts, and reports the result to an
 * OnGetGaidListener. getGaidByGms hands fetchGaidByGms to ExecutorManager.executorCommon so the
 * caller does not wait for the blocking binder calls. The loop stops at the first non-empty ID,
 * and the result is wrapped in a GaidInfo with timings, attempt count and source type "1".
 */
package com.reyun.solar.engine.identifier.gaid;

import android.content.Context;
import android.os.SystemClock;

import com.reyun.solar.engine.core.LogReporter;
import com.reyun.solar.engine.utils.ExecutorManager;
import com.reyun.solar.engine.utils.Objects;
import com.reyun.solar.engine.utils.SolarEngineLogger;

/**
 * GMS方式获取gaid
 */
public class GaidGmsUtil {

    private static final String TAG = "GaidUtil";

    private final Context context;
    /**
     * Zero or less skips the loop, and the listener gets onGetFailed.
     */
    private final int maxGetTimes;
    private long getGaidTimeout;

    public GaidGmsUtil(Context context, int maxGetTimes, long getGaidTimeout) {
        this.context = context;
        this.maxGetTimes = maxGetTimes;
        this.getGaidTimeout = getGaidTimeout;
    }

    /**
     * 通过Google Play获取gaid
     */
    private void fetchGaidByGms(OnGetGaidListener listener) {
        SolarEngineLogger.debug(TAG, "getGaidByGms start get GAID.");
        String gaid = "";
        long getGaidAllDuration = SystemClock.elapsedRealtime();
        long getGaidCurrentTimeDuration = 0;
        boolean isGaidLimit = false;
        int getGaidTimes = 1;
        for (int i = 1; i <= this.maxGetTimes; i++) {
            // Each attempt has its own try, so an exception ends only that attempt and the loop
            // moves on to the next.
            try {
                // Each attempt waits the configured timeout times its number: 1000 ms gives
                // 1000, 2000, then 3000 ms.
                long attemptTimeout = this.getGaidTimeout * i;
                SolarEngineLogger.debug(TAG, "getGaidByGms 第" + i + "次获取 getGaidTimeout:" + attemptTimeout + " maxGetTimes:" + this.maxGetTimes);
                long getGaidTimeDurationTemp = SystemClock.elapsedRealtime();
                // Blocks up to attemptTimeout for the service binding. A null result, returned on
                // the main thread or when binding is refused, makes the next line throw
                // NullPointerException, which the catch handles like any other failed attempt.
                GooglePlayServicesClient.GooglePlayServicesInfo advertisingInfo = GooglePlayServicesClient.getGooglePlayServicesInfo(this.context, attemptTimeout);
                // Overwritten on every attempt, but it is only reported together with the ID from
                // the same attempt, because a non-empty ID breaks out right after.
                isGaidLimit = !advertisingInfo.isTrackingEnabled();
                gaid = advertisingInfo.getGpsAdid();
                if (Objects.isNotEmpty(gaid)) {
                    long getGaidTimeDuration = SystemClock.elapsedRealtime() - getGaidTimeDurationTemp;
                    getGaidTimes = i;
                    getGaidCurrentTimeDuration = getGaidTimeDuration;
                    SolarEngineLogger.debug(TAG, "getGaidByGms 第" + i + "次获取 获取完成 获取时间:" + getGaidTimeDuration + " gaid:" + gaid);
                    break;
                }
            } catch (Exception e) {
                SolarEngineLogger.debug(TAG, "getGaidByGms err", e);
                // Each failed attempt is both logged and reported under code 20020, so three
                // failing attempts send three reports.
                LogReporter.createLogReporter(20020)
                    .with("record_msg", e.toString())
                    .with("function_name", "getGaidByGms")
                    .track();
            }
        }
        if (Objects.isNotEmpty(gaid)) {
            GaidInfo gaidInfo = new GaidInfo();
            gaidInfo.gaid = gaid;
            gaidInfo.isGaidLimitDesc = isGaidLimit ? "open" : "close";
            gaidInfo.isGaidLimit = isGaidLimit;
            gaidInfo.allDuration = SystemClock.elapsedRealtime() - getGaidAllDuration;
            gaidInfo.currentTimeDuration = getGaidCurrentTimeDuration;
            gaidInfo.getTimes = getGaidTimes;
            // Source marker "1" separates this path from the reflection path in GaidAdvertUtil,
            // which sets "2".
            gaidInfo.getType = "1";
            if (Objects.isNotNull(listener)) {
                listener.onGetSuccess(gaidInfo);
            }
        } else {
            if (Objects.isNotNull(listener)) {
                listener.onGetFailed("");
            }
        }
    }

    /**
     * Returns at once; fetchGaidByGms and the listener callback run on the thread
     * ExecutorManager.executorCommon chooses.
     */
    public void getGaidByGms(OnGetGaidListener listener) {
        ExecutorManager.executorCommon(new Runnable() {
            @Override
            public void run() {
                fetchGaidByGms(listener);
            }
        });
    }
}
