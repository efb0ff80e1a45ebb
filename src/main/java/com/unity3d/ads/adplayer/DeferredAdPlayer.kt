/*
 * Holds an ad response and builds its player lazily, tracking progress in one state flow that
 * every member reads. prepare moves the stage from Selected to Loading, runs the loader in a child
 * coroutine, then suspends until the stage is Ready, Failed or Destroyed. Show calls throw until
 * Ready, while settings and events reach the player as soon as the loader reports it through
 * onWebViewCreated, even mid-load. destroy can arrive at any point, and a load that finishes
 * afterwards does not overwrite it.
 */
package com.unity3d.ads.adplayer

import com.unity3d.services.ads.offerwall.OfferwallEvent
import java.util.concurrent.CancellationException
import kotlin.jvm.Volatile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.Ad

class DeferredAdPlayer(
    override val scope: CoroutineScope,
    initialResponse: Ad,
    private val loadAdViewer: suspend (Ad, (AdPlayer) -> Unit) -> AdPlayer,
) : AdPlayer {
    /**
     * Contains a state machine with the following transitions:
     *
     * (Selected) -> (Destroyed)
     * \--> (Loading) -> (Destroyed)
     *               \--> (Failed)
     *               \--> (Ready) -> (Destroyed)
     */
    private val stage: MutableStateFlow<Stage> = MutableStateFlow(Stage.Selected(initialResponse))
    /**
     * Non-null in Loading once the loader has called back, and in Ready.
     */
    private val createdAdPlayer: AdPlayer? get() = stage.value.player
    private val readyToShowAdPlayer: AdPlayer? get() = (stage.value as? Stage.Ready)?.player
    /**
     * Written by prepare and read by destroy, which may run on another thread.
     */
    @Volatile
    private var loading: Job? = null

    /**
     * Cold flows: the Ready check runs when collection starts, so collecting before prepare
     * completes throws.
     */
    override val onShowEvent = flow { emitAll(requireAdPlayer().onShowEvent) }
    override val onOfferwallEvent = flow { emitAll(requireAdPlayer().onOfferwallEvent) }
    override val onLoadEvent = flow { emitAll(requireAdPlayer().onLoadEvent) }

    private suspend fun awaitAdPlayer(): AdPlayer {
        // Suspends while Selected or Loading, so a second prepare caller waits on the first
        // caller's load.
        return when (val stage = stage.first { it !is Stage.Selected && it !is Stage.Loading }) {
            is Stage.Ready -> stage.player
            is Stage.Failed -> throw stage.cause
            else -> error("AdPlayer was destroyed")
        }
    }

    interface Stage {
        open val player: AdPlayer? get() = null
        object Destroyed : Stage
        class Selected(val ad: Ad) : Stage
        /**
         * The player stays null until the loader calls onWebViewCreated.
         */
        class Loading(val ad: Ad, override val player: AdPlayer? = null) : Stage
        class Failed(val cause: Throwable) : Stage
        class Ready(override val player: AdPlayer) : Stage
    }

    private fun requireAdPlayer(): AdPlayer = readyToShowAdPlayer ?: error("AdPlayer was not prepared before use")

    val createdWebViewContainer: WebViewContainer? get() = createdAdPlayer?.webViewContainer

    /**
     * Null once loading has started, because the ad then lives only in the Loading stage.
     */
    val currentAd: Ad? get() = (stage.value as? Stage.Selected)?.ad

    /**
     * True for every stage except Selected, Destroyed included.
     */
    val isCommittedToShow: Boolean get() = stage.value !is Stage.Selected

    override suspend fun destroy() {
        // Destroyed goes in first, so a load finishing later finds no Loading stage and leaves it
        // in place.
        val stage = stage.getAndUpdate { Stage.Destroyed }
        loading?.cancel()
        // Taken from the previous stage, so a player reported mid-load is destroyed as well.
        stage.player?.destroy()
        super.destroy()
    }

    override fun dispatchShowCompleted() {
        requireAdPlayer().dispatchShowCompleted()
    }

    override val webViewContainer
        get() = (createdAdPlayer ?: error("AdPlayer was not prepared before use")).webViewContainer

    override suspend fun onAllowedPiiChange(value: ByteArray) {
        // Does nothing before the loader reports a player; the value is not stored for later.
        createdAdPlayer?.onAllowedPiiChange(value)
    }

    override suspend fun onBroadcastEvent(event: String) {
        createdAdPlayer?.onBroadcastEvent(event)
    }

    override suspend fun prepare() {
        // getAndUpdate makes the check and the switch atomic, so only the caller that sees
        // Selected starts the load.
        val selected = stage.getAndUpdate { stage ->
            if (stage is Stage.Selected) {
                Stage.Loading(stage.ad)
            } else {
                stage
            }
        }
        if (selected is Stage.Selected) {
            // coroutineScope returns only after the launched load has finished.
            coroutineScope {
                loading = launch { load(selected.ad) }
                // destroy may have run before loading was assigned and cancelled nothing, so the
                // new job is cancelled here.
                if (stage.value is Stage.Destroyed) loading?.cancel()
            }
        }
        // Throws the loader's failure, or an error if the player was destroyed.
        awaitAdPlayer()
    }

    override suspend fun requestShow(unityAdsShowOptions: Map<String, Any?>) {
        prepare()
        // prepare returns only after reaching Ready, so this throws only if destroy ran in
        // between.
        requireAdPlayer().requestShow(unityAdsShowOptions)
    }

    override suspend fun sendActivityDestroyed() {
        createdAdPlayer?.sendActivityDestroyed()
    }

    override suspend fun sendFocusChange(isFocused: Boolean) {
        createdAdPlayer?.sendFocusChange(isFocused)
    }

    override suspend fun sendMuteChange(isMuted: Boolean) {
        createdAdPlayer?.sendMuteChange(isMuted)
    }

    override suspend fun sendOfferwallEvent(event: OfferwallEvent) {
        createdAdPlayer?.sendOfferwallEvent(event)
    }

    override suspend fun sendPrivacyFsmChange(value: ByteArray) {
        createdAdPlayer?.sendPrivacyFsmChange(value)
    }

    override suspend fun sendUserConsentChange(value: ByteArray) {
        createdAdPlayer?.sendUserConsentChange(value)
    }

    override suspend fun sendVisibilityChange(isVisible: Boolean) {
        createdAdPlayer?.sendVisibilityChange(isVisible)
    }

    override suspend fun sendVolumeChange(volume: Double) {
        createdAdPlayer?.sendVolumeChange(volume)
    }

    override fun show(showOptions: ShowOptions) {
        requireAdPlayer().show(showOptions)
    }

    /**
     * Transforms the pending ad response if the show request has not already started loading.
     *
     * @return whether the ad response was updated
     */
    fun tryRefresh(transform: (Ad) -> Ad): Boolean {
        // getAndUpdate may run the lambda more than once under contention, so transform can be
        // called repeatedly.
        val selected = stage.getAndUpdate { stage ->
            if (stage is Stage.Selected) {
                Stage.Selected(transform(stage.ad))
            } else {
                stage
            }
        }
        return selected is Stage.Selected
    }

    /**
     * A player reported after the stage left Loading is ignored here.
     */
    internal fun onWebViewCreated(adPlayer: AdPlayer) {
        stage.update { stage ->
            if (stage is Stage.Loading) Stage.Loading(stage.ad, adPlayer) else stage
        }
    }

    internal suspend fun load(ad: Ad) {
        val success = try {
            Stage.Ready(loadAdViewer(ad, ::onWebViewCreated))
        } catch (e: CancellationException) {
            // Records cancellation as Failed so waiting callers resume, then rethrows so the
            // coroutine still ends cancelled.
            finishLoading(Stage.Failed(e))
            throw e
        } catch (e: Throwable) {
            // Other errors become Failed, which awaitAdPlayer rethrows to prepare callers.
            Stage.Failed(e)
        }
        val canceled = finishLoading(success)
        // When finishLoading returns false, the stage had already left Loading (for example
        // through destroy), so the new player was never stored and is destroyed here.
        if (!canceled && success is Stage.Ready) success.player.destroy()
    }

    private fun finishLoading(stage: Stage): Boolean {
        // Only a Loading stage is replaced, so Destroyed is never overwritten; the result says
        // whether the replacement happened.
        val previousStage = this.stage.getAndUpdate { previousStage ->
            if (previousStage is Stage.Loading) stage else previousStage
        }
        return previousStage is Stage.Loading
    }
}
