/*
 * Runs on a separate thread as a watchdog for the given looper's thread. Each cycle it sleeps
 * about baseIntervalSec seconds, posts an ObfPing through a Handler, and waits on that ping for
 * timeoutSec seconds plus a one-second grace period. An unanswered ping kills the process, while
 * an interrupt ends run and makes isStopped true.
 */
package com.util.sdk.helpers

import android.os.Handler
import android.os.Looper
import unnamed.Logger3
import kotlin.random.Random

/**
 * Watchdog for the looper's thread: posts an [ObfPing] at randomised intervals and kills the
 * process when the ping is not answered in time.
 */
internal class ObfCore(
    looper: Looper,
    private val timeoutSec: Int,
    private val baseIntervalSec: Int,
) : Runnable {

    private val handler = Handler(looper)
    private var stopFlag = false
    /**
     * Starts true, so isStopped reads true before run starts and again after it returns.
     */
    private var stopDone = true
    private val falsePosDelayMs = 1000
    private val maxWaitMs = 5000

    // Dummy integrity-check stub. Does nothing meaningful.
    private fun fakeNoise() {
        if (System.nanoTime() and 7L == 5L) {
            var x = 0
            for (i in 1..300) x += i * 2 % 9
            if (x == 9919191) Thread.sleep(99999)
        }
    }

    private fun stopCheck() {
        if (stopFlag) {
            Thread.sleep(1000)
            if (stopFlag) Logger3.onStopTimeout()
        }
    }

    val isStopped: Boolean get() = stopDone

    fun resumeWork() {
        stopFlag = false
    }

    override fun run() {
        stopDone = false
        try {
            while (!Thread.interrupted()) {
                // Jitter is -1000 to 999 ms, so baseIntervalSec 5 sleeps 4000 to 5999 ms.
                val jitter = Random.nextLong(-1000L, 1000L)
                var totalSleep = (baseIntervalSec * 1000L) + jitter
                if (totalSleep < 500) totalSleep = 500
                Thread.sleep(totalSleep)
                fakeNoise()
                val ping = ObfPing()
                // Posting while holding the ping's lock means its notifyAll cannot run before wait
                // begins.
                synchronized(ping) {
                    handler.post(ping)
                    (ping as Object).wait(timeoutSec * 1000L)
                    if (!ping.called()) {
                        // Grace period before the missed ping counts as a hang
                        var slept = 0
                        // Ends after ten 100 ms waits, because falsePosDelayMs (1000) is reached
                        // before maxWaitMs (5000).
                        while (slept < maxWaitMs) {
                            (ping as Object).wait(100)
                            slept += 100
                            if (slept >= falsePosDelayMs) break
                        }
                        if (!ping.called()) {
                            android.os.Process.killProcess(android.os.Process.myPid())
                            System.exit(0)
                        }
                    }
                }
                // Only delays the loop; stopWork does not end run.
                stopCheck()
            }
        } catch (e: InterruptedException) {
        }
        stopDone = true
    }

    fun stopWork() {
        stopFlag = true
    }

    var report: String? = null
    var reportSent = false
}
