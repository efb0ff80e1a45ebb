package com.unity3d.ads.adplayer

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Records whether the app's task was removed (for example, swiped away from recents)
 * while this service was running.
 *
 * - [arm] clears the flag; it is also called when the service is started
 * - [markTaskRemoved] sets the flag when the task is removed
 * - [consumeTaskRemoved] returns the flag and clears it
 */
class AdTaskRemovalDetectionService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Every start clears the flag, so only a removal after the latest start is reported.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        arm()
        // Not sticky: after the process is killed the service is not recreated, which would
        // otherwise re-arm and clear a pending flag.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        markTaskRemoved()
        // The service exists only to observe task removal, so it stops once that has happened.
        stopSelf()
    }

    companion object {
        /**
         * Kept in the companion so the flag outlives the service instance that set it.
         */
        private val taskRemovedDuringShow = AtomicBoolean(false)

        fun start(context: Context) {
            // A failed start or stop is swallowed; detection is then simply not reported.
            runCatching {
                context.startService(Intent(context, AdTaskRemovalDetectionService::class.java))
            }
        }

        fun stop(context: Context) {
            runCatching {
                context.stopService(Intent(context, AdTaskRemovalDetectionService::class.java))
            }
        }

        fun arm() {
            taskRemovedDuringShow.set(false)
        }

        fun markTaskRemoved() {
            taskRemovedDuringShow.set(true)
        }

        /**
         * Read-and-clear is atomic, so one removal is reported to at most one caller.
         */
        fun consumeTaskRemoved(): Boolean {
            return taskRemovedDuringShow.getAndSet(false)
        }
    }
}
