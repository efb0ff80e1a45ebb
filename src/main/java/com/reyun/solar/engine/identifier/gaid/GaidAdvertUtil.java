/*
 * Fetches the advertising ID through a reflected advertising-info object and reports it to an
 * OnGetGaidListener. getGaidByAdvert hands the work to ExecutorManager.executorCommon.
 * fetchGaidByAdvert then makes up to maxGetTimes attempts, each running queryGaidInfo on a lazily
 * created SingleThreadFutureScheduler and waiting for it with a growing timeout. The first
 * non-empty ID stops the loop and is wrapped in a GaidInfo with timings, attempt count and source
 * type "2"; otherwise the listener gets onGetFailed with an empty message. The scheduler is the
 * only field written after construction, so it is the only state shared between calls on one
 * instance.
 */
package com.reyun.solar.engine.identifier.gaid;

import android.content.Context;
import android.os.SystemClock;

import com.reyun.solar.engine.identifier.gaid.future.SingleThreadFutureScheduler;
import com.reyun.solar.engine.utils.ExecutorManager;
import com.reyun.solar.engine.utils.Objects;
import com.reyun.solar.engine.utils.SolarEngineLogger;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * 广告类库获取GAID逻辑
 */
public class GaidAdvertUtil {

    private static final String TAG = "GaidUtil";
    private final Context context;
    /**
     * Upper bound on attempts; zero or a negative value skips the loop entirely, so the listener
     * gets onGetFailed.
     */
    private final int maxGetTimes;
    /**
     * Base wait in milliseconds; attempt i waits i times this value.
     */
    private long getGaidTimeout;
    /**
     * Created on first use by runSyncInPlayAdIdSchedulerWithTimeout and reused for every later
     * attempt on this instance; volatile so the unlocked null check sees a fully published
     * scheduler.
     */
    private volatile SingleThreadFutureScheduler playAdIdScheduler = null;

    public GaidAdvertUtil(Context context, int maxGetTimes, long getGaidTimeout) {
        this.context = context;
        this.maxGetTimes = maxGetTimes;
        this.getGaidTimeout = getGaidTimeout;
    }

    /**
     * 获取广告ID
     */
    private String getPlayAdId(Object advertisingInfo) {
        // Any failure of the reflective call, including a non-String result failing the cast, is
        // logged and becomes null, which queryGaidInfo treats the same as an empty ID.
        try {
            return (String) ReflectionUtil.invokeInstanceMethod(advertisingInfo, "getId", null);
        } catch (Throwable e) {
            SolarEngineLogger.error(TAG, "getPlayAdId error", e);
            return null;
        }
    }

    /**
     * 获取是否允许广告跟踪
     */
    private Boolean isPlayTrackingEnabled(Object advertisingInfo) {
        // The returned value is the inverse of isLimitAdTrackingEnabled, so a reflected true
        // becomes false here; a null result or any error yields null, meaning the flag is unknown.
        try {
            Boolean enabled = (Boolean) ReflectionUtil.invokeInstanceMethod(advertisingInfo, "isLimitAdTrackingEnabled", null); // true表示用户已禁用了设置(广告跟踪)
            if (enabled == null) {
                return null;
            }
            return !enabled;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 判断是否有AdvertClazz
     */
    private boolean hasAdvertClazz() {
        return true;
    }

    /**
     * 使用广告类库方式获取GAID
     */
    private void fetchGaidByAdvert(OnGetGaidListener listener) {
        // These defaults are reported only if an attempt succeeds; on failure only the empty gaid
        // matters, because onGetFailed carries no timings.
        String gaid = "";
        boolean isGaidLimit = false;
        int getGaidTimes = 1;
        // Start time for allDuration, which spans every attempt, failed ones included, up to the
        // building of the result.
        long getGaidAllDuration = SystemClock.elapsedRealtime();
        long getGaidCurrentTimeDuration = 0;
        // Worst case with a 1000 ms timeout and three attempts that all time out: about 1000 +
        // 2000 + 3000 = 6000 ms before onGetFailed.
        for (int i = 1; i <= this.maxGetTimes; i++) {
            // Each attempt waits the configured timeout times its number: 1000 ms gives
            // 1000, 2000, then 3000 ms.
            long attemptTimeout = this.getGaidTimeout * i;
            SolarEngineLogger.debug(TAG, "getGaidByAdvert 第" + i
                + "次获取 getGaidTimeout:" + attemptTimeout + " maxGetTimes:" + this.maxGetTimes);
            long getGaidTimeDurationTemp = SystemClock.elapsedRealtime();
            GaidInfo gaidInfo = getGaidInfoWithTimeout(this.context, attemptTimeout);
            // A null GaidInfo stands for a timeout, a scheduler error or an empty ID alike, so
            // each such attempt simply falls through to the next one.
            if (Objects.isNotNull(gaidInfo) && Objects.isNotEmpty(gaidInfo.gaid)) {
                gaid = gaidInfo.gaid;
                isGaidLimit = gaidInfo.isGaidLimit;
                long getGaidTimeDuration = SystemClock.elapsedRealtime() - getGaidTimeDurationTemp;
                // getTimes is the 1-based number of the successful attempt, and
                // currentTimeDuration covers that attempt alone.
                getGaidTimes = i;
                getGaidCurrentTimeDuration = getGaidTimeDuration;
                SolarEngineLogger.debug(TAG, "getGaidByAdvert 第" + i + "次获取 获取完成 获取时间:" + getGaidTimeDuration + " gaid:" + gaid);
                break;
            }
        }
        if (Objects.isNotEmpty(gaid)) {
            GaidInfo gaidInfo = new GaidInfo();
            gaidInfo.gaid = gaid;
            // The description follows the limit flag: limited tracking is "open", allowed tracking
            // is "close".
            gaidInfo.isGaidLimitDesc = isGaidLimit ? "open" : "close";
            gaidInfo.isGaidLimit = isGaidLimit;
            gaidInfo.allDuration = SystemClock.elapsedRealtime() - getGaidAllDuration;
            gaidInfo.currentTimeDuration = getGaidCurrentTimeDuration;
            gaidInfo.getTimes = getGaidTimes;
            // Source marker "2" tells this path apart from GaidGmsUtil, which sets "1".
            gaidInfo.getType = "2";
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
     * 获取GaidInfo
     */
    private GaidInfo queryGaidInfo(Context context) {
        // A GaidInfo is built only when the reflected object exists and yields a non-empty ID;
        // every other case, exceptions included, returns null.
        try {
            Object advertisingInfoObject = ReflectionUtil.getAdvertisingInfoObject(context);
            if (advertisingInfoObject != null) {
                String advertId = getPlayAdId(advertisingInfoObject);
                Boolean isTrackingEnabled = isPlayTrackingEnabled(advertisingInfoObject);

                if (Objects.isNotEmpty(advertId)) {
                    GaidInfo gaidInfo = new GaidInfo();
                    gaidInfo.gaid = advertId;
                    // With an unknown flag, isGaidLimit keeps the value a new GaidInfo starts
                    // with. Example: isLimitAdTrackingEnabled true gives isTrackingEnabled false,
                    // which gives isGaidLimit true and "open".
                    if (isTrackingEnabled != null) {
                        gaidInfo.isGaidLimit = !isTrackingEnabled;
                    }
                    gaidInfo.isGaidLimitDesc = gaidInfo.isGaidLimit ? "open" : "close";
                    return gaidInfo;
                }
            }
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "getGaidInfoWithTimeout error", e);
        }
        return null;
    }

    /**
     * 在线程中执行获取GaidInfo
     */
    private GaidInfo getGaidInfoWithTimeout(Context context, long timeout) {
        // The Callable captures the context parameter, so queryGaidInfo runs on the scheduler
        // while this thread blocks for at most timeout milliseconds.
        return runSyncInPlayAdIdSchedulerWithTimeout(context, new Callable<GaidInfo>() {
            @Override
            public GaidInfo call() throws Exception {
                return queryGaidInfo(context);
            }
        }, timeout);
    }

    /**
     * 在线程中同步获取gaid
     */
    private <R> R runSyncInPlayAdIdSchedulerWithTimeout(Context context, Callable<R> callable, long timeout) {
        // Double-checked creation: the unlocked check keeps the usual path lock-free, and the
        // check inside the lock stops two threads from both creating a scheduler. The lock is the
        // class object, so creation is serialised across all instances.
        if (playAdIdScheduler == null) {
            synchronized (GaidAdvertUtil.class) {
                if (playAdIdScheduler == null) {
                    playAdIdScheduler = new SingleThreadFutureScheduler("PlayAdIdLibrary", true);
                }
            }
        }
        Future<R> future = playAdIdScheduler.scheduleFutureWithReturn(callable, 0L);
        try {
            // A timeout, an interruption or an exception thrown by the callable all land in the
            // catch and become null, which fetchGaidByAdvert counts as a failed attempt.
            return future.get(timeout, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "runSyncInPlayAdIdSchedulerWithTimeout error", e);
            return null;
        }
    }

    /**
     * Returns at once; the fetch and the listener callback run on whatever thread
     * ExecutorManager.executorCommon uses.
     */
    public void getGaidByAdvert(OnGetGaidListener listener) {
        SolarEngineLogger.debug(TAG, "getGaidByAdvert start get GAID.");
        if (!hasAdvertClazz()) {
            if (listener != null) {
                listener.onGetFailed("no advertClazz");
            }
            return;
        }
        ExecutorManager.executorCommon(new Runnable() {
            @Override
            public void run() {
                fetchGaidByAdvert(listener);
            }
        });
    }
}
