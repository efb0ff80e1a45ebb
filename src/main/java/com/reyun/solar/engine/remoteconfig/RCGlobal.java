/*
 * Holds process-wide remote-config state as a singleton: app key, context, RemoteConfig, and the
 * custom-ID and tracked-event property objects. rcInitialize fills this state once, opens the
 * database through SeDbManager and queues a RemoteConfigInitTask on a private single-thread
 * executor. Until then every getter returns null. The static helpers create the named init thread
 * and start RemoteConfigMainFlow.
 */
package com.reyun.solar.engine.remoteconfig;

import android.annotation.SuppressLint;
import android.content.Context;

import com.reyun.solar.engine.config.RemoteConfig;
import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.remoteconfig.db.SeDbManager;
import com.reyun.solar.engine.utils.Objects;
import com.reyun.solar.engine.utils.SolarEngineLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import unnamed.InitThreadFactory;
import unnamed.RemoteConfigInitTask;

/**
 * 全局变量
 */
@SuppressWarnings("all")
public final class RCGlobal {
    public boolean isSupportRc = false;// SDK 支持远程配置功能
    /**
     * Set at the very start of rcInitialize, before any setup step runs, so a later call is
     * refused even if the first one stopped midway.
     */
    public boolean isInitSuccess = false;// 已开始远程配置初始化，防止重复初始化

    /**
     * A single-thread executor runs queued init tasks one at a time in submission order.
     */
    private final ExecutorService executorService;// 使用线程池来完成初始化操作

    private RemoteConfig remoteConfig;
    private String appKey;// App appKey
    private Context context;// Context
    private JSONObject customIDProperties;// 设置公共属性（通过customID）
    private JSONObject customIDEventProperties;// 设置公共属性（通过customID的事件属性）
    private JSONObject customIDUserProperties;// 设置公共属性（通过customID）的用户属性
    private JSONObject eventProperties;// 设置公共属性（通过追踪事件）
    private JSONObject userProperties;// 设置公共属性（通过追踪事件）的用户属性

    public String getAppKey() {
        return appKey;
    }

    public Context getContext() {
        return context;
    }

    public JSONObject getCustomIDEventProperties() {
        return customIDEventProperties;
    }

    public JSONObject getCustomIDProperties() {
        return customIDProperties;
    }

    public JSONObject getCustomIDUserProperties() {
        return customIDUserProperties;
    }

    public JSONObject getEventProperties() {
        return eventProperties;
    }

    public RemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    public JSONObject getUserProperties() {
        return userProperties;
    }

    private RCGlobal() {
        executorService = Executors.newSingleThreadExecutor(new InitThreadFactory(5));
    }

    public static RCGlobal getInstance() {
        return ClassHolder.INSTANCE;
    }

    public static final class ClassHolder {
        @SuppressLint("StaticFieldLeak")
        private static final RCGlobal INSTANCE = new RCGlobal();

        private ClassHolder() {
        }
    }

    /**
     * 创建线程
     *
     * @param target 任务
     * @return Thread
     */
    public static Thread newInitThread(Runnable target) {
        // Returns an unstarted thread named "SE_RC_INITIALIZE"; the caller has to start it.
        return createInitThread(target);
    }

    public static void initRemoteConfig() {
        runRemoteConfigMainFlow();
    }

    private static Thread createInitThread(Runnable target) {
        return new Thread(target, "SE_RC_INITIALIZE");
    }

    private static void runRemoteConfigMainFlow() {
        RemoteConfigMainFlow.getInstance().init();
    }

    public synchronized void rcInitialize() {
        // The synchronized modifier together with this flag makes concurrent or repeated calls log
        // and return instead of initializing twice.
        if (isInitSuccess) {
            SolarEngineLogger.error("SolarEngineTimer", "repeat call init");
            return;
        }
        isInitSuccess = true;
        isSupportRc = true;

        // The context is stored first because the database is opened with it before being queried.
        context = SolarEngine.getInstance().getContext();

        // 初始化数据库
        SeDbManager.getInstance().initDatabase(context);

        // 查询数据库缓存
        SeDbManager.getInstance().findRemoteConfigInfos();

        // appKey is set before the init task is queued, so code in that task can read it through
        // getAppKey.
        appKey = SolarEngine.getInstance().getAppKey();

        remoteConfig = SolarEngine.getInstance().getRemoteConfigWithInit();
        // Custom-ID properties are copied only when a RemoteConfig is present; otherwise they keep
        // their previous values, which are null on the first call.
        if (Objects.isNotNull(remoteConfig)) {
            customIDProperties = this.remoteConfig.getCustomIDProperties();
            customIDEventProperties = this.remoteConfig.getCustomIDEventProperties();
            customIDUserProperties = this.remoteConfig.getCustomIDUserProperties();
        }
        // Queued last, after every field above has been assigned.
        executorService.execute(new RemoteConfigInitTask(5));
    }

    public void setRemoteConfigEventProperties(JSONObject eventProperties) {
        // Stores the reference as given, so later changes the caller makes to the same JSONObject
        // are seen through getEventProperties.
        this.eventProperties = eventProperties;
    }

    public void setRemoteConfigUserProperties(JSONObject userProperties) {
        this.userProperties = userProperties;
    }
}
