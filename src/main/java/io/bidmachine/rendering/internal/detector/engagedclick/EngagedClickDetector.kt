/*
 * Decides whether a click led to real on-screen engagement by capturing frames of a view after the
 * click and measuring how much they change. The size of that change is compared with thresholds
 * and a baseline taken from `maxDiff` or `currentDiff`, which are set from outside. A passing
 * result is sent as an `EngagedClickAction` through the config's tracking object. Report jobs run
 * on a main-thread coroutine scope that the class tracks itself.
 */
package io.bidmachine.rendering.internal.detector.engagedclick

import android.graphics.Bitmap
import android.os.SystemClock
import android.view.View
import com.ralrero.protobuf.z
import io.bidmachine.AnalyticsConfigMapper
import io.bidmachine.rendering.model.engagedclick.ClickType
import io.bidmachine.rendering.model.engagedclick.EngagedClickAction
import io.bidmachine.rendering.model.engagedclick.EngagedClickData
import io.bidmachine.rendering.model.engagedclick.EngagedClickProfile
import io.bidmachine.rendering.model.engagedclick.EngagedClickThresholds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.milliseconds

/**
 * Central detector for profile-aware Engaged Click logic and reporting.
 */
internal class EngagedClickDetector(private val config: EngagedClickData) {

    private val renderer = RendererFrameComparator(config)
    /**
     * A zero or negative configured delay falls back to 2500 ms.
     */
    private val delayMs = if (config.reportDelayMs > 0) config.reportDelayMs else DEFAULT_DELAY_MS
    private val scheduledJobs = mutableListOf<Job>()
    /**
     * `SupervisorJob` keeps one failed report job from cancelling the others. `Main.immediate`
     * runs the job at once when the caller is already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val started = AtomicBoolean(false)
    private val pending = AtomicBoolean(false)

    /**
     * Click info delegated from config
     */
    private var clickInfo: EngagedClickProfile = config.profile

    private var viewRef: WeakReference<View>? = null
    /**
     * These are read only as baselines in `runPostClickPhase` and are assigned outside this class.
     */
    var maxDiff = 0.0
    var currentDiff = 0.0

    private var preJob: Job? = null
    private var postJob: Job? = null
    private var reported = false

    fun scheduleSemanticReport(reason: Int) {
        if (reason == 0) throw NullPointerException()
        AnalyticsConfigMapper.log("EngagedClick", "scheduleSemanticReport: ${z.b(reason)}", false)

        val startTime = SystemClock.elapsedRealtime()
        // Completed jobs are dropped before each new one is added, so the list holds only jobs
        // that may still be running.
        scheduledJobs.removeAll { it.isCompleted }
        scheduledJobs.add(scope.launch { runScheduledReport(reason, startTime) })
    }

    private suspend fun runScheduledReport(reason: Int, startTime: Long) {
    }

    fun reportEngagedClick(action: EngagedClickAction) {
        AnalyticsConfigMapper.log("EngagedClick", "reportEngagedClick: $action", false)
        config.trackingObject?.reportEngagedClick(action)
    }

    suspend fun runPostClickPhase(view: View, profile: EngagedClickThresholds, startTime: Long) {
        var baseline = maxDiff
        val fallbackBaseline = currentDiff
        // For example, with a multiplier of 2.0 and `maxDiff` 0.6, the product 1.2 is above 1.0. A
        // single two-frame comparison is then used, and the baseline switches to `currentDiff`.
        val singleComparison = profile.diffMultiplier * baseline > 1.0
        delay(100L.milliseconds)
        // If no frame can be captured, the phase ends quietly without a report.
        val first = renderer.captureFrame(view) ?: return
        val diff: Double
        if (!singleComparison) {
            // Sample several frames and keep the largest change between consecutive ones
            var largestDiff = 0.0
            var previous: Bitmap = first
            // Three more frames are taken 250 ms apart. A null capture is skipped and `previous`
            // is kept, so the next comparison spans the gap.
            repeat(3) {
                delay(250L.milliseconds)
                val next = renderer.captureFrame(view)
                if (next != null) {
                    val frameDiff = renderer.compareFrames(previous, next)
                    AnalyticsConfigMapper.log("EngagedClick", "postClick phase computed diff=$frameDiff", false)
                    if (frameDiff > largestDiff) {
                        largestDiff = frameDiff
                    }
                    previous = next
                }
            }
            diff = largestDiff
        } else {
            delay(50L.milliseconds)
            val second = renderer.captureFrame(view) ?: return
            diff = renderer.compareFrames(first, second)
            baseline = fallbackBaseline
        }
        AnalyticsConfigMapper.log("EngagedClick", "postClick Phase finished. diff=$diff", false)
        // Both conditions must hold. For example, with `minDiff` 0.05, multiplier 1.5 and baseline
        // 0.04, the diff must be at least 0.06.
        if (diff >= profile.minDiff && diff >= profile.diffMultiplier * baseline) {
            AnalyticsConfigMapper.log("EngagedClick", "EngagedClick reported", false)
            reported = true
            val info = clickInfo
            reportEngagedClick(
                EngagedClickAction(
                    3,
                    info.clickType,
                    info.variant,
                    diff,
                    baseline,
                    SystemClock.elapsedRealtime() - startTime
                )
            )
        }
    }

    companion object {
        private const val DEFAULT_DELAY_MS = 2500L
        /**
         * `PLAYABLE`, `LIKELY_PLAYABLE` and `INTERACTIVE_HTML` are the types grouped here as
         * engaged.
         */
        val engagedTypes = listOf(ClickType.PLAYABLE, ClickType.LIKELY_PLAYABLE, ClickType.INTERACTIVE_HTML)
    }
}
