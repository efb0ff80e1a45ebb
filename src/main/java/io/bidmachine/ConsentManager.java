/*
 * Serves one of several roles chosen by kind, using two untyped slots, first and second, whose
 * contents depend on the role. The roles are a shared module map with its lock, a consent listener
 * holder, a URL tracking callback, an init request callback, or a source of targeting info and
 * restrictions. The singleton is a kind 0 instance. The callbacks treat kind 2 as URL tracking and
 * every other kind as an init request.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import io.bidmachine.core.CoreDispatcher;
import io.bidmachine.core.CoreModule;
import io.bidmachine.core.ErrorLogger;
import io.bidmachine.core.ResultCallback;
import io.bidmachine.media3.common.audio.d;
import io.bidmachine.models.DataRestrictions;
import io.bidmachine.models.TargetingInfo;
import io.bidmachine.protobuf.AdNetwork;
import io.bidmachine.protobuf.InitResponse;
import io.bidmachine.tracking.TrackEventInfo;
import io.bidmachine.util.PrefsHelper;
import io.bidmachine.utils.AdErrorInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class ConsentManager implements ResultCallback, InitializationParams {

    public static volatile ConsentManager instance;

    /**
     * Double-checked locking on the volatile field creates the kind 0 instance at most once across
     * threads.
     */
    public static ConsentManager getInstance() {
        if (instance == null) {
            synchronized (ConsentManager.class) {
                if (instance == null) {
                    instance = new ConsentManager(0);
                }
            }
        }
        return instance;
    }

    public static final String[] iabStringKeys = {
            "IABConsent_SubjectToGDPR",
            "IABTCF_gdprApplies",
            "IABConsent_ConsentString",
            "IABTCF_TCString",
            "IABUSPrivacy_String",
            "IABGPP_HDR_GppString",
            "IABGPP_GppSID",
    };

    // Role of this instance: 0 shared modules holder, 1 consent listener owner, 2 URL tracking callback,
    // 3 init request callback, 4 initialization params
    public final int kind;
    /**
     * Holds the lock object for int-built instances other than kind 1, the listener for kind 1,
     * the URL list for kind 2, the session id for kind 3 and the targeting info for kind 4.
     */
    public final Object first;
    /**
     * Holds the module map for int-built instances other than kind 1, event info for kind 2, the
     * init request for kind 3 and restrictions for kind 4. It is not final because the GPP branch
     * of loadIABConsent replaces it.
     */
    public Object second;

    /**
     * Kind 1 gets a listener built on this instance and leaves second null; any other kind gets a
     * new lock and the empty map that removeState uses.
     */
    public ConsentManager(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                first = new ConsentChangeListener(this);
                return;
            default:
                first = new Object();
                second = new HashMap<>();
                return;
        }
    }

    /**
     * Kind 4 wraps the targeting params in a new TargetingInfoImpl and keeps the restrictions as
     * given.
     */
    public ConsentManager(TargetingParams targetingParams, DataRestrictionsImpl dataRestrictions) {
        kind = 4;
        first = new TargetingInfoImpl(targetingParams);
        second = dataRestrictions;
    }

    public ConsentManager(InitRequest initRequest, String sessionId) {
        kind = 3;
        second = initRequest;
        first = sessionId;
    }

    public ConsentManager(ArrayList urls, TrackEventInfo trackEventInfo) {
        kind = 2;
        first = urls;
        second = trackEventInfo;
    }

    /**
     * Looks up the preference named by key. The GPP section id branch parses its value into
     * second, and a null, empty or unrecognised key does nothing.
     */
    public void loadIABConsent(SharedPreferences defaultSharedPreferences, String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        switch (key) {
            case "IABTCF_TCString":
                PrefsHelper.getString(defaultSharedPreferences, "IABTCF_TCString");
                return;
            case "IABTCF_gdprApplies":
                PrefsHelper.getInt(defaultSharedPreferences, "IABTCF_gdprApplies", -1);
                return;
            case "IABUSPrivacy_String":
                PrefsHelper.getString(defaultSharedPreferences, "IABUSPrivacy_String");
                return;
            case "IABGPP_HDR_GppString":
                PrefsHelper.getString(defaultSharedPreferences, "IABGPP_HDR_GppString");
                return;
            case "IABGPP_GppSID":
                String gppSIDString = PrefsHelper.getString(defaultSharedPreferences, "IABGPP_GppSID");
                if (TextUtils.isEmpty(gppSIDString)) {
                    second = null;
                } else {
                    try {
                        // Example: "2_7" gives [2, 7], while in "2__x" the empty and non-numeric
                        // parts are dropped, giving [2]. Split removes trailing empty strings, so
                        // "__" yields no parts and second becomes null.
                        String[] gppSIDParts = gppSIDString.split("_");
                        if (gppSIDParts.length == 0) {
                            second = null;
                            return;
                        }
                        second = new ArrayList<>();
                        for (String gppSIDPart : gppSIDParts) {
                            Handler handler = CoreDispatcher.handler;
                            Integer gppSIDPartInt;
                            if (!TextUtils.isEmpty(gppSIDPart)) {
                                try {
                                    gppSIDPartInt = Integer.parseInt(gppSIDPart);
                                } catch (Throwable ignored) {
                                    gppSIDPartInt = null;
                                }
                            } else {
                                gppSIDPartInt = null;
                            }
                            if (gppSIDPartInt != null) {
                                ((ArrayList) second).add(gppSIDPartInt);
                            }
                        }
                    } catch (Throwable throwable) {
                        // Any other failure is logged and second is reset to null, so a half-built
                        // list is not kept.
                        ErrorLogger.log(throwable);
                        second = null;
                    }
                }
                break;
            case "IABConsent_SubjectToGDPR":
                String subjectToGDPR = PrefsHelper.getString(defaultSharedPreferences, "IABConsent_SubjectToGDPR");
                if (subjectToGDPR != null) {
                    boolean gdprApplies = subjectToGDPR.equals("1");
                }
                break;
            case "IABConsent_ConsentString":
                PrefsHelper.getString(defaultSharedPreferences, "IABConsent_ConsentString");
                break;
        }
    }

    // ===== External

    @Override
    public TargetingInfo getTargetingInfo() {
        // Meaningful only for the kind 4 instance; for kind 0, first is a plain Object and the
        // cast throws ClassCastException.
        return (TargetingInfoImpl) first;
    }

    @Override
    public DataRestrictions getDataRestrictions() {
        return (DataRestrictionsImpl) second;
    }

    @Override
    public boolean isTestMode() {
        return BidMachineCore.getInstance().testMode;
    }

    // ===== CoreResultCallback

    @Override
    public void onSuccess(Object data) {
        // Kind 2 does nothing on success. Every other kind is handled as an init request, so
        // second must be an InitRequest and first its session id.
        switch (kind) {
            case 2: {
                String result = (String) data;
                return;
            }
            default: {
                final InitResponse initResponse = (InitResponse) data;
                final String sessionId = (String) first;
                InitRequest initRequest = (InitRequest) second;
                // The request is finished before the response is checked, so a null response still
                // ends it but skips caching and applying.
                initRequest.finish();
                if (initResponse != null) {
                    Context context = initRequest.context;
                    // Caches the response as Base64 (flag 0 is Base64.DEFAULT) under initData,
                    // with its session id under init_data_session_id. Storage errors are swallowed
                    // so they cannot stop the response from being applied.
                    try {
                        String encodedResponse = Base64.encodeToString(initResponse.toByteArray(), 0);
                        PrefsHelper.putString(d.a(context), "initData", encodedResponse);
                        PrefsHelper.putString(d.a(context), "init_data_session_id", sessionId);
                    } catch (Exception ignored) {
                    }
                    com.facebook.ads.a callback = initRequest.callback;
                    // The callback's field is cast to the core, which applies the response with
                    // both the current session id and the id captured when the request was made.
                    BidMachineCore core = (BidMachineCore) callback.d_3;
                    core.applyInitResponse(SessionManager.get().getSessionId(), initResponse, sessionId);
                    // Extras and network registration need the core's app context and are skipped
                    // when it is null; a null network list is also tolerated.
                    if (core.appContext != null) {
                        ExtraParamsManager.get().setExtras(core.appContext, initResponse.getExtras());
                        Context appContext = core.appContext;
                        List<AdNetwork> adNetworks = initResponse.getAdNetworksList();
                        if (adNetworks != null) {
                            for (AdNetwork network : adNetworks) {
                                NetworkRegistry.registerInitNetwork(appContext, network);
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onFailure(Object data) {
        switch (kind) {
            case 2: {
                final AdErrorInfo errorInfo = (AdErrorInfo) data;
                // A null error becomes a generic "Failed to track URL" error, so the Error event
                // always carries one.
                AdErrorInfo trackedError = errorInfo == null
                        ? AdErrorInfo.withMessage("Failed to track URL")
                        : errorInfo;
                TrackingHelper.trackEvent((List) first,
                                          (TrackEventInfo) second,
                                          TrackEventType.Error.getActionValue(),
                                          trackedError);
                return;
            }
            default: {
                final AdErrorInfo errorInfo = (AdErrorInfo) data;
                InitRequest initRequest = (InitRequest) second;
                com.facebook.ads.a callback = initRequest.callback;
                // requireNonNull makes a missing callback fail here with NullPointerException;
                // otherwise the callback is notified through an InitCallbackTask built with 1.
                Objects.requireNonNull(callback);
                initRequest.notifyCallback(new InitCallbackTask(callback, 1));
                return;
            }
        }
    }

    public void removeState(String id) {
        // Removes the entry for id under the lock in first. This requires second to be the map,
        // but kind 1 leaves second null, so the remove call would throw NullPointerException.
        synchronized (first) {
            CoreModule module = (CoreModule) ((HashMap) second).remove(id);
        }
    }

}
