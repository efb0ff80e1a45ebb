/*
 * Fetches install-referrer data from two sources and passes the outcome to caller-supplied
 * listeners. For the Google Play source, connectGoogleInstallReferrerClient builds an
 * InstallReferrerClient and starts its connection. In the setup callback it reads ReferrerDetails
 * into a GoogleReferrerInfo and closes the client through closeReferrerClient. It then calls
 * onGetSuccess or onGetFailed and records a LogReporter event with the elapsed time.
 * connectMetaInstallReferrer forwards the request to MetaInstallReferrer and maps its two
 * callbacks onto OnGetMetaReferrerListener. Both methods accept a null listener, in which case
 * only logging and reporting happen.
 */
package com.reyun.solar.engine.referrer;

import android.content.Context;
import android.os.RemoteException;
import android.os.SystemClock;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.reyun.solar.engine.core.LogReporter;
import com.reyun.solar.engine.utils.ExecutorManager;
import com.reyun.solar.engine.utils.Objects;
import com.reyun.solar.engine.utils.SolarEngineLogger;

import org.json.JSONObject;

import unnamed.MetaInstallReferrer;
import unnamed.MetaInstallReferrerCallback;

public class GetInstallReferrerClient {

    public static final String TAG = "InstallReferrer";

    public static void connectGoogleInstallReferrerClient(Context context, final OnGetGoogleReferrerListener listener) {
        try {
            // elapsedRealtime is monotonic, so the reported duration is not skewed by wall-clock
            // changes. It is taken before the client is built, so it covers construction,
            // connection and reading. Example: a start at 1000 ms and a setup callback at 1350 ms
            // give "duration:350".
            final long startTime = SystemClock.elapsedRealtime();
            SolarEngineLogger.debug(TAG, "connectGoogleInstallReferrerClient start get InstallReferrerClient!");
            final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();
            SolarEngineLogger.debug(TAG, "connectGoogleInstallReferrerClient get InstallReferrerClient end!");
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    // All response handling runs inside the runnable passed to
                    // ExecutorManager.executorCommon rather than directly in the setup callback.
                    // That includes the getInstallReferrer call and the listener callbacks.
                    ExecutorManager.executorCommon(() -> {
                        long duration = SystemClock.elapsedRealtime() - startTime;
                        String errorMsg = "";
                        GoogleReferrerInfo referrerInfo = null;
                        // A response code other than the three handled cases skips the switch with
                        // referrerInfo null and errorMsg empty, so the listener receives
                        // onGetFailed with an empty string.
                        switch (responseCode) {
                            case InstallReferrerClient.InstallReferrerResponse.OK:
                                try {
                                    SolarEngineLogger.debug(TAG, "onInstallReferrerSetupFinished InstallReferrerResponse.OK!");
                                    ReferrerDetails referrerDetails = referrerClient.getInstallReferrer();
                                    if (Objects.isNull(referrerDetails)) {
                                        errorMsg = "referrerDetails is empty！";
                                        SolarEngineLogger.debug(TAG, "onInstallReferrerSetupFinished get referrerDetails failed，referrerDetails is empty！");
                                        // This break leaves the switch from inside the try, so the
                                        // finally block still closes the client before the failure
                                        // path below runs.
                                        break;
                                    } else {
                                        SolarEngineLogger.debug(TAG, "onInstallReferrerSetupFinished get referrerDetails success！");
                                        // referrerInfo becomes non-null only here, and that is the
                                        // only signal used below to choose the success path.
                                        referrerInfo = new GoogleReferrerInfo();
                                        referrerInfo.installReferrer = referrerDetails.getInstallReferrer();
                                        referrerInfo.referrerClickTimestampSeconds = referrerDetails.getReferrerClickTimestampSeconds();
                                        referrerInfo.installBeginTimestampSeconds = referrerDetails.getInstallBeginTimestampSeconds();
                                        referrerInfo.referrerClickTimestampServerSeconds = referrerDetails.getReferrerClickTimestampServerSeconds();
                                        referrerInfo.installBeginTimestampServerSeconds = referrerDetails.getInstallBeginTimestampServerSeconds();
                                        referrerInfo.installVersion = referrerDetails.getInstallVersion();
                                        referrerInfo.googlePlayInstantParam = referrerDetails.getGooglePlayInstantParam();
                                    }
                                } catch (RemoteException e) {
                                    // On RemoteException referrerInfo stays null, so the listener
                                    // gets the exception message as the failure reason.
                                    errorMsg = e.getMessage();
                                    SolarEngineLogger.debug(TAG, "onInstallReferrerSetupFinished get referrerDetails failed，err:" + e.getMessage());
                                } finally {
                                    // Closing in finally ends the connection whether the details
                                    // were read, were empty or the read threw.
                                    closeReferrerClient(referrerClient);
                                }
                                break;
                            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                                SolarEngineLogger.debug(TAG, "InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED!");
                                errorMsg = "FEATURE_NOT_SUPPORTED!";
                                break;
                            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                                SolarEngineLogger.debug(TAG, "InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE!");
                                closeReferrerClient(referrerClient);
                                errorMsg = "SERVICE_UNAVAILABLE";
                                break;
                        }
                        // Success and failure are reported under different LogReporter codes,
                        // 20015 and 20016. Each carries the measured duration and retry 0, and the
                        // listener is notified before the event is tracked.
                        if (referrerInfo != null) {
                            if (listener != null) {
                                listener.onGetSuccess(referrerInfo);
                            }
                            LogReporter.createLogReporter(20015).with("class_name", "GetInstallReferrerClient")
                                    .with("function_name", "connectGoogleInstallReferrerClient.onInstallReferrerSetupFinished()")
                                    .with("record_msg", "duration:" + duration)
                                    .with("retry", 0).track();
                        } else {
                            if (listener != null) {
                                listener.onGetFailed(errorMsg);
                            }
                            LogReporter.createLogReporter(20016).with("class_name", "GetInstallReferrerClient")
                                    .with("function_name", "connectGoogleInstallReferrerClient.onInstallReferrerSetupFinished()")
                                    .with("record_msg", "duration:" + duration)
                                    .with("retry", 0).track();
                        }
                    });
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                    // A lost service connection notifies the listener but sends no LogReporter
                    // event and does not close the client.
                    if (listener != null) {
                        listener.onGetFailed("installReferrerServiceDisconnected");
                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building the client or starting the connection reach
            // this catch. Anything raised later inside the callbacks is outside this try.
            if (listener != null) {
                listener.onGetFailed("connectGoogleInstallReferrerClient unknow err:" + e.getMessage());
            }
            LogReporter.createLogReporter(20017)
                    .with("class_name", "GetInstallReferrerClient")
                    .with("function_name", "connectInstallReferrerClient()")
                    .with("record_msg", "catch exception errMsg:" + e)
                    .with("retry", 0).track();
        }
    }

    /**
     * Null-guarded wrapper around endConnection with debug logging around it. It is called on the
     * OK path and on SERVICE_UNAVAILABLE.
     */
    private static void closeReferrerClient(InstallReferrerClient referrerClient) {
        SolarEngineLogger.debug(TAG, "start close referrer client!");
        if (Objects.isNotNull(referrerClient)) {
            referrerClient.endConnection();
            SolarEngineLogger.debug(TAG, "close referrer client end!");
        }
    }

    public static void connectMetaInstallReferrer(Context context, String metaAppId, OnGetMetaReferrerListener listener) {
        try {
            // The SDK's debug flag is passed along so the Meta request follows the same verbosity
            // as SolarEngineLogger.
            MetaInstallReferrer.requestMetaInstallReferrer(context, metaAppId, SolarEngineLogger.isDebug(), new MetaInstallReferrerCallback() {
                @Override
                public void onGetMetaInstallReferrerFailed(String err) {
                    SolarEngineLogger.debug(TAG, "onGetMetaInstallReferrerFailed err:" + err);
                    if (listener != null) {
                        listener.onGetFailed(err);
                    }
                    LogReporter.createLogReporter(20026)
                            .with("class_name", "GetInstallReferrerClient")
                            .with("function_name", "connectMetaInstallReferrer.onGetMetaInstallReferrerFailed()")
                            .with("record_msg", err)
                            .with("retry", 0).track();
                }

                @Override
                public void onGetMetaInstallReferrerSuccesses(JSONObject metaResponse) {
                    SolarEngineLogger.debug(TAG, "onGetMetaInstallReferrerSuccesses response.ok");
                    // A success callback with a null response is treated as a failure. The
                    // listener gets "meta_installReferrer is empty", and the same 20026 code used
                    // by onGetMetaInstallReferrerFailed is reported.
                    if (Objects.isNotNull(metaResponse)) {
                        SolarEngineLogger.debug(TAG, "onGetMetaInstallReferrerSuccesses success");
                        if (listener != null) {
                            listener.onGetSuccess(metaResponse);
                        }
                    } else {
                        SolarEngineLogger.debug(TAG, "onGetMetaInstallReferrerSuccesses getMetaInstallReferrer failed,response is empty");
                        if (listener != null) {
                            listener.onGetFailed("meta_installReferrer is empty");
                        }
                        LogReporter.createLogReporter(20026)
                                .with("class_name", "GetInstallReferrerClient")
                                .with("function_name", "connectMetaInstallReferrer.onGetMetaInstallReferrerSuccesses()")
                                .with("record_msg", "meta install referrer is empty!")
                                .with("retry", 0).track();
                    }
                }
            });
        } catch (Exception e) {
            // A synchronous exception from requestMetaInstallReferrer is logged and passed to the
            // listener. Unlike the Google path, it sends no LogReporter event.
            SolarEngineLogger.debug(TAG, "onGetMetaInstallReferrerFailed unknow err:" + e.getMessage());
            if (listener != null) {
                listener.onGetFailed("getMetaInstallReferrer unknown err:" + e.getMessage());
            }
        }
    }
}
