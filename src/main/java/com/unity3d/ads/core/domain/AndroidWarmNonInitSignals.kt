/*
 * The first call of invoke starts one coroutine in warmUpScope. It times warmUp of the privacy
 * device info data source from a monotonic clock mark and logs any failure. It then sends a
 * success or failure timing diagnostic. The started flag turns every later call into a no-op.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.log.Logger
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.MonotonicClock
import unnamed.TimeMarks

/**
 * Warms the non-init signals of the privacy device info data source once, on the IO dispatcher,
 * and reports how long it took.
 */
class AndroidWarmNonInitSignals(
    private val warmUpScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val privacyDeviceInfoDataSource: PrivacyDeviceInfoDataSource,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val logger: Logger
) : WarmNonInitSignals {

    private val started = AtomicBoolean(false)

    override operator fun invoke() {
        // compareAndSet lets only one caller through, even with concurrent calls, and the flag is
        // never reset, so a failed warm-up is not retried.
        if (!started.compareAndSet(false, true)) return
        warmUpScope.launch {
            val start = MonotonicClock.markNow()
            val failure: Throwable? = try {
                withContext(ioDispatcher) {
                    privacyDeviceInfoDataSource.warmUp()
                }
                null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                e
            }

            if (failure != null) {
                logger.error("Failed to warm non-init signals: ${failure.message}", failure)
            }

            val diagName = if (failure == null) {
                "native_warm_non_init_signals_success_time"
            } else {
                "native_warm_non_init_signals_failure_time"
            }
            // The start mark is taken before switching to ioDispatcher, so the reported time also
            // includes any wait for an IO thread.
            sendDiagnosticEvent(
                diagName,
                TimeMarks.elapsedMillis(start)
            )
        }
    }
}
