/*
 * Runs twenty-five different suspend bodies behind one suspend-lambda class, with the variant
 * number picking the body. The bodies cover flow and channel forwarding, Firebase Sessions startup
 * and settings, a guarded preferences edit, a queue-draining consumer, media loading and caching,
 * view capture with bitmap scaling, a periodic eviction loop and a visibility poll. The runtime
 * calls invoke, which calls create to build a fresh copy bound to the call's value and
 * continuation. invoke then starts invokeSuspend on that copy. invokeSuspend switches on variant
 * first and then on label, the resume point. label and captured are the only state that carries a
 * body across a suspension, so each body writes them before any call that may return the
 * suspension marker.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber

import io.bidmachine.iab.vast.processor.VastAd

import java.io.File
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import org.json.JSONException
import org.json.JSONObject

/**
 * Message passed to StateErrors.fail when invokeSuspend finds a label that none of its branches
 * expects, such as a copy resumed after its body already finished.
 */
private const val RESUME_BEFORE_INVOKE = "call to 'resume' before 'invoke' with coroutine"

/**
 * Suspend lambda shared by several call sites; [variant] selects the body that runs.
 */
class CoroutineStateMachine : SuspendLambdaBase, TwoArgFunction {
    /**
     * Resume point of the current body. It is 0 on a fresh copy and is set just before each
     * suspending call, so that the next invokeSuspend jumps back to the matching branch. Variants
     * 6 and 18 use 0, 1 and 2; variants 10 and 11 reach label 2 as well.
     */
    @JvmField
    var label: Int = 0

    /**
     * Selects the body for both create and invokeSuspend. A copy built by create keeps its
     * parent's number, except that create's fallback branch always builds variant 24.
     */
    @JvmField
    val variant: Int

    /**
     * Holds either the bound receiver that create takes from its value argument, or an object that
     * must survive a suspension. Examples are the pair kept by variant 15, the action kept by
     * variant 11 and the scope kept by variants 22 and 23.
     */
    @JvmField
    var captured: Any?

    @JvmField
    val argument: Any?

    constructor(captured: Any?, argument: Any?, completion: CoroutineContinuation?, variant: Int) : super(2, completion) {
        // All three fields are fixed at construction. The superclass receives arity 2 and the
        // completion that resumes the caller when a body finishes.
        this.variant = variant
        this.captured = captured
        this.argument = argument
    }

    /**
     * Used by variants whose receiver arrives later through create's value argument, and by
     * variant 11, which needs no receiver. captured starts as null here.
     */
    constructor(argument: Any?, completion: CoroutineContinuation?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.captured = null
        this.argument = argument
    }

    /**
     * Builds the copy that actually runs. Some variants ignore value and forward their own
     * captured object, for example variants 2, 4, 6 and 7. Others store value into the new copy's
     * captured field, for example variants 0, 1, 3, 5 and 9. Variants 11 and 15 use neither value
     * nor captured. The casts fail with ClassCastException if argument or captured does not have
     * the type the variant expects.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val target = argument
        when (variant) {
            0 -> {
                // The value stored in captured here is read back in invokeSuspend as a SendScope.
                // Likewise variant 1 reads a FlowEmitter, variant 3 a TaskScope and variant 5 a
                // ProducerChannel.
                val copy = CoroutineStateMachine(target as ChannelFlowSource, completion, 0)
                copy.captured = value
                return copy
            }
            1 -> {
                val copy = CoroutineStateMachine(target as FlowOperator, completion, 1)
                copy.captured = value
                return copy
            }
            2 -> return CoroutineStateMachine(captured as FlowSource, target as FlowSink, completion, 2)
            3 -> {
                val copy = CoroutineStateMachine(target as List<*>, completion, 3)
                copy.captured = value
                return copy
            }
            4 -> return CoroutineStateMachine(captured as TwoArgFunction, target as ValueHolder, completion, 4)
            5 -> {
                val copy = CoroutineStateMachine(target as ChannelProducer, completion, 5)
                copy.captured = value
                return copy
            }
            6 -> return CoroutineStateMachine(captured as SessionsInitializer, target as SessionLifecycleService, completion, 6)
            7 -> return CoroutineStateMachine(captured as PreferencesStore, target as EditBlock, completion, 7)
            8 -> return CoroutineStateMachine(captured as UriSource, target as Uri, completion, 8)
            9 -> {
                val copy = CoroutineStateMachine(target as RemoteSettingsFetcher, completion, 9)
                copy.captured = value
                return copy
            }
            10 -> return CoroutineStateMachine(captured as SessionManager, target as SessionState, completion, 10)
            // Variant 11 drops value and builds its copy with captured set to null. Its body uses
            // captured only to keep the action across a suspension.
            11 -> return CoroutineStateMachine(target as QueueConsumer, completion, 11)
            12 -> {
                val copy = CoroutineStateMachine(target as SharedEventFlow, completion, 12)
                copy.captured = value
                return copy
            }
            13 -> return CoroutineStateMachine(captured as RequestTask, target as RequestPayload, completion, 13)
            14 -> {
                val copy = CoroutineStateMachine(target as FlowEmitter, completion, 14)
                copy.captured = value
                return copy
            }
            15 -> return CoroutineStateMachine(target as io.bidmachine.nativead.tasks.h, completion, 15)
            16 -> {
                val copy = CoroutineStateMachine(target as io.bidmachine.rendering.internal.event.a, completion, 16)
                copy.captured = value
                return copy
            }
            17 -> return CoroutineStateMachine(
                captured as io.bidmachine.rendering.internal.meanbackground.o,
                target as CaptureOptions,
                completion,
                17,
            )
            18 -> return CoroutineStateMachine(
                captured as io.bidmachine.rendering.internal.meanbackground.d0,
                target as View,
                completion,
                18,
            )
            19 -> return CoroutineStateMachine(
                captured as io.bidmachine.rendering.internal.repository.l,
                target as io.bidmachine.rendering.model.z0,
                completion,
                19,
            )
            20 -> return CoroutineStateMachine(captured as io.bidmachine.util.cache.p, target as File, completion, 20)
            21 -> return CoroutineStateMachine(captured as io.bidmachine.util.cache.r, target as File, completion, 21)
            22 -> {
                val copy = CoroutineStateMachine(target as io.bidmachine.util.file.d, completion, 22)
                copy.captured = value
                return copy
            }
            23 -> {
                val copy = CoroutineStateMachine(target as io.bidmachine.util.download.m, completion, 23)
                copy.captured = value
                return copy
            }
            else -> return CoroutineStateMachine(captured as TextEventSender, target as String, completion, 24)
        }
    }

    /**
     * Entry point for callers that hold the lambda as a two-argument function. first becomes the
     * bound value and second must be the continuation. Because every call goes through create,
     * each invocation starts on its own copy with label 0. The instance that invoke is called on
     * keeps its own label and captured unchanged.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val lambda = create(first, second as CoroutineContinuation) as CoroutineStateMachine
        if (variant == 12) {
            // this variant always reports suspension to its caller
            lambda.invokeSuspend(unit)
            return CoroutineSignal.COROUTINE_SUSPENDED
        }
        return lambda.invokeSuspend(unit)
    }

    /**
     * Each branch follows the same pattern. On label 0 it checks the incoming result, sets label
     * and calls the suspending step. If that step returns the marker, the branch returns the
     * marker too. On a later label it rethrows any failure in result and continues from there.
     * Most branches return UnitValue.INSTANCE once they complete.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any? = UnitValue.INSTANCE
        val target = argument
        // The suspension marker is compared by identity with ===, never with equals.
        val suspended: Any? = CoroutineSignal.COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                // For example, if collectTo suspends, this call returns the marker. The runtime
                // later calls invokeSuspend again with label 1, and that branch only rethrows a
                // failure before returning unit.
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val scope = captured as SendScope
                        val source = target as ChannelFlowSource
                        label = 1
                        if (source.collectTo(scope, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultSupport.throwOnFailure(result)
                    else -> {
                        // A label with no matching branch is reported and the body yields null,
                        // without running any step.
                        StateErrors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                return unit
            }
            1 -> {
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val collector = captured as FlowEmitter
                        val operator = target as FlowOperator
                        label = 1
                        if (operator.flowCollect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultSupport.throwOnFailure(result)
                    else -> {
                        StateErrors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                return unit
            }
            2 -> {
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val source = captured as FlowSource
                        val sink = target as FlowSink
                        label = 1
                        if (source.collect(sink, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultSupport.throwOnFailure(result)
                    else -> {
                        StateErrors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                return unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val scope = captured as TaskScope
                        val list = target as List<*>
                        label = 1
                        if (TaskLists.runAll(list, scope, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultSupport.throwOnFailure(result)
                    else -> {
                        StateErrors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                return unit
            }
            // The result of the suspending function call is returned as it comes, so the caller
            // may receive the suspension marker itself and get the real value on resume through
            // the label 1 branch.
            4 -> {
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val function = captured as TwoArgFunction
                        // Only the holder's value is passed on, not the holder itself.
                        val value = (target as ValueHolder).value
                        label = 1
                        outcome = function.invoke(value, this)
                    }
                    1 -> {
                        ResultSupport.throwOnFailure(result)
                        outcome = result
                    }
                    else -> {
                        StateErrors.fail(RESUME_BEFORE_INVOKE)
                        outcome = null
                    }
                }
                return outcome
            }
            5 -> {
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val channel = captured as ProducerChannel
                        val producer = target as ChannelProducer
                        label = 1
                        // produce is called as a static helper that takes the producer and the
                        // channel, rather than as a method on the producer.
                        if (ChannelProducer.produce(producer, channel, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultSupport.throwOnFailure(result)
                    else -> {
                        StateErrors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                return unit
            }
            // settings and initializer are read again on every entry, so the same objects are used
            // both before and after each suspension.
            6 -> {
                val initializer = captured as SessionsInitializer
                val settings = initializer.settings
                when (label) {
                    0, 1 -> {
                        val registered: Any?
                        if (label == 0) {
                            ResultSupport.throwOnFailure(result)
                            val registry = SubscriberRegistry.INSTANCE
                            label = 1
                            // The first suspension point. registeredSubscribers delivers a map,
                            // and only its values are used.
                            registered = registry.registeredSubscribers(this)
                            if (registered === suspended) {
                                return suspended
                            }
                        } else {
                            ResultSupport.throwOnFailure(result)
                            registered = result
                        }
                        val subscribers: Iterable<*> = (registered as Map<*, *>).values
                        // This is a fast path for an empty collection. The do-while below reaches
                        // the same log and return when no subscriber qualifies, including for
                        // iterables that are not collections.
                        if (subscribers is Collection<*> && subscribers.isEmpty()) {
                            CoroutineHelpers.boxInt(
                                Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events."),
                            )
                            return unit
                        }
                        val iterator = subscribers.iterator()
                        // The loop stops at the first subscriber whose a reports that automatic
                        // data collection is enabled. Settings are updated only when at least one
                        // subscriber is found. Example: with two subscribers that both report
                        // false, the iterator runs out and the method returns without any update.
                        do {
                            if (!iterator.hasNext()) {
                                CoroutineHelpers.boxInt(
                                    Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events."),
                                )
                                return unit
                            }
                        } while (!(iterator.next() as CrashlyticsAppQualitySessionsSubscriber).a
                                .isAutomaticDataCollectionEnabled()
                        )
                        // Second suspension point. Resuming at label 2 skips the subscriber check
                        // and goes straight to the enablement decision below.
                        label = 2
                        if (settings.updateSettings(this) === suspended) {
                            return suspended
                        }
                    }
                    2 -> ResultSupport.throwOnFailure(result)
                    else -> {
                        StateErrors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                // Precedence is the local override first, then the remote settings, then a default
                // of true. Example: local null and remote false means disabled. Local null and
                // remote null means enabled.
                var enabled: Boolean? = settings.localOverride.sessionsEnabled()
                if (enabled == null) {
                    enabled = settings.remoteSettings.sessionsEnabled()
                }
                val sessionsEnabled = enabled ?: true
                if (!sessionsEnabled) {
                    CoroutineHelpers.boxInt(
                        Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events."),
                    )
                } else {
                    val firebaseApp: FirebaseApp = initializer.firebaseApp
                    val service = target as SessionLifecycleService
                    // The listener is registered only when sessions are enabled, and it is given
                    // the service passed as the argument.
                    firebaseApp.addLifecycleEventListener(SessionLifecycleListener(service))
                }
                return unit
            }
            7 -> {
                val store = captured as PreferencesStore
                // editing is a shared flag on the store that marks an edit already in progress, so
                // it is seen by every edit that goes through this store.
                val editing = store.editing
                var edited: Any? = null
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val current = editing.get()
                        // A nested edit while the flag is true is refused before any data is
                        // touched. Because of this, the flag is left as it was, and the outer edit
                        // stays in charge of clearing it.
                        if (Equality.areEqual(current, true)) {
                            StateErrors.fail(
                                "Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ",
                            )
                            return null
                        }
                        // The flag is set before the suspending update. It stays true while the
                        // update is suspended and is cleared on every exit below: success, a
                        // thrown update, a failed resume or a failed cast.
                        editing.set(true)
                        try {
                            val dataStore = store.dataStore
                            val transform = EditTransform(target as EditBlock, null, 2)
                            label = 1
                            // The edit block is wrapped twice before being handed to the data
                            // store. The updated snapshot comes back either directly or on resume
                            // at label 1.
                            edited = dataStore.updateData(TransformWrapper(transform, null, 1), this)
                            if (edited === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            // Clears the flag before rethrowing, so a failed update does not block
                            // later edits.
                            editing.set(false)
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            ResultSupport.throwOnFailure(result)
                            edited = result
                        } catch (e: Throwable) {
                            editing.set(false)
                            throw e
                        }
                    }
                    else -> {
                        StateErrors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                // The cast happens inside a try, so that even a ClassCastException clears the flag
                // before it propagates.
                val snapshot = try {
                    edited as PreferenceSnapshot?
                } catch (e: Throwable) {
                    editing.set(false)
                    throw e
                }
                editing.set(false)
                return snapshot
            }
            8 -> {
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val handler = (captured as UriSource).handler
                        val uri = target as Uri
                        label = 1
                        if (handler.handle(uri, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultSupport.throwOnFailure(result)
                    else -> {
                        StateErrors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                return unit
            }
            9 -> {
                // Variant 9 runs only once per copy. It parses the fetched JSON, then stores one
                // SessionConfigs through the settings cache, which is its only suspension point.
                val fetcher = target as RemoteSettingsFetcher
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val appStartedSettings = captured as JSONObject
                        Log.d("FirebaseSessions", "Fetched settings: $appStartedSettings")
                        var sessionsEnabled: Boolean? = null
                        var samplingRate: Double? = null
                        var sessionTimeoutSeconds: Int? = null
                        var cacheDuration: Int? = null
                        // Without an app_quality object, every parsed field stays null. The
                        // configs are still written, with the default cache duration.
                        if (appStartedSettings.has("app_quality")) {
                            // This lookup and cast sit outside the try, so only the field reads
                            // below are covered by the JSONException handler.
                            val json = appStartedSettings.get("app_quality") as JSONObject
                            try {
                                if (json.has("sessions_enabled")) {
                                    sessionsEnabled = json.get("sessions_enabled") as Boolean
                                }
                                if (json.has("sampling_rate")) {
                                    samplingRate = json.get("sampling_rate") as Double
                                }
                                if (json.has("session_timeout_seconds")) {
                                    sessionTimeoutSeconds = json.get("session_timeout_seconds") as Int
                                }
                                if (json.has("cache_duration")) {
                                    cacheDuration = json.get("cache_duration") as Int
                                }
                            } catch (e: JSONException) {
                                // Only cacheDuration is reset on a parse error. Fields read before
                                // the error keep their values. Example: if sessions_enabled was
                                // read and a later read throws, sessionsEnabled stays set and the
                                // duration falls back to the default.
                                Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
                                cacheDuration = null
                            }
                        }
                        val settingsCache = fetcher.settingsCache
                        // Example: with no cache_duration key, the fetcher's defaultCacheDuration
                        // is used. A parsed value such as 3600 is used as it is.
                        val duration = cacheDuration ?: RemoteSettingsFetcher.defaultCacheDuration
                        val fetchedAt = TimeSource.now().epochMillis
                        // Also records the time of the fetch in epoch milliseconds, taken from
                        // TimeSource at this moment.
                        val configs = SessionConfigs(sessionsEnabled, samplingRate, sessionTimeoutSeconds, duration, fetchedAt)
                        label = 1
                        if (settingsCache.updateConfigs(configs, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultSupport.throwOnFailure(result)
                    else -> {
                        StateErrors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                return unit
            }
            10 -> {
                val state = target as SessionState
                val manager = captured as SessionManager
                // failure is a local variable, so it is set only on an entry that catches an
                // exception. A resume at label 2 always finds it null and returns unit.
                var failure: Exception? = null
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        try {
                            val dataStore = manager.dataStore
                            val action = SessionUpdateAction(manager, null, 1)
                            label = 1
                            // On success the body returns unit without the fallback below. The
                            // fallback runs only if the data store update throws, or if it is
                            // resumed with a failure.
                            if (dataStore.updateData(action, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Exception) {
                            failure = e
                        }
                    }
                    1 -> {
                        try {
                            ResultSupport.throwOnFailure(result)
                        } catch (e: Exception) {
                            failure = e
                        }
                    }
                    2 -> ResultSupport.throwOnFailure(result)
                    else -> {
                        StateErrors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                if (failure != null) {
                    Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: " + failure.message)
                    // Even after a failed update, a new session is generated only if the manager
                    // decides the current state needs one. Otherwise the failure is just logged.
                    if (manager.needsNewSession(state)) {
                        val details = manager.sessionGenerator.generate(state.details)
                        // The in-memory state gets the new session details, even though the stored
                        // data could not be updated.
                        manager.currentState = SessionState.copy(state, details, null, null, 4)
                        val reporter = manager.eventReporter
                        // The report is launched in a separate coroutine on the reporter's
                        // background context. This body does not wait for it, and goes on to
                        // notify subscribers.
                        CoroutineBuilders.launch(
                            CoroutineHelpers.scopeOf(reporter.backgroundContext),
                            null,
                            null,
                            SessionReportTask(reporter, details, null),
                            3,
                        )
                        val sessionId = details.sessionId
                        label = 2
                        // Subscribers are told about the new session id with the FALLBACK reason.
                        // If this suspends, the resume at label 2 simply ends the body.
                        if (SessionManager.notifySubscribers(manager, sessionId, SessionUpdateReason.FALLBACK, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return unit
            }
            11 -> {
                // Receives items from the queue and hands each to the action until the pending count drops to zero.
                val consumer = target as QueueConsumer
                // lateinit because action is assigned on every path before use: on entry from
                // captured when label is 1, or from the consumer at phase 0.
                lateinit var action: TwoArgFunction
                var received: Any? = null
                var phase: Int
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        // Entering with no pending items counts as a broken precondition. The
                        // count must be at least 1 because each pass of the loop decrements it.
                        if (((consumer.pending as CountHolder).count as AtomicInteger).get() <= 0) {
                            StateErrors.fail("Check failed.")
                            return null
                        }
                        phase = 0
                    }
                    1 -> {
                        // The action is restored from captured, because locals do not survive a
                        // suspension. The received item is the resume result.
                        action = captured as CoroutineStateMachine
                        ResultSupport.throwOnFailure(result)
                        received = result
                        phase = 1
                    }
                    2 -> {
                        ResultSupport.throwOnFailure(result)
                        phase = 2
                    }
                    else -> {
                        StateErrors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                // phase drives the loop. Phase 0 receives one item, phase 1 hands it to the
                // action, and phase 2 decrements the pending count and either stops or loops.
                // Example: with a count of 3, three items are received and handled, and the body
                // returns unit after the third decrement reaches 0.
                while (true) {
                    when (phase) {
                        0 -> {
                            // Throws if the consumer's scope has been cancelled, so a cancelled
                            // scope stops before it takes another item.
                            CoroutineBuilders.ensureActive((consumer.scope as ScopeHandle).coroutineContext)
                            action = consumer.action as CoroutineStateMachine
                            val queue = consumer.queue as BufferedQueue
                            // Saved before any possible suspension in the receive code, so that a
                            // resume at label 1 can recover the action.
                            captured = action
                            label = 1
                            val counter = BufferedQueue.receiversCounter
                            val segmentRef = BufferedQueue.receiveSegment
                            var segment = segmentRef.get(queue) as QueueSegment
                            var gotValue = false
                            receive@ while (!queue.isClosedForReceive()) {
                                // Each receive attempt claims the next global index from the
                                // receivers counter. Because of this, a failed cell is never
                                // retried: the next attempt takes a new index.
                                val index = counter.getAndIncrement(queue)
                                val segmentSize = QueueSymbols.SEGMENT_SIZE
                                // The index is split into a segment id and a slot inside that
                                // segment. Example: if SEGMENT_SIZE were 32, index 70 would give
                                // segment 2, cell 6.
                                val segmentId = index / segmentSize
                                val cell = (index % segmentSize).toInt()
                                val current: QueueSegment
                                if (segment.id != segmentId) {
                                    // If no segment with that id can be found, this attempt is
                                    // dropped and the loop claims a new index.
                                    current = queue.findSegment(segmentId, segment) ?: continue@receive
                                } else {
                                    current = segment
                                }
                                // The first attempt passes no waiter. Its result is either an
                                // item, FAILED, SUSPEND_NO_WAITER or SUSPEND. SUSPEND is treated
                                // as impossible here, because no waiter was offered.
                                received = queue.updateCellReceive(current, cell, index, null)
                                val suspendMarker = QueueSymbols.SUSPEND
                                if (received === suspendMarker) {
                                    StateErrors.fail("unexpected")
                                    return null
                                }
                                val failedMarker = QueueSymbols.FAILED
                                if (received !== failedMarker) {
                                    // No item is ready yet, so the same cell is tried again with a
                                    // cancellable waiter bound to this continuation. The waiter
                                    // then either parks or is resumed at once.
                                    if (received === QueueSymbols.SUSPEND_NO_WAITER) {
                                        val waiter = ContinuationSupport.obtainCancellable(ContinuationIntercept.intercepted(this))
                                        try {
                                            val cellResult = queue.updateCellReceive(current, cell, index, waiter)
                                            // The waiter is parked in the cell. Attaching the
                                            // segment and cell lets the queue find that slot again
                                            // for this waiter.
                                            if (cellResult === suspendMarker) {
                                                waiter.attachSegment(current, cell)
                                            } else if (cellResult === failedMarker) {
                                                // Only cells whose index is below the senders count
                                                // get their previous links cleaned, both here and in
                                                // the retry loop.
                                                if (index < queue.sendersCount()) {
                                                    current.cleanPrev()
                                                }
                                                var retrySegment = segmentRef.get(queue) as QueueSegment
                                                // The retry loop works like the outer receive but
                                                // always passes the waiter. It ends in one of three
                                                // ways: the waiter is failed with the queue's
                                                // receive exception, the waiter is parked, or the
                                                // waiter is resumed with an item.
                                                while (true) {
                                                    if (queue.isClosedForReceive()) {
                                                        val error = queue.receiveException()
                                                        waiter.resumeWith(FailureResult(error))
                                                        break
                                                    }
                                                    val retryIndex = counter.getAndIncrement(queue)
                                                    val retrySize = QueueSymbols.SEGMENT_SIZE
                                                    val retryId = retryIndex / retrySize
                                                    val retryCell = (retryIndex % retrySize).toInt()
                                                    val retryCurrent: QueueSegment
                                                    if (retrySegment.id != retryId) {
                                                        retryCurrent = queue.findSegment(retryId, retrySegment) ?: continue
                                                    } else {
                                                        retryCurrent = retrySegment
                                                    }
                                                    val retryResult = queue.updateCellReceive(retryCurrent, retryCell, retryIndex, waiter)
                                                    if (retryResult === QueueSymbols.SUSPEND) {
                                                        waiter.attachSegment(retryCurrent, retryCell)
                                                        break
                                                    }
                                                    if (retryResult === QueueSymbols.FAILED) {
                                                        if (retryIndex < queue.sendersCount()) {
                                                            retryCurrent.cleanPrev()
                                                        }
                                                        retrySegment = retryCurrent
                                                        continue
                                                    }
                                                    if (retryResult === QueueSymbols.SUSPEND_NO_WAITER) {
                                                        throw IllegalStateException("unexpected")
                                                    }
                                                    // A real item was taken, so the segment's previous
                                                    // links are cleaned before the waiter is resumed
                                                    // with it.
                                                    retryCurrent.cleanPrev()
                                                    waiter.resume(retryResult, null)
                                                    break
                                                }
                                            } else {
                                                current.cleanPrev()
                                                waiter.resume(cellResult, null)
                                            }
                                        } catch (e: Throwable) {
                                            // If the retry path throws, the claim on the waiter is
                                            // released before the error propagates.
                                            waiter.releaseClaimed()
                                            throw e
                                        }
                                        // This is either the item already handed to the waiter, or
                                        // the suspension marker if the waiter is parked.
                                        received = waiter.getResult()
                                    } else {
                                        current.cleanPrev()
                                    }
                                    // If the waiter is parked, the item arrives later as the
                                    // resume result at label 1, which goes straight to phase 1.
                                    if (received === suspended) {
                                        return suspended
                                    }
                                    gotValue = true
                                    break@receive
                                }
                                // This is reached only when the cell returned FAILED. The loop
                                // then moves on, using this segment as the starting point for the
                                // next lookup.
                                if (index < queue.sendersCount()) {
                                    current.cleanPrev()
                                }
                                segment = current
                            }
                            // This is reached only when the queue closed before any item was
                            // received. The queue's receive exception is thrown and the loop ends.
                            if (!gotValue) {
                                val error = queue.receiveException()
                                QueueDebug.flag
                                throw error
                            }
                            phase = 1
                        }
                        1 -> {
                            // captured is cleared before the action runs, so it does not keep the
                            // action alive. label 2 marks that the item has been handed over.
                            captured = null
                            label = 2
                            if (action.invoke(received, this) === suspended) {
                                return suspended
                            }
                            phase = 2
                        }
                        else -> {
                            // The shared counter is decremented once for each handled item. The
                            // loop goes back to receiving only while items remain pending.
                            val remaining = ((consumer.pending as CountHolder).count as AtomicInteger).decrementAndGet()
                            if (remaining == 0) {
                                return unit
                            }
                            phase = 0
                        }
                    }
                }
            }
            12 -> {
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val emitter = captured as FlowEmitter
                        val ref = ValueRef()
                        // Collects the shared flow through an adapter that forwards to the
                        // emitter, with a fresh ValueRef given to it. The return value of collect
                        // is not checked, and the body reports suspension either way.
                        val flow: EventFlow = target as SharedEventFlow
                        val collector = CollectorAdapter(4, ref, emitter)
                        label = 1
                        flow.collect(collector, this)
                    }
                    1 -> {
                        ResultSupport.throwOnFailure(result)
                        // A resume after collection always ends with FlowAbortException. It never
                        // returns a normal value.
                        throw FlowAbortException(0.toByte(), 4)
                    }
                    else -> {
                        StateErrors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                return suspended
            }
            13 -> {
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val client = (captured as RequestTask).client
                        val payload = target as RequestPayload
                        label = 1
                        // As in variant 4, the client's return value is passed straight through,
                        // including the suspension marker.
                        outcome = client.send(payload, this)
                    }
                    1 -> {
                        ResultSupport.throwOnFailure(result)
                        outcome = result
                    }
                    else -> {
                        StateErrors.fail(RESUME_BEFORE_INVOKE)
                        outcome = null
                    }
                }
                return outcome
            }
            14 -> {
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val item = captured
                        val emitter = target as FlowEmitter
                        label = 1
                        // Emits the single value that create stored in captured, then returns unit
                        // once the emit completes.
                        if (emitter.emit(item, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultSupport.throwOnFailure(result)
                    else -> {
                        StateErrors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                return unit
            }
            15 -> {
                val task = target as io.bidmachine.nativead.tasks.h
                val pair: ValuePair
                val downloaded: Any?
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        // The context is read from task.i. If it is gone, the body reports the
                        // failure "Context is detached" and does no loading.
                        val context = task.i.get() as Context?
                        val prepared: Any
                        if (context == null) {
                            prepared = FailureResult(Exception("Context is detached"))
                        } else {
                            prepared = try {
                                val vast = io.bidmachine.iab.vast.i()
                                vast.b_3 = io.bidmachine.iab.a.Stream
                                vast.i(context, task.f, null)
                                val vastAd: VastAd? = vast.d_3
                                var videoUrl: String? = vastAd?.d?.c_3
                                // An empty URL counts as missing. Both cases end in the "Vast
                                // video url is empty" failure, not in a download.
                                if (videoUrl == null || videoUrl.length == 0) {
                                    videoUrl = null
                                }
                                if (videoUrl != null) {
                                    ValuePair(videoUrl, vast)
                                } else {
                                    FailureResult(Exception("Vast video url is empty"))
                                }
                            } catch (e: Exception) {
                                io.bidmachine.core.a.i(e)
                                FailureResult(e)
                            }
                        }
                        // On a failure, the exception is taken from the failure and returned
                        // inside a ResultBox. If no exception can be found, a generic "Unknown
                        // error" is used instead.
                        val loaded = (if (prepared is FailureResult) null else prepared) as ValuePair?
                        if (loaded == null) {
                            val error = ResultBox.exceptionOf(prepared)
                            return ResultBox(FailureResult(error ?: Exception("Unknown error")))
                        }
                        pair = loaded
                        val parser = io.bidmachine.media3.extractor.text.j(1)
                        val downloader = io.bidmachine.nativead.tasks.d(task.c, task.d, parser, pair.first as String, task.g)
                        // The pair is kept in captured across the download's suspension, because
                        // its second half is needed afterwards.
                        captured = pair
                        label = 1
                        downloaded = downloader.a(this)
                        if (downloaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        pair = captured as ValuePair
                        ResultSupport.throwOnFailure(result)
                        // On resume, the download result arrives as a ResultBox, and only its
                        // value is used from here on.
                        downloaded = (result as ResultBox).value
                    }
                    else -> {
                        StateErrors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                // On success the result is the downloaded Uri paired with the object kept from the
                // earlier step. Otherwise it is the download's failure, or "Unknown error". Either
                // way it is wrapped in a ResultBox.
                val uri = (if (downloaded !is FailureResult) downloaded else null) as Uri?
                val outcome: Any = if (uri != null) {
                    ValuePair(uri, pair.second)
                } else {
                    val error = ResultBox.exceptionOf(downloaded)
                    FailureResult(error ?: Exception("Unknown error"))
                }
                return ResultBox(outcome)
            }
            16 -> {
                var completed: Any? = null
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val tracker = target as io.bidmachine.rendering.internal.event.a
                        try {
                            captured = tracker
                            label = 1
                            // The waiter is handed to the tracker through an event.d wrapper.
                            // getResult then gives either an immediate value or the suspension
                            // marker.
                            val waiter = CancellableTask(1, ContinuationIntercept.intercepted(this))
                            waiter.initCancellability()
                            tracker.a(io.bidmachine.rendering.internal.event.d(waiter, 0))
                            completed = waiter.getResult()
                            if (completed === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            // Any throwable while registering or waiting makes this body return
                            // null instead of propagating the error. The resume branch and the
                            // final cast follow the same rule.
                            return null
                        }
                    }
                    1 -> {
                        try {
                            ResultSupport.throwOnFailure(result)
                            completed = result
                        } catch (e: Throwable) {
                            return null
                        }
                    }
                    else -> {
                        StateErrors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                return try {
                    completed as UnitValue?
                } catch (e: Throwable) {
                    null
                }
            }
            17 -> {
                val capture = captured as io.bidmachine.rendering.internal.meanbackground.o
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        // Returns null without suspending if the view held by capture.i is no
                        // longer there.
                        val view = capture.i.get() as View? ?: return null
                        val options = target as CaptureOptions
                        val renderer = capture.e
                        label = 1
                        outcome = renderer.a(options, view, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultSupport.throwOnFailure(result)
                        outcome = result
                    }
                    else -> {
                        StateErrors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                // Whatever the call delivers, now or on resume, is returned after a cast to
                // meanbackground.g.
                return outcome as io.bidmachine.rendering.internal.meanbackground.g?
            }
            18 -> {
                val view = target as View
                val blur = captured as io.bidmachine.rendering.internal.meanbackground.d0
                val params = blur.a
                val snapshot: Any?
                when (label) {
                    0, 1 -> {
                        if (label == 0) {
                            ResultSupport.throwOnFailure(result)
                            // First step: ViewPrepareTask runs on the dispatch context taken from
                            // blur.b. The body suspends until that task finishes, which is the
                            // label 1 resume.
                            val context = blur.b.a.value as DispatchContext
                            val prepare = ViewPrepareTask(view, null, 5)
                            label = 1
                            if (CoroutineBuilders.runWith(context, prepare, this) === suspended) {
                                return suspended
                            }
                        } else {
                            ResultSupport.throwOnFailure(result)
                        }
                        label = 2
                        // Second step: a cancellable waiter is given to a media3 audio.d.e call
                        // together with the view. The bitmap arrives as the waiter's result,
                        // either now or on resume at label 2.
                        val waiter = CancellableTask(1, ContinuationIntercept.intercepted(this))
                        waiter.initCancellability()
                        io.bidmachine.media3.common.audio.d.e(
                            view,
                            blur.c,
                            params.a,
                            io.bidmachine.rendering.internal.event.d(waiter, 1),
                        )
                        // The handler from meanbackground.c0 is registered to run if the waiter is
                        // cancelled.
                        waiter.onCancel(io.bidmachine.rendering.internal.meanbackground.c0.i)
                        snapshot = waiter.getResult()
                        if (snapshot === suspended) {
                            return suspended
                        }
                    }
                    2 -> {
                        ResultSupport.throwOnFailure(result)
                        snapshot = result
                    }
                    else -> {
                        StateErrors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                // A null bitmap ends the body with null. No resizing is done.
                val bitmap = snapshot as Bitmap? ?: return null
                val width = view.width
                val height = view.height
                val mode = params.d
                var maxSize = params.b
                val scale = params.c
                // When mode.a is 1, maxSize stays as it was read from params.b. In every other
                // mode it is replaced by the result of p.C, whose third argument is the scale
                // divided by the larger view dimension.
                when (mode.a) {
                    1 -> {
                    }
                    else -> {
                        val size = scale.toFloat()
                        val scaledSize = io.bidmachine.util.p.C(maxSize, size, size / Math.max(width, height))
                        // A negative result is clamped to 0 before it is cut down to an int.
                        maxSize = (if (scaledSize < 0.0f) 0.0f else scaledSize).toInt()
                    }
                }
                var scaled: Any? = null
                try {
                    val bitmapWidth = bitmap.width
                    val bitmapHeight = bitmap.height
                    // A bitmap that already fits inside maxSize in both dimensions is kept as it
                    // is.
                    if (bitmapWidth <= maxSize && bitmapHeight <= maxSize) {
                        scaled = bitmap
                    } else {
                        val limit = maxSize.toFloat()
                        val widthF = bitmapWidth.toFloat()
                        val heightF = bitmapHeight.toFloat()
                        // The smaller of the two ratios keeps the aspect ratio and fits both
                        // sides. Example: an 800x600 bitmap with maxSize 400 gives min(0.5, 0.667)
                        // = 0.5, so the result is 400x300.
                        val ratio = Math.min(limit / widthF, limit / heightF)
                        val created = Bitmap.createScaledBitmap(bitmap, (widthF * ratio).toInt(), (heightF * ratio).toInt(), true)
                        scaled = created
                        // The source bitmap is recycled only when a separate bitmap was created,
                        // and errors from recycling are ignored.
                        if (created !== bitmap) {
                            try {
                                bitmap.recycle()
                            } catch (e: Throwable) {
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Any error during scaling, such as a target width or height of 0 being
                    // rejected, is kept as a failure. The body then falls back to returning the
                    // unscaled bitmap.
                    scaled = FailureResult(e)
                }
                val resized = (if (scaled !is FailureResult) scaled else null) as Bitmap?
                if (resized == null) {
                    return bitmap
                }
                return resized
            }
            19 -> {
                val fetched: Any?
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        // The cache manager is read from the repository's d value. If it is
                        // missing, the body ends at once with a failure that names the missing
                        // initialization.
                        val cacheManager = (captured as io.bidmachine.rendering.internal.repository.l).d
                            .value as io.bidmachine.util.cache.p?
                        if (cacheManager == null) {
                            fetched = FailureResult(IllegalStateException("`MediaFileCacheManager` not found, check initialization"))
                        } else {
                            val files = (target as io.bidmachine.rendering.model.z0).d
                            label = 1
                            // Only the model's d is given to the cache manager. On resume, the
                            // ResultBox that arrives is opened and its value is wrapped again
                            // below.
                            fetched = cacheManager.e(files, this)
                            if (fetched === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> {
                        ResultSupport.throwOnFailure(result)
                        // Both the immediate path and the resume path leave a plain value or a
                        // failure in fetched, and that is placed into a new ResultBox.
                        fetched = (result as ResultBox).value
                    }
                    else -> {
                        StateErrors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                return ResultBox(fetched)
            }
            20 -> {
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        // The manager is obtained through the static cache.p.b helper, and its
                        // result is returned as it comes, including the suspension marker.
                        val metadataManager = io.bidmachine.util.cache.p.b(captured as io.bidmachine.util.cache.p)
                        val file = target as File
                        label = 1
                        outcome = metadataManager.c(file, this)
                    }
                    1 -> {
                        ResultSupport.throwOnFailure(result)
                        outcome = result
                    }
                    else -> {
                        StateErrors.fail(RESUME_BEFORE_INVOKE)
                        outcome = null
                    }
                }
                return outcome
            }
            21 -> {
                val file = target as File
                val metadataManager = captured as io.bidmachine.util.cache.r
                val read: Any?
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        // Before reading, a FileDescriber for the file is passed to b.c together
                        // with the MediaFileMetadataManager name.
                        metadataManager.b.c(FileDescriber(file, 2), "MediaFileMetadataManager")
                        label = 1
                        read = metadataManager.c(file, this)
                        if (read === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultSupport.throwOnFailure(result)
                        read = result
                    }
                    else -> {
                        StateErrors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                // If no metadata exists for the file, the body returns null and nothing is
                // written.
                val metadata = read as io.bidmachine.util.cache.q?
                if (metadata != null) {
                    // A copy of the metadata is written back with d increased by one and a fresh
                    // Date. The other arguments are passed as they stand, and the body then
                    // returns unit.
                    metadataManager.e(io.bidmachine.util.cache.q.a(metadata, null, metadata.d + 1L, 0L, 0L, Date(), 183))
                    return unit
                }
                return null
            }
            22 -> {
                val evictor = target as io.bidmachine.util.file.d
                val scope: ScopeHandle
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        scope = captured as ScopeHandle
                    }
                    1 -> {
                        scope = captured as ScopeHandle
                        ResultSupport.throwOnFailure(result)
                    }
                    else -> {
                        StateErrors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                // Runs one evictor step, then waits for the evictor's interval, and repeats while
                // the scope is active. Cancelling the scope, or cancelling this coroutine during
                // the delay, ends the loop.
                while (CoroutineHelpers.isActive(scope)) {
                    try {
                        // Errors thrown by the eviction step are ignored, so one failed pass does
                        // not stop the loop.
                        io.bidmachine.util.file.d.a(evictor)
                    } catch (e: Throwable) {
                    }
                    val interval = evictor.a
                    // The scope is stored in captured so that the label 1 resume can read it back
                    // before the next check.
                    captured = scope
                    label = 1
                    if (Delays.delayFor(interval, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            23 -> {
                val monitor = target as io.bidmachine.util.download.m
                val scope: ScopeHandle
                var checkNow: Boolean
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        scope = captured as ScopeHandle
                        checkNow = false
                    }
                    1 -> {
                        scope = captured as ScopeHandle
                        ResultSupport.throwOnFailure(result)
                        checkNow = true
                    }
                    else -> {
                        StateErrors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                // The first entry goes straight to the flag check. Each resume after the delay
                // sets checkNow and runs one visibility check, then goes back to the flag check.
                watch@ while (true) {
                    if (checkNow) {
                        checkNow = false
                        check@ do {
                            val view: View?
                            try {
                                // The view is read from monitor.j, which is held weakly. An error
                                // while reading it skips this check but keeps the polling going.
                                val reference: Reference<*>? = monitor.j as WeakReference<*>?
                                view = if (reference != null) reference.get() as View? else null
                            } catch (e: Throwable) {
                                break@check
                            }
                            val delegate = (monitor.b as io.bidmachine.util.viewabilityhandler.a).a
                            var allMet = true
                            try {
                                // Once the view is gone, monitor.b() is called and the whole watch
                                // loop ends with unit.
                                if (view == null) {
                                    monitor.b()
                                    break@watch
                                }
                                val metrics = monitor.h as ArrayList<*>
                                val count = metrics.size
                                var index = 0
                                // The view counts as meeting the conditions only if every metric
                                // passes. The first failing metric stops the scan. A metric that
                                // throws is skipped and does not count as failing.
                                while (index < count) {
                                    val item = metrics.get(index)
                                    index++
                                    val metric = item as io.bidmachine.util.viewabilitytracker.metric.a
                                    try {
                                        if (!metric.a(view)) {
                                            allMet = false
                                            break
                                        }
                                    } catch (e: Throwable) {
                                    }
                                }
                            } catch (e: Throwable) {
                                break@check
                            }
                            val visible = monitor.g as AtomicBoolean
                            try {
                                if (allMet) {
                                    // compareAndSet makes the delegate callback fire only on a
                                    // real change. Example: two visible checks in a row call
                                    // delegate.b(true) once, and the next failing check calls
                                    // delegate.b(false) once.
                                    if (visible.compareAndSet(false, true)) {
                                        // On the first change to visible, delegate.a.r() is also
                                        // called, but only while delegate.b is null and delegate.d
                                        // can still be switched from false to true.
                                        if (delegate.b == null && delegate.d.compareAndSet(false, true)) {
                                            delegate.a.r()
                                        }
                                        delegate.b(true)
                                    }
                                } else if (visible.compareAndSet(true, false)) {
                                    delegate.b(false)
                                }
                            } catch (e: Throwable) {
                            }
                        } while (false)
                        continue@watch
                    }
                    // Polling goes on only while both the monitor.e and monitor.f flags are true.
                    // If either is false, the loop ends and the body returns unit.
                    if (!(monitor.e as AtomicBoolean).get() || !(monitor.f as AtomicBoolean).get()) {
                        break
                    }
                    // The scope is saved before the pause of 100 passed to Delays.delay, and the
                    // label 1 resume restores it.
                    captured = scope
                    label = 1
                    if (Delays.delay(100L, this) === suspended) {
                        return suspended
                    }
                    checkNow = true
                }
                return unit
            }
            else -> {
                // Handles variant 24, and any variant number not matched above. Unlike the other
                // bodies, this one checks the result before the label. Any label other than 0 just
                // returns unit.
                val state = label
                ResultSupport.throwOnFailure(result)
                if (state == 0) {
                    val sender = captured as TextEventSender
                    val text = target as String
                    label = 1
                    // Sends the text through the sender given at create time, and returns unit
                    // once sending completes.
                    if (TextEventSender.send(sender, text, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}
