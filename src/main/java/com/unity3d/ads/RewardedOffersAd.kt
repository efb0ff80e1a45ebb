/*
 * Wraps a loaded rewarded-offers AdObject as a public ad handle. The companion's load builds a
 * request with a fresh random object id and hands it to UnityAdsImplementation on the "load_scope"
 * coroutine scope. It reports either a new RewardedOffersAd or an error through the single
 * onAdLoaded callback. show runs on the "show_scope" scope, writes the show configuration, reward
 * string and an effective activity onto the shared AdObject, then relays UnityAdsSDK show events
 * to the caller's listener. The init block watches that AdObject's state so onAdExpired fires on
 * expiry, and both load and show stop early with an error when ClientProperties has no application
 * context.
 */
package com.unity3d.ads

import android.content.Context
import com.unity3d.ads.core.data.datasource.CurrentActivityDataSource
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.AdObjectState
import com.unity3d.ads.core.data.model.Listeners
import com.unity3d.ads.core.data.model.LoadAdType
import com.unity3d.ads.core.data.model.LoadConfigurationInternal
import com.unity3d.ads.core.data.model.ShowConfigurationInternal
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.InternalLoadListener
import com.unity3d.ads.core.domain.SafeCallbackInvoke
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.extensions.toUUID
import com.unity3d.services.UnityAdsSDK
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.core.di.ServiceKey
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.misc.Utilities
import com.unity3d.services.core.properties.ClientProperties
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import unnamed.PublicErrorCode
import unnamed.toImmutableMap

/**
 * The wrapped adObject is mutated by every show call, so its configuration and activity fields
 * always reflect the most recent show on this instance.
 */
@UnityAdsExperimental
public class RewardedOffersAd(
    @PublishedApi
    internal val adObject: AdObject,
    @PublishedApi
    internal val safeCallbackInvoke: SafeCallbackInvoke
) {
    /**
     * Read when expiry happens, not at construction, so a listener assigned any time before expiry
     * is still called; if it is null at that moment the expiry passes silently, since the watcher
     * stops after one event.
     */
    public var onAdExpired: AdExpiredListener<RewardedOffersAd>? = null

    init {
        // Notify the expiry listener once the ad object reaches the EXPIRED state.
        adObject.adPlayer?.scope?.launch {
            // take(1) ends collection after the first EXPIRED value, so the listener runs at most
            // once; if adPlayer or its scope is null no watcher starts and onAdExpired can never
            // fire.
            adObject.state.filter { it == AdObjectState.EXPIRED }.take(1).collect {
                safeCallbackInvoke {
                    onAdExpired?.onAdExpired(this@RewardedOffersAd)
                }
            }
        }
    }

    public companion object {

        @JvmStatic
        public fun load(
            loadConfiguration: LoadConfiguration,
            loadListener: LoadListener<RewardedOffersAd>
        ) {
            // A missing application context is treated as an uninitialized SDK: the failure is
            // reported before any coroutine is launched and load returns without contacting the
            // SDK.
            if (ClientProperties.getApplicationContext() == null) {
                Utilities.wrapCustomerListener {
                    loadListener.onAdLoaded(
                        null,
                        UnityAdsError(
                            PublicErrorCode.PUBLIC_ERROR_CODE_LOAD_NOT_INITIALIZED.number,
                            "Unity Ads SDK ad load failed: The Unity Ads SDK is not initialized. " +
                                "Initialize the SDK before loading ads.",
                        )
                    )
                }
                return
            }

            (ServiceProvider.getRegistry()
                .resolveService(ServiceKey("load_scope", CoroutineScope::class)) as CoroutineScope).launch {
                // Exceptions thrown while building the request or starting the load are turned
                // into unexpectedLoadError and delivered through the same onAdLoaded callback with
                // a null ad.
                runCatching {
                    // Only placementId and extras come from the public configuration; the ad type
                    // is fixed to REWARDED_OFFERS.
                    val loadConfigurationInternal = LoadConfigurationInternal(
                        loadConfiguration.placementId,
                        null,
                        null,
                        null,
                        loadConfiguration.extras.toImmutableMap(),
                        LoadAdType.REWARDED_OFFERS,
                    )
                    // Each call gets a new random UUID as its object id, so two loads of the same
                    // placement are separate requests.
                    val requestUuid = UUID.randomUUID()
                    val loadOptions = UnityAdsLoadOptions().apply {
                        objectId = requestUuid.toString()
                        this.loadConfiguration = loadConfigurationInternal
                    }

                    UnityAdsImplementation.getInstance().load(
                        loadConfiguration.placementId,
                        loadOptions,
                        object : InternalLoadListener {
                            // The SafeCallbackInvoke is resolved here and passed to the new
                            // instance, which uses it for its expiry callback.
                            override fun onAdLoaded(adObject: AdObject) {
                                val safeCallbackInvoke = ServiceProvider.getRegistry()
                                    .resolveService(ServiceKey(instanceClass = SafeCallbackInvoke::class)) as SafeCallbackInvoke
                                loadListener.onAdLoaded(
                                    RewardedOffersAd(
                                        adObject,
                                        safeCallbackInvoke
                                    ), null
                                )
                            }

                            // Failures reuse onAdLoaded with a null ad, so listeners must check
                            // the error argument rather than wait for a separate failure method.
                            override fun onAdLoadFail(error: UnityAdsError) {
                                loadListener.onAdLoaded(null, error)
                            }
                        }
                    )
                }.onFailure { exception ->
                    Utilities.wrapCustomerListener {
                        loadListener.onAdLoaded(null, unexpectedLoadError(exception))
                    }
                }
            }
        }

        /**
         * Uses the INIT_UNKNOWN code and embeds the exception's toString in the message.
         */
        @PublishedApi
        internal fun unexpectedLoadError(exception: Throwable): UnityAdsError = UnityAdsError(
            PublicErrorCode.PUBLIC_ERROR_CODE_INIT_UNKNOWN.number,
            "Unity Ads SDK load failed due to unexpected error: $exception"
        )
    }

    public fun show(
        context: Context?,
        showConfiguration: ShowConfiguration? = null,
        showListener: RewardedOffersShowListener? = null
    ) {
        // Same guard as load; the failure reaches the caller only when a showListener was given,
        // otherwise the call just returns.
        if (ClientProperties.getApplicationContext() == null) {
            Utilities.wrapCustomerListener {
                showListener?.let {
                    val errorCode = PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_INTERNAL
                    it.onFailed(
                        this@RewardedOffersAd,
                        UnityAdsError(errorCode.number, getShowErrorMsg(errorCode))
                    )
                }
            }
            return
        }

        (ServiceProvider.getRegistry()
            .resolveService(ServiceKey("show_scope", CoroutineScope::class)) as CoroutineScope).launch {
            // A null showConfiguration yields a null reward string and, through orEmpty, empty
            // extras.
            val showConfigurationInternal = ShowConfigurationInternal(
                showConfiguration?.customRewardString,
                showConfiguration?.extras.orEmpty()
            )

            val showOptions = UnityAdsShowOptions().apply {
                // The show targets this ad by converting the AdObject's opportunityId with toUUID.
                objectId = adObject.opportunityId.toUUID().toString()
                this.showConfiguration = showConfigurationInternal
            }
            // These writes happen before UnityAdsSDK.show is called, so the show path sees the new
            // configuration; playerServerId is overwritten with the reward string even when that
            // is null.
            with(adObject) {
                this.showConfiguration = showConfiguration
                playerServerId = showConfiguration?.customRewardString
                val currentActivityDataSource = ServiceProvider.getRegistry()
                    .resolveService(ServiceKey(instanceClass = CurrentActivityDataSource::class)) as CurrentActivityDataSource
                val sendDiagnosticEvent = ServiceProvider.getRegistry()
                    .resolveService(ServiceKey(instanceClass = SendDiagnosticEvent::class)) as SendDiagnosticEvent
                val sessionRepository = ServiceProvider.getRegistry()
                    .resolveService(ServiceKey(instanceClass = SessionRepository::class)) as SessionRepository
                val currentActivity = currentActivityDataSource.currentActivity
                // Runs with the caller's context and the tracked current activity before the
                // effective activity is chosen.
                commitExtras(context, currentActivity, showConfiguration)
                val effectiveActivity = resolveEffectiveActivity(
                    context,
                    currentActivity,
                    this,
                    sendDiagnosticEvent,
                    sessionRepository
                )
                // A null result stores null rather than an empty reference; the WeakReference
                // keeps the AdObject from holding the activity alive.
                activity = effectiveActivity?.let { WeakReference(it) }
            }

            UnityAdsSDK().show(
                adObject.placementId,
                showOptions,
                object : Listeners {
                    // The elvis to Unit keeps this expression-bodied override returning Unit when
                    // no listener was given.
                    override fun onStart(placementId: String) =
                        showListener?.onStarted(this@RewardedOffersAd) ?: Unit

                    override fun onComplete(
                        placementId: String,
                        state: UnityAds.UnityAdsShowCompletionState
                    ) {
                        // Both completion states go to onCompleted, differing only in
                        // ShowFinishState, e.g. SKIPPED becomes ShowFinishState.SKIPPED.
                        when (state) {
                            UnityAds.UnityAdsShowCompletionState.COMPLETED ->
                                showListener?.onCompleted(
                                    this@RewardedOffersAd,
                                    ShowFinishState.COMPLETED
                                )

                            UnityAds.UnityAdsShowCompletionState.SKIPPED ->
                                showListener?.onCompleted(
                                    this@RewardedOffersAd,
                                    ShowFinishState.SKIPPED
                                )
                        }
                    }

                    override fun onError(
                        placementId: String,
                        error: UnityAds.UnityAdsShowError,
                        message: String
                    ) {
                        // Maps SDK errors to public codes, e.g. ALREADY_SHOWING becomes
                        // SHOW_ALREADY_SHOWN and any unlisted error becomes SHOW_INTERNAL; the
                        // SDK's message argument is dropped in favor of getShowErrorMsg.
                        val errorCode =
                            when (error) {
                                UnityAds.UnityAdsShowError.TIMEOUT ->
                                    PublicErrorCode.PUBLIC_ERROR_CODE_TIMEOUT

                                UnityAds.UnityAdsShowError.EXPIRED ->
                                    PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_EXPIRED

                                UnityAds.UnityAdsShowError.ALREADY_SHOWING ->
                                    PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_ALREADY_SHOWN

                                else ->
                                    PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_INTERNAL
                            }
                        showListener?.onFailed(
                            this@RewardedOffersAd,
                            UnityAdsError(errorCode.number, getShowErrorMsg(errorCode))
                        )
                    }

                    // Same Unit fallback as onStart when no listener is set.
                    override fun onClick(placementId: String) =
                        showListener?.onClicked(this@RewardedOffersAd) ?: Unit

                    // Left-application and rewarded events are not forwarded, so callers of this
                    // path receive no reward callback.
                    override fun onLeftApplication(placementId: String) = Unit
                    override fun onRewarded(placementId: String) = Unit
                }
            )
        }
    }
}
