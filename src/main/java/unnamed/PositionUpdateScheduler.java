/*
 * Compares the player's content position with a target time and posts message 3 to a delayed
 * queue: either a timer for when the target will be reached or, once past it, a repeat check every
 * intervalMs. If a repeat check finds the same period, window and item still past the target after
 * intervalMs, it reports a timeout failure through the error reporter. The scheduled flag and the
 * last* fields carry that state between calls.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public final class PositionUpdateScheduler {

    public final ComponentBundle dependencies;
    public final int intervalMs;

    public Object lastPeriodId;
    public boolean scheduled;
    public int lastWindowIndex;
    public int lastItemIndex;
    public long lastUpdateRealtimeMs;

    public PositionUpdateScheduler(ComponentBundle dependencies, int intervalMs) {
        this.dependencies = dependencies;
        this.intervalMs = intervalMs;
    }

    public final void scheduleUpdate() {
        ComponentBundle deps = dependencies;
        PlayerCore player = (PlayerCore) deps.player;
        TimelinePeriod window = (TimelinePeriod) deps.period;
        DelayedMessageQueue messageQueue = (DelayedMessageQueue) deps.messageQueue;

        Object periodId;
        PeriodTimeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty()) {
            periodId = null;
        } else {
            periodId = timeline.getPeriodUid(player.getCurrentPeriodIndex());
        }

        int windowIndex = player.getWindowIndex();
        int itemIndex = player.getItemIndex();
        long contentPosition = player.getContentPosition();
        long adGroupTimeMs = -9223372036854775807L;

        // With a period but no window index, the period's duration becomes the target; with a
        // window index, the player's ad group time is used; otherwise the target stays unset and
        // nothing is timed.
        if (periodId != null && windowIndex == -1) {
            timeline.getPeriod(periodId, window);
            contentPosition -= MediaUtil.usToMs(0L);
            adGroupTimeMs = MediaUtil.usToMs(window.durationUs);
            windowIndex = -1;
        } else if (windowIndex != -1) {
            adGroupTimeMs = player.getAdGroupTimeMs();
        }

        int n = player.getPlaybackState();
        boolean playing = n == 3 && player.getPlayWhenReady() && player.getSuppressionReason() == 0;

        if (playing && adGroupTimeMs != -9223372036854775807L && contentPosition >= adGroupTimeMs) {
            long realtimeMs = SystemClock.elapsedRealtime();
            // Same period, window and item as the recorded check: report only once intervalMs of
            // real time has passed since it was recorded, and return without posting again.
            if (scheduled && Objects.equals(periodId, lastPeriodId)
                    && windowIndex == lastWindowIndex && itemIndex == lastItemIndex) {
                if (realtimeMs - lastUpdateRealtimeMs >= intervalMs) {
                    ErrorReporter eventSender = (ErrorReporter) deps.errorReporter;
                    OperationTimeoutException event = new OperationTimeoutException(3, intervalMs);
                    eventSender.target.report(PlaybackFailure.create(event, 1003));
                }
                return;
            }

            scheduled = true;
            lastUpdateRealtimeMs = realtimeMs;
            lastPeriodId = periodId;
            lastWindowIndex = windowIndex;
            lastItemIndex = itemIndex;

            messageQueue.removeMessages(3);
            messageQueue.handler.sendEmptyMessageDelayed(3, intervalMs);
        } else {
            messageQueue.removeMessages(3);

            if (playing && adGroupTimeMs != -9223372036854775807L) {
                player.verifyThread();
                float speed = player.playbackInfo.playbackParameters.speed;
                long triggerPosMs = adGroupTimeMs - contentPosition;
                // Time left to reach the target at the current speed, rounded up: target 10000 ms,
                // position 7000 ms and speed 2.0 give 1500 ms.
                long delayMs = (int) Math.ceil(triggerPosMs / speed);
                messageQueue.handler.sendEmptyMessageDelayed(3, delayMs);
            }
            scheduled = false;
        }
    }

}
