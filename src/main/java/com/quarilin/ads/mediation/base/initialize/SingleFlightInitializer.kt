/*
 * Runs one asynchronous initialization at a time and caches the first successful value. run asks
 * planRun, under the mutex, for one of four outcomes: return the cached value, join a pending
 * attempt, take a value from resolveIfReady, or lead a new attempt. The leader calls start with a
 * callback. That callback goes through complete and applyCompletion, which cache a success, clear
 * the pending slot and then release every joiner with the same Result.
 */
package com.quarilin.ads.mediation.base.initialize

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import yads.RunPlan

internal class SingleFlightInitializer<T : Any>() {

    internal val mutex = Mutex()
    private val completionScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Volatile
    private var cachedValue: T? = null
    /**
     * Non-null only while a led attempt is pending; applyCompletion clears it on both success and
     * failure.
     */
    private var inFlightDeferred: CompletableDeferred<Result<T>>? = null
    /**
     * Bumped for each new lead, so a completion carrying an older id is ignored.
     */
    private var activeFlightId: Int = 0

    @Suppress("UNCHECKED_CAST")
    suspend fun run(resolveIfReady: (() -> T?)? = null, start: ((Result<T>) -> Unit) -> Unit): Result<T> {
        val plan = planRun(resolveIfReady)
        when (plan) {
            is RunPlan.Immediate<*> -> return plan.result as Result<T>
            is Join<*> -> return plan.deferred.await() as Result<T>
            is Lead<*> -> {
                val lead = plan as Lead<T>
                try {
                    // start may invoke the callback synchronously or later on any thread.
                    start { callbackResult ->
                        complete(lead.flightId, lead.deferred, callbackResult)
                    }
                } catch (throwable: Throwable) {
                    // A throw from start settles the flight as Failure, so joiners are not left
                    // waiting.
                    complete(lead.flightId, lead.deferred, Result.Failure(throwable))
                }
                return lead.deferred.await()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun isCompleted() = cachedValue != null

    suspend fun planRun(resolveIfReady: (() -> T?)?): RunPlan {
        val snapshot = mutex.withLock {
            // withLock is inline, so this return leaves planRun and still unlocks.
            cachedValue?.let { return RunPlan.Immediate(Result.Success(it)) }
            inFlightDeferred?.let { return Join(it) }
            resolveIfReady?.invoke()?.let {
                cachedValue = it
                return RunPlan.Immediate(Result.Success(it))
            }
            val deferred = CompletableDeferred<Result<T>>()
            val flightId = ++activeFlightId
            inFlightDeferred = deferred
            Lead(deferred, flightId)
        }
        return snapshot
    }

    private fun complete(flightId: Int, deferred: CompletableDeferred<Result<T>>, result: Result<T>) {
        // tryLock lets the non-suspending callback avoid blocking; a synchronous callback finds
        // the lock free because planRun has already released it.
        if (mutex.tryLock()) {
            try {
                if (applyCompletion(flightId, deferred, result)) {
                    deferred.complete(result)
                }
            } finally {
                mutex.unlock()
            }
            return
        }
        // The lock is busy: finish the completion asynchronously.
        completionScope.launch {
            complete(flightId, deferred, result)
        }
    }

    private fun applyCompletion(
        flightId: Int,
        deferred: CompletableDeferred<Result<T>>,
        result: Result<T>
    ) : Boolean {
        // Rejects stale or repeated results, so each deferred completes at most once.
        if (flightId != activeFlightId || inFlightDeferred !== deferred || deferred.isCompleted) {
            return false
        }
        when (result) {
            is Result.Success -> cachedValue = result.value
            is Result.Failure -> Unit
        }
        inFlightDeferred = null
        return true
    }

    class Lead<T : Any>(
        val deferred: CompletableDeferred<Result<T>>,
        val flightId: Int
    ) : RunPlan()

    class Join<T : Any>(
        val deferred: CompletableDeferred<Result<T>>
    ) : RunPlan()

    sealed class Result<out T : Any> {
        class Success<T : Any>(val value: T) : Result<T>()
        /**
         * Failures are never cached, so the next run leads a fresh flight.
         */
        class Failure(val cause: Any? = null) : Result<Nothing>()
    }
}
