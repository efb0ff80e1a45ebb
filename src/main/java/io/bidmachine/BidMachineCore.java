/*
 * Holds shared ad runtime state in a lazily created singleton and turns the server's init response
 * into runtime settings. `initialize` registers activity lifecycle callbacks and starts analytics
 * at most once per process. `applyInitResponse` copies the endpoint, events, timeouts, token and
 * cache settings into shared static holders, maps the response's restriction mode to an int and
 * hands the rest to an `InitResponseTask`; `notifyInitFinished` then flips the init flags and
 * releases the waiting callbacks. Privacy restrictions come from local consent plus IAB values
 * read from SharedPreferences: each consent policy is classified into a `RestrictionType`, and the
 * per-type rules are merged field by field. Boot time and a capped boot history are kept in
 * SharedPreferences and cached in fields after the first read.
 */
package io.bidmachine;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ralrero.protobuf.Struct;
import com.ralrero.protobuf.Value;

import io.bidmachine.analytics.BidMachineAnalytics;
import io.bidmachine.core.CoreDispatcher;
import io.bidmachine.core.Logger;
import io.bidmachine.displays.mapper.DisplayMapper;
import io.bidmachine.iab.mraid.MraidConfig;
import io.bidmachine.iab.vast.VastConfig;
import io.bidmachine.internal.BmifvState;
import io.bidmachine.internal.ConsentData;
import io.bidmachine.internal.ConsentPolicy;
import io.bidmachine.internal.PrivacyConsent;
import io.bidmachine.internal.PrivacyManager;
import io.bidmachine.internal.RestrictionContext;
import io.bidmachine.internal.RestrictionModeSwitchMaps;
import io.bidmachine.internal.RestrictionRules;
import io.bidmachine.internal.RestrictionSwitchMaps;
import io.bidmachine.internal.RestrictionType;
import io.bidmachine.internal.SessionTracker;
import io.bidmachine.internal.TcfConsentInfo;
import io.bidmachine.protobuf.AdCachePlacementControl;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.protobuf.InitResponse;
import io.bidmachine.protobuf.TokenConfiguration;
import io.bidmachine.protobuf.sdk.RestrictionMode;
import io.bidmachine.util.CoreUtils;
import io.bidmachine.util.JsonSupport;
import io.bidmachine.utils.EventUtils;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

import unnamed.Branches;
import unnamed.CharUtils;
import unnamed.CollectionUtils;
import unnamed.Comparisons;
import unnamed.EnumOrdinals;
import unnamed.EqualityUtils;
import unnamed.ListUtils;
import unnamed.StringParsing;
import unnamed.StringUtils;

import static io.bidmachine.internal.RestrictionAction.MASK;
import static io.bidmachine.internal.RestrictionAction.PASS;

public final class BidMachineCore {

    /**
     * Static, so it guards `initialize` for the whole process rather than per instance; once set
     * it is never reset here.
     */
    public static final AtomicBoolean started = new AtomicBoolean(false);

    static {
        // Runs once when the class loads, so the logger is configured before any other static or
        // instance code here can log.
        Logger.listener = new LogListener(14);
        Logger.applySettings(Logger.settings);
    }

    public static void initialize(Context context) {
        // compareAndSet lets only the first caller through; later or concurrent calls return
        // without doing anything, even if that first attempt failed inside.
        if (started.compareAndSet(false, true)) {
            Handler mainHandler = CoreDispatcher.mainHandler;
            try {
                // A second, separate flag keeps the lifecycle listener from being registered twice
                // even if another path also registers it.
                if (ActivityLifecycleRegistry.registered.compareAndSet(false, true)) {
                    try {
                        Context applicationContext = context.getApplicationContext();
                        // Only an Application can take lifecycle callbacks; any other context type
                        // silently skips registration.
                        if (applicationContext instanceof Application) {
                            ((Application) applicationContext).registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
                        }
                    } catch (Throwable throwable) {
                        Logger.logError(throwable);
                    }
                }
            } catch (Throwable ignored) {
            }
            // Analytics start is isolated in its own try, so a failure there never undoes the
            // lifecycle registration and never reaches the caller.
            try {
                BidMachineAnalytics.initialize(context);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Volatile, so the double-checked locking in `getInstance` publishes a fully constructed
     * object to other threads.
     */
    public static volatile BidMachineCore instance;

    public static BidMachineCore getInstance() {
        // The field is read once into a local so the common, already-created path costs a single
        // volatile read.
        BidMachineCore localInstance = instance;
        if (localInstance == null) {
            synchronized (BidMachineCore.class) {
                // Re-read under the lock because another thread may have created the instance
                // between the first check and acquiring the monitor.
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new BidMachineCore();
                }
            }
        }
        return localInstance;
    }

    public final CacheStore cacheStore;
    public final PrivacyManager privacyManager;
    public final PriceFloorParams priceFloorParams;

    public final AppParams appParams;
    public final DeviceParams deviceParams;
    public final SessionParams sessionParams;

    public final ConsentManager requestTracker;

    /**
     * Keyed by TrackEventType; cleared and refilled from each init response in
     * `applyInitResponse`.
     */
    public final EnumMap eventsByType = new EnumMap<>(TrackEventType.class);
    /**
     * Callbacks wait here until `notifyInitFinished` posts them and empties the set.
     */
    public final CopyOnWriteArraySet<InitializationCallback> initCallbacks = new CopyOnWriteArraySet<>();

    /**
     * `initializing` and `initFinished` are set together in `notifyInitFinished`, which ends the
     * in-progress state and marks completion in one step.
     */
    public final AtomicBoolean initializing = new AtomicBoolean(false);
    public final AtomicBoolean initFinished = new AtomicBoolean(false);

    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();

    public final AppSetIdHolder lifecycleState;

    public final BmifvState bmifvStore;

    public CoreTask currentTask;

    public Context appContext;
    public String sdkKey;

    public final DisplayMapper displayMapper;
    public boolean debugEnabled;
    public Publisher publisher;

    public TargetingParams targetingParams;
    public final io.bidmachine.media3.exoplayer.hls.c eventConfigHolder;

    public final BidMachineAssetCacheInitializer assetCacheInitializer;

    /**
     * Zero until an init response supplies a value.
     */
    public int adRequestTmax = 0;
    public final InstallInfoProvider installInfoProvider;

    /**
     * Zero until an init response supplies a value.
     */
    public int adNetworksLoadingTimeout = 0;

    public long sessionTimestamp = 0L;

    public final com.facebook.ads.a callbackAdapter;

    public BidMachineCore() {
        // Starts with no event configuration; `applyInitResponse` later fills its `d` field, and
        // the cache store sees that change because it holds this same object.
        this.eventConfigHolder = new io.bidmachine.media3.exoplayer.hls.c((AdExtension.EventConfiguration) null);

        CacheStore cacheStore = new CacheStore();
        cacheStore.eventConfigHolder = eventConfigHolder;
        // A concurrent map because stores may be read and created from several threads.
        cacheStore.stores = new ConcurrentHashMap<>();
        cacheStore.storeFactory = new StoreFactory();
        this.cacheStore = cacheStore;

        PrivacyManager privacyManager = new PrivacyManager();
        // All consent fields start unknown (null), which `buildRestrictionTypes` treats as "not
        // set locally" and falls back to IAB values.
        privacyManager.localConsent = new PrivacyConsent(null, null, null, null, null, null, null, null);
        this.privacyManager = privacyManager;

        // Seeds the floor list with one entry under a random UUID id and a price of 0.01.
        this.priceFloorParams = new PriceFloorParams().addPriceFloor(UUID.randomUUID().toString(), 0.01);
        this.appParams = new AppParams(new ActivityLifecycleTracker());
        this.deviceParams = new DeviceParams(new DeviceConnectionParams());
        this.sessionParams = new SessionParams();
        this.requestTracker = new ConsentManager(1);
        AppSetIdHolder lifecycleState = new AppSetIdHolder();
        // Starts false so the first request of the id can be detected.
        lifecycleState.requested = new AtomicBoolean(false);
        this.lifecycleState = lifecycleState;
        this.bmifvStore = new BmifvState();
        this.displayMapper = new DisplayMapper(2);
        this.assetCacheInitializer = new BidMachineAssetCacheInitializer();
        this.installInfoProvider = new InstallInfoProvider();
        this.targetingParams = new TargetingParams();
        new CustomParams();
        this.callbackAdapter = new com.facebook.ads.a(this, 19);
    }


    /**
     * Flags are set before callbacks are posted, so a callback that checks `initFinished` sees
     * true.
     */
    public final void notifyInitFinished() {
        Logger.log("Notify initialization finished");
        initFinished.set(true);
        initializing.set(false);

        for (InitializationCallback initCallback : initCallbacks) {
            if (initCallback != null) {
                // Each `onFinish` is posted through the dispatcher rather than called inline, so
                // callbacks do not run inside this loop; null entries are skipped.
                CoreDispatcher.postToHandler(initCallback::onFinish);
            }
        }
        // Clearing makes each registered callback fire only once per finish.
        initCallbacks.clear();
    }

    /**
     * Order matters: all shared settings are applied synchronously first, and only then is the
     * task executed, so code run by the task sees the new endpoint, events and limits.
     */
    public final void applyInitResponse(String sdkKey, InitResponse response, String appKey) {
        UrlProvider.setAuctionUrlFromInit(response.getEndpoint());
        // Clearing before refilling drops event types absent from the new response instead of
        // keeping stale ones.
        eventsByType.clear();
        EventUtils.putEvents(eventsByType, response.getEventList());
        AdExtension.EventConfiguration eventConfiguration = response.getEventConfiguration();
        // A protobuf default instance means the field was not sent; it is stored as null so
        // consumers can tell "absent" from an empty configuration.
        eventConfigHolder.d = eventConfiguration == AdExtension.EventConfiguration.getDefaultInstance() ? null : eventConfiguration;

        //SESSIONS
        SessionManager.get().setSessionResetAfter(response.getSessionResetAfter());
        adRequestTmax = response.getAdRequestTmax();
        adNetworksLoadingTimeout = response.getAdNetworksLoadingTimeout();

        AnalyticsConfigMapper.showWithoutInternet = response.getShowWithoutInternet();


        List<TokenConfiguration> tokenConfigurationsList = response.getTokenConfigurationsList();
        ConcurrentHashMap tokenConfigurations = BidTokenManager.tokenConfigurations;
        // Cleared even when the new list is null, so an old configuration never survives a new
        // response.
        tokenConfigurations.clear();
        if (tokenConfigurationsList != null) {
            for (TokenConfiguration configuration : tokenConfigurationsList) {
                AdFormat adFormat = AdFormat.byRemoteName(configuration.getType());
                // Formats whose remote name is not recognised are skipped rather than stored under
                // a null key.
                if (adFormat == null) {
                    continue;
                }
                tokenConfigurations.put(adFormat, configuration);
            }
        }

        Map<String, AdCachePlacementControl> cachePlacements = response.getAdCachePlacementControlMap();
        if (cachePlacements != null) {
            ConcurrentHashMap placementControls = AdCacheManager.placementControls;
            // Replaced wholesale, so placements missing from the new response are removed.
            placementControls.clear();
            placementControls.putAll(cachePlacements);
            AdCachePlacementControl interstitialControl = cachePlacements.get(AdsType.Interstitial.getName());
            int interstitialCacheSize = interstitialControl != null ? interstitialControl.getMaxCacheSize() : 0;
            AdCachePlacementControl videoControl = cachePlacements.get(AdsType.Rewarded.getName());
            int videoCacheSize = videoControl != null ? videoControl.getMaxCacheSize() : 0;
            // The VAST HTML cache limit becomes the sum of the interstitial and rewarded maximums,
            // each 0 when missing.
            int totalVastRecommendedCacheSize = interstitialCacheSize + videoCacheSize;
            // Raised only when the sum exceeds 5: for example 4 + 3 = 7 sets the limit to 7, while
            // 2 + 3 = 5 leaves the current limit untouched.
            if (totalVastRecommendedCacheSize > 5 && totalVastRecommendedCacheSize > 0) {
                VastConfig.VAST_MAX_HTML_CACHE_SIZE = totalVastRecommendedCacheSize;
            }
        }

        Struct internalExtrasStruct = response.getExtras().getInternal();
        Value mraidJsValue = internalExtrasStruct.getFieldsMap().get("mraid_js");
        // Uses the internal extra only when it holds a string; a missing or non-string value sets
        // the script to null and replaces any earlier one.
        MraidConfig.mraidJs = mraidJsValue != null && mraidJsValue.hasStringValue() ? mraidJsValue.getStringValue() : null;

        RestrictionMode restrictionMode = response.getRestrictionMode();
        int mode;
        if (restrictionMode != null) {
            // Maps the protobuf enum through the switch table to 1, 2 or 3; any other or missing
            // value becomes 0, which `buildRestrictions` later treats as 1.
            switch (RestrictionModeSwitchMaps.$SwitchMap$io$bidmachine$protobuf$sdk$RestrictionMode[restrictionMode.ordinal()]) {
                case 1:
                    mode = 1;
                    break;
                case 2:
                    mode = 2;
                    break;
                case 3:
                    mode = 3;
                    break;
                default:
                    mode = 0;
                    break;
            }
        } else {
            mode = 0;
        }

        CoreDispatcher.execute(appContext, new InitResponseTask(this, sdkKey, response, appKey, mode));
    }

    /**
     * Snapshots consent for the current session: local consent, IAB values from preferences, the
     * resulting restriction types and their merged rules, all bundled into one RestrictionContext.
     */
    public final RestrictionContext buildRestrictions(int restrictionMode) {
        PrivacyManager privacyManager = this.privacyManager;
        String sessionId = SessionManager.get().getSessionId();
        PrivacyConsent localConsent = privacyManager.localConsent;
        com.facebook.ads.a iabPreferences = privacyManager.iabPreferences;
        ConsentData iabData;
        // With no preferences holder, every IAB value is null and only local consent can raise
        // restrictions.
        if (iabPreferences == null) {
            Logger.tagLogger.debug("PrivacyManager", new com.ralrero.protobuf.l(27));
            iabData = new ConsentData(null, null, null, null, null, null, null);
        } else {
            String consentString = CoreUtils.getString((SharedPreferences) iabPreferences.d_3, "IABConsent_ConsentString");
            String subjectToGdprValue = CoreUtils.getString((SharedPreferences) iabPreferences.d_3, "IABConsent_SubjectToGDPR");
            // Only the exact string "1" gives true; any other stored string gives false, and a
            // missing key gives null.
            Boolean subjectToGdpr = subjectToGdprValue != null ? Boolean.valueOf(subjectToGdprValue.equals("1")) : null;
            String tcString = CoreUtils.getString((SharedPreferences) iabPreferences.d_3, "IABTCF_TCString");
            SharedPreferences preferences = (SharedPreferences) iabPreferences.d_3;
            // The TCF flag may be stored as an int or a long
            Integer gdprAppliesValue;
            try {
                if (preferences.contains("IABTCF_gdprApplies")) {
                    // Reads through getAll so the stored type can be inspected without a
                    // ClassCastException from a typed getter.
                    Object storedValue = preferences.getAll().get("IABTCF_gdprApplies");
                    if (storedValue instanceof Integer) {
                        gdprAppliesValue = (Integer) storedValue;
                    } else if (storedValue instanceof Long) {
                        // A Long is narrowed to int; for stored 0 or 1 this keeps the value.
                        gdprAppliesValue = (int) ((Number) storedValue).longValue();
                    } else {
                        gdprAppliesValue = null;
                    }
                } else {
                    gdprAppliesValue = null;
                }
            } catch (Throwable e) {
                gdprAppliesValue = null;
            }
            Boolean gdprApplies = null;
            // Only 0 or 1 is accepted: 1 gives true, 0 gives false, and any other number such as 2
            // leaves it null.
            if (gdprAppliesValue != null && (gdprAppliesValue == 0 || gdprAppliesValue == 1)) {
                gdprApplies = gdprAppliesValue == 1;
            }
            String usPrivacyString = CoreUtils.getString((SharedPreferences) iabPreferences.d_3, "IABUSPrivacy_String");
            String gppString = CoreUtils.getString((SharedPreferences) iabPreferences.d_3, "IABGPP_HDR_GppString");
            String gppSid = CoreUtils.getString((SharedPreferences) iabPreferences.d_3, "IABGPP_GppSID");
            // The section id string is split on underscores, so "2_7" gives ["2", "7"].
            List gppSidParts = gppSid != null ? StringUtils.split(gppSid, new String[]{"_"}, 0, 6) : null;
            ArrayList<Integer> gppSectionIds;
            if (gppSidParts != null && !gppSidParts.isEmpty()) {
                gppSectionIds = new ArrayList<>();
                Iterator iterator = gppSidParts.iterator();
                while (iterator.hasNext()) {
                    // Non-numeric parts are dropped, so "2_x_7" yields [2, 7].
                    Integer sectionId = StringParsing.toIntOrNull((String) iterator.next());
                    if (sectionId != null) {
                        gppSectionIds.add(sectionId);
                    }
                }
            } else {
                gppSectionIds = null;
            }
            iabData = new ConsentData(consentString, subjectToGdpr, tcString, gdprApplies, usPrivacyString, gppString, gppSectionIds);
        }

        List<RestrictionType> types = buildRestrictionTypes(localConsent, iabData);

        // An unset mode (0) is treated as mode 1
        if (restrictionMode == 0) {
            restrictionMode = 1;
        }

        // Resolve most restrictive merge
        RestrictionRules merged = buildMergedRestrictionRules(restrictionMode, types);
        DataRestrictionsImpl restrictions = new DataRestrictionsImpl(merged, localConsent, iabData);
        SessionTracker sessionTracker = new SessionTracker(sessionId);

        return new RestrictionContext(sessionId, restrictionMode, localConsent, iabData, types, merged, restrictions, sessionTracker);
    }

    /**
     * Starts from all PASS and takes the field-wise maximum with each rule, so the result does not
     * depend on list order and no later rule can lower a field another rule raised.
     */
    private RestrictionRules buildMergedRestrictionRules(int mode, List<RestrictionType> types) {
        List<RestrictionRules> rules = getRestrictionRules(mode, types);
        RestrictionRules merged = new RestrictionRules(PASS, PASS, PASS, PASS, PASS);
        for (RestrictionRules rule : rules) {
            merged = new RestrictionRules(
                    Comparisons.maxOf(merged.tracking, rule.tracking),
                    Comparisons.maxOf(merged.initialization, rule.initialization),
                    Comparisons.maxOf(merged.network, rule.network),
                    Comparisons.maxOf(merged.storage, rule.storage),
                    Comparisons.maxOf(merged.advId, rule.advId)
            );
        }
        return merged;
    }

    private List<RestrictionRules> getRestrictionRules(int mode, List<RestrictionType> types) {
        List<RestrictionRules> rules = new ArrayList<>();
        // An empty type list still yields one rule, the one chosen for NONE, so the merge always
        // has an input.
        Iterable<RestrictionType> effectiveTypes = types.isEmpty() ? ListUtils.listOf(RestrictionType.NONE) : types;
        // The outer switch picks by the type's ordinal and the inner one by the mode's mapped
        // ordinal; each type contributes exactly one rule.
        for (RestrictionType type : effectiveTypes) {
            RestrictionRules rule;
            switch (type.ordinal()) {
                case 0: {
                    switch (RestrictionSwitchMaps.$SwitchMap$io$bidmachine$internal$b[EnumOrdinals.ordinal(mode)]) {
                        case 1:
                            rule = new RestrictionRules(31);
                            break;
                        case 2:
                            rule = new RestrictionRules(MASK, MASK, MASK, MASK, MASK);
                            break;
                        case 3:
                            rule = new RestrictionRules(PASS, PASS, PASS, PASS, PASS);
                            break;
                        default:
                            Branches.noWhenBranchMatched();
                            return null;
                    }
                    break;
                }
                case 1: {
                    switch (RestrictionSwitchMaps.$SwitchMap$io$bidmachine$internal$b[EnumOrdinals.ordinal(mode)]) {
                        case 1:
                            rule = new RestrictionRules(17);
                            break;
                        case 2:
                            rule = new RestrictionRules(MASK, PASS, PASS, PASS, MASK);
                            break;
                        case 3:
                            rule = new RestrictionRules(PASS, PASS, PASS, PASS, PASS);
                            break;
                        default:
                            Branches.noWhenBranchMatched();
                            return null;
                    }
                    break;
                }
                case 2: {
                    switch (RestrictionSwitchMaps.$SwitchMap$io$bidmachine$internal$b[EnumOrdinals.ordinal(mode)]) {
                        case 1:
                            rule = new RestrictionRules(17);
                            break;
                        case 2:
                            rule = new RestrictionRules(MASK, PASS, PASS, PASS, MASK);
                            break;
                        case 3:
                            rule = new RestrictionRules(PASS, PASS, PASS, PASS, PASS);
                            break;
                        default:
                            Branches.noWhenBranchMatched();
                            return null;
                    }
                    break;
                }
                // Types with ordinal 3 give all PASS in every mode, so they never tighten the
                // merged result.
                case 3: {
                    switch (RestrictionSwitchMaps.$SwitchMap$io$bidmachine$internal$b[EnumOrdinals.ordinal(mode)]) {
                        case 1:
                            rule = new RestrictionRules(PASS, PASS, PASS, PASS, PASS);
                            break;
                        case 2:
                            rule = new RestrictionRules(PASS, PASS, PASS, PASS, PASS);
                            break;
                        case 3:
                            rule = new RestrictionRules(PASS, PASS, PASS, PASS, PASS);
                            break;
                        default:
                            Branches.noWhenBranchMatched();
                            return null;
                    }
                    break;
                }
                // Ordinal 4 ignores the mode entirely and always gives all PASS.
                case 4: {
                    rule = new RestrictionRules(PASS, PASS, PASS, PASS, PASS);
                    break;
                }
                default:
                    Branches.noWhenBranchMatched();
                    return null;
            }
            rules.add(rule);
        }
        return rules;
    }

    /**
     * Produces one type per policy in `PrivacyManager.policies`, then removes duplicates and NONE;
     * local consent always takes precedence over the IAB value for the same setting.
     */
    private List<RestrictionType> buildRestrictionTypes(PrivacyConsent local, ConsentData iabData) {
        List<RestrictionType> types = new ArrayList<>();
        for (ConsentPolicy policy : PrivacyManager.policies) {
            RestrictionType type;
            switch (policy.type) {
                case 0: {
                    type = RestrictionType.NONE;
                    String value = local.ccpaString;
                    if (value == null) {
                        value = iabData.usPrivacyString;
                    }
                    // A CCPA opt-out needs a four-character string whose third character matches
                    // 'Y', so "1YYN" opts out while "1YNN" or a three-character value does not.
                    if (value != null && value.length() == 4 && CharUtils.charEquals(value.charAt(2), 'Y', true)) {
                        type = RestrictionType.CCPA_OPT_OUT;
                    }
                    break;
                }
                case 1: {
                    // Only an explicit TRUE marks COPPA; null or false gives NONE.
                    type = EqualityUtils.areEqual(local.ageRestrictedUser, Boolean.TRUE) ? RestrictionType.COPPA : RestrictionType.NONE;
                    break;
                }
                case 2: {
                    Boolean subjectToGdpr = local.subjectToGdpr;
                    if (subjectToGdpr == null) {
                        subjectToGdpr = iabData.gdprApplies;
                    }
                    boolean noConsent = false;
                    // Consent is checked only when GDPR is known to apply; a null or false flag
                    // leaves the type as NONE.
                    if (EqualityUtils.areEqual(subjectToGdpr, Boolean.TRUE)) {
                        Boolean hasConsent = local.hasConsent;
                        if (hasConsent != null) {
                            noConsent = !hasConsent;
                        } else {
                            TcfConsentInfo consentInfo = iabData.tcfConsent.getValue();
                            // With no local answer, missing TCF data counts as no consent, so an
                            // unparseable or absent string restricts instead of passing.
                            noConsent = consentInfo == null || !consentInfo.hasConsent;
                        }
                    }
                    type = noConsent ? RestrictionType.GDPR_NO_CONSENT : RestrictionType.NONE;
                    break;
                }
                default: {
                    // Any other policy type falls back to the do-not-track flag; only TRUE marks
                    // it non-personalised.
                    boolean doNotTrack = EqualityUtils.areEqual(local.doNotTrack, Boolean.TRUE);
                    type = doNotTrack ? RestrictionType.NON_PERSONALIZED : RestrictionType.NONE;
                    break;
                }
            }
            types.add(type);
        }

        // Duplicates are removed and the rest sorted: for example [NONE, COPPA, NONE] becomes
        // [COPPA, NONE] or [NONE, COPPA] depending on ordering, and then NONE is dropped to leave
        // [COPPA].
        List<RestrictionType> sortedTypes = CollectionUtils.sorted(CollectionUtils.toSet(types));
        List<RestrictionType> filteredTypes = CollectionUtils.minus(sortedTypes, RestrictionType.NONE);
        // If everything was NONE, the unfiltered list is returned instead, such as [NONE], or an
        // empty list when there are no policies; `getRestrictionRules` handles both cases.
        if (filteredTypes.isEmpty()) {
            filteredTypes = null;
        }
        if (filteredTypes != null) {
            sortedTypes = filteredTypes;
        }
        return sortedTypes;
    }

    public final RestrictionContext loadRestrictions(Context context) {
        SharedPreferences preference = io.bidmachine.media3.common.audio.d.a(context);
        // -1 is the value when nothing is stored; no ordinal matches it, so the mode stays 0.
        int mappedCode = CoreUtils.getInt(preference, "restriction_mode", -1);
        int[] restrictions = EnumOrdinals.values(3);
        int mode = 0;
        // Finds the value whose mapped ordinal equals the stored code; with no match, 0 is passed
        // on and normalised to 1 in `buildRestrictions`.
        for (int it : restrictions) {
            if (EnumOrdinals.ordinal(it) == mappedCode) {
                mode = it;
                break;
            }
        }

        return buildRestrictions(mode);
    }

    public final String getBmifv(Context context) {
        BmifvState bmifvStore = this.bmifvStore;
        String bmifv = bmifvStore.bmifv;
        // An empty string counts as missing, so it is reloaded instead of being returned.
        if (bmifv == null || bmifv.length() == 0) {
            bmifv = null;
        }
        if (bmifv == null) {
            // The freshly obtained value is cached in the state object, so later calls skip the
            // preference lookup.
            return bmifvStore.bmifv = BidMachineSharedPreferenceKt.INSTANCE.obtainBMIFV(context, bmifvStore.source);
        }
        return bmifv;
    }

    public long bootupTimeCache = 0L;
    public ArrayList<Long> bootupHistoryCache = null;

    /**
     * Returns boot times with the current one first, capped at 100 distinct entries, stored as a
     * JSON array in preferences and cached in `bootupHistoryCache` after the first call.
     */
    public final List<Long> getBootupHistory(Context context) {
        if (bootupHistoryCache != null) {
            return bootupHistoryCache;
        } else {
            long currentBootTime = getBootupTime(context);
            ArrayList<Long> resultList;
            SharedPreferences preferences = io.bidmachine.media3.common.audio.d.a(context);
            String history = CoreUtils.getString(preferences, "last_bootup_history");
            if (TextUtils.isEmpty(history)) {
                resultList = new ArrayList<>();
            } else {
                try {
                    JSONArray array = new JSONArray(history);
                    int jsonFlags = JsonSupport.flags;
                    ArrayList storedItems = CoreUtils.jsonArrayToList(array);
                    resultList = new ArrayList<>(storedItems.size());
                    for (Object item : storedItems) {
                        // Each JSON item is converted to a Long, and items that do not convert are
                        // skipped rather than failing the read.
                        Long value = (Long) CoreUtils.longConverter.convert(item, null);
                        if (value != null) {
                            resultList.add(value);
                        }
                    }
                } catch (Throwable th) {
                    resultList = new ArrayList<>();
                }
            }
            // If the newest stored entry already matches this boot, the list is used unchanged and
            // nothing is written.
            if (!resultList.isEmpty() && resultList.get(0) == currentBootTime) {
                bootupHistoryCache = resultList;
                return resultList;
            } else {
                // A LinkedHashSet keeps insertion order and drops repeats: with the current boot
                // 500 and stored [400, 500, 300], the result is [500, 400, 300].
                Set<Long> set = new LinkedHashSet<>();
                set.add(currentBootTime);
                for (Long item : resultList) {
                    // Stops adding once the set holds 100 entries, so the oldest entries beyond
                    // that are discarded.
                    if (set.size() >= 100) {
                        break;
                    }

                    set.add(item);
                }
                resultList = new ArrayList<>(set);
                int jsonFlags = JsonSupport.flags;
                CoreUtils.putString(preferences, "last_bootup_history", CoreUtils.listToJsonArray(resultList).toString());
                bootupHistoryCache = resultList;
            }
        }

        return bootupHistoryCache;
    }

    /**
     * Estimates the boot moment in epoch milliseconds as the wall clock minus the time since boot,
     * then caches it; 0 serves as "not yet computed".
     */
    public final long getBootupTime(Context context) {
        if (bootupTimeCache != 0L) {
            return bootupTimeCache;
        }
        SharedPreferences preferences = io.bidmachine.media3.common.audio.d.a(context);
        long lastBootTime = CoreUtils.getLong(preferences, "last_bootup_time", 0L);
        long approxEpochMs = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        // Small clock drift is tolerated: stored 1,000,000 against computed 1,002,500 differs by
        // 2,500 ms, so the stored value is kept; a difference over 3,000 ms is taken as a new boot
        // and persisted.
        if (Math.abs(lastBootTime - approxEpochMs) > 3000L) {
            CoreUtils.putLong(preferences, "last_bootup_time", approxEpochMs);
            lastBootTime = approxEpochMs;
        }

        // The stable value matters because `getBootupHistory` compares it with the first stored
        // entry to decide whether this is the same boot.
        bootupTimeCache = lastBootTime;
        return lastBootTime;
    }

}
