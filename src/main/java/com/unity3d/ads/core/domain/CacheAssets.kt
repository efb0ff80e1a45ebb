/*
 * Required assets are cached concurrently and awaited, and their outcome becomes a single failure
 * reason or null. The elapsed time goes into a success or failure diagnostic, and the result is
 * true only when there is no reason. After success, optional assets are launched in the ad's scope
 * without being awaited.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.CacheResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import unnamed.Asset
import unnamed.MonotonicClock
import unnamed.TimeMarks

/**
 * This class is responsible for caching assets.
 * It caches all required assets concurrently, waits for them to finish and returns false on failure.
 */
class CacheAssets(
    private val cacheFile: CacheFile,
    private val sendDiagnosticEvent: SendDiagnosticEvent
) {
    suspend operator fun invoke(
        adObject: AdObject,
        assets: List<Asset>
    ): Boolean {
        val markBeforeCache = MonotonicClock.markNow()

        // Required assets are cached concurrently and decide the result; optional assets are
        // cached afterwards in the ad scope without blocking it.
        val (requiredAssets, optionalAssets) = assets.partition { it.required }

        val reasonDebug: String? = try {
            // Inside coroutineScope, a required asset whose cache call throws cancels its
            // siblings, and the exception reaches the catch below.
            val results = coroutineScope {
                requiredAssets.map { asset ->
                    async {
                        cache(asset, adObject)
                    }
                }.awaitAll()
            }

            // Only the first failure in list order is reported; for example, results [Success,
            // Failure(A), Failure(B)] give reason A.
            val firstFailure = results.filterIsInstance<CacheResult.Failure>().firstOrNull()

            firstFailure?.error?.name
        } catch (e: Throwable) {
            if (e is CancellationException) {
                throw e
            }
            // A thrown error uses its message, falling back to the exception's simple class name
            // when the message is null.
            e.message ?: e.javaClass.simpleName
        }

        val durationMs = TimeMarks.elapsedMillis(markBeforeCache)

        // An empty required list gives empty results and no reason, so it counts as success.
        if (reasonDebug == null) {
            sendDiagnosticEvent("native_asset_cache_success_time", durationMs, adObject = adObject)
            optionalAssets.forEach { optionalAsset ->
                adObject.adScope.launch {
                    try {
                        cache(optionalAsset, adObject)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (_: Throwable) {
                        // Failures of optional assets are ignored
                    }
                }
            }
        } else {
            sendDiagnosticEvent(
                "native_asset_cache_failure_time",
                durationMs,
                tags = mapOf("reason_debug" to reasonDebug),
                adObject = adObject
            )
        }
        return reasonDebug == null
    }

    private suspend fun cache(
        asset: Asset,
        adObject: AdObject,
    ): CacheResult {
        return cacheFile.invoke(
            asset.url,
            adObject,
            sessionToken = null,
            encoding = asset.encoding,
            required = asset.required,
        )
    }
}
