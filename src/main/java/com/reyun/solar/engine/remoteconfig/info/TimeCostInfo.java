/*
 * Filled in for each answer and read by RCUtil.sendRequestCostCustomEvent, which logs the key, the
 * result, the retry count and the four durations.
 */
package com.reyun.solar.engine.remoteconfig.info;

/**
 * Timing of one remote config answer, in milliseconds.
 */
public class TimeCostInfo {
    public int code;
    public String errorMessage;
    public String userAppkey;
    public String userDomain;
    public String requestType;
    public int retryCount;
    public long builldRequestBodyDuration;
    public long apiRequestDuration;
    public long dataProcessDuration;
    public long apiTotalDuration;
    public String paramKey;
    public Object result;
}
