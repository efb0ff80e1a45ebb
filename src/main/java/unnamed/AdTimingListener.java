/*
 * Turns ad lifecycle callbacks into timestamps and counters on one shared SessionTimer. onAdLoaded
 * records the load time in maxTimestamp, and the impression, click, close and leave-application
 * handlers do their timing only once that value is not -1. A click appends a ClickRecord to the
 * pending list, and a later close completes it. Load, impression, click and close push the timer
 * to its TimeSink through update. Every handler here takes locks in the order SessionTimer, then
 * TimeSink, then AdStats, and new code must keep that order to avoid deadlock.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.internal.ads.zzcch;

import java.util.LinkedList;

public final class AdTimingListener implements AdEventListener, zza, AdLoadListener, AdImpressionListener, AdFailureListener, AdRewardListener {
    /**
     * Used only by onAdLoaded; the other handlers read the clock held by the SessionTimer or by
     * its click records.
     */
    public final Clock clock;
    public final SessionTimer sessionTimer;

    public AdTimingListener(Clock clock, SessionTimer sessionTimer) {
        this.clock = clock;
        this.sessionTimer = sessionTimer;
    }

    @Override
    public final void onAdOpened() {
    }

    // Stamps the end time of the most recent click that is still open.
    @Override
    public final void onAdClosed() {
        SessionTimer sessionTimer = this.sessionTimer;
        synchronized (sessionTimer.lock) {
            // -1 means no load has been seen, and closes before a load are ignored.
            if (sessionTimer.maxTimestamp != -1L) {
                LinkedList pending = sessionTimer.pending;
                if (!pending.isEmpty()) {
                    ClickRecord lastClick = (ClickRecord) pending.getLast();
                    // Only an open last click is closed, so a second close, or a close with no new
                    // click, changes nothing; earlier clicks left open stay open. Example: load at
                    // 1000, click at 1500 and close at 4200 give the last record start 1500 and
                    // end 4200.
                    if (lastClick.endTimestamp == -1L) {
                        lastClick.endTimestamp = lastClick.timer.clock.elapsedRealtime();
                        sessionTimer.sink.update(sessionTimer);
                    }
                }
            }
        }
    }

    @Override
    public final void onRewarded(RewardItemStub rewardItemStub, String type, String customData) {
    }

    @Override
    public final void setActive(boolean z) {
    }

    @Override
    public final void onAdRequest(zzcch request) {
    }

    @Override
    public final void setMuted(boolean z) {
    }

    @Override
    public final void onEventAdded(AdEventInfo eventInfo) {
        // Adding and removing an event both count as an error in the sink's stats; no timing field
        // changes.
        SessionTimer sessionTimer = this.sessionTimer;
        synchronized (sessionTimer.lock) {
            TimeSink timeSink = sessionTimer.sink;
            synchronized (timeSink.lock) {
                timeSink.stats.recordError();
            }
        }
    }

    @Override
    public final void onEventRemoved(AdEventInfo eventInfo) {
        SessionTimer sessionTimer = this.sessionTimer;
        synchronized (sessionTimer.lock) {
            TimeSink timeSink = sessionTimer.sink;
            synchronized (timeSink.lock) {
                timeSink.stats.recordError();
            }
        }
    }

    @Override
    public final void onVideoCompleted() {
    }

    @Override
    public final void onAdLoaded(LoadedAd loadedAd) {
        // The time is read before locking and written to maxTimestamp unconditionally, so a later
        // load overwrites an earlier one; update runs only for a real time, not -1.
        long elapsedRealtime = this.clock.elapsedRealtime();
        SessionTimer sessionTimer = this.sessionTimer;
        synchronized (sessionTimer.lock) {
            sessionTimer.maxTimestamp = elapsedRealtime;
            if (elapsedRealtime != -1L) {
                sessionTimer.sink.update(sessionTimer);
            }
        }
    }

    @Override
    public final void onEventUpdated(AdEventInfo eventInfo) {
    }

    @Override
    public final void onVideoStarted() {
    }

    @Override
    public final void onVideoPaused() {
    }

    @Override
    public final void onAdLeftApplication() {
        SessionTimer sessionTimer = this.sessionTimer;
        synchronized (sessionTimer.lock) {
            if (sessionTimer.maxTimestamp != -1L) {
                // Overwritten on every leave after a load, so it holds the latest one; no sink
                // update follows.
                sessionTimer.lastTimestamp = sessionTimer.clock.elapsedRealtime();
            }
        }
    }

    @Override
    public final void onRewardedVideoCompleted() {
    }

    @Override
    public final void onAdImpression() {
        SessionTimer sessionTimer = this.sessionTimer;
        synchronized (sessionTimer.lock) {
            // firstTimestamp is set once, on the first impression after a load; later impressions
            // only raise the count.
            if (sessionTimer.maxTimestamp != -1L && sessionTimer.firstTimestamp == -1L) {
                sessionTimer.firstTimestamp = sessionTimer.clock.elapsedRealtime();
                sessionTimer.sink.update(sessionTimer);
            }
            // The impression count rises even when no load has been seen.
            TimeSink timeSink = sessionTimer.sink;
            synchronized (timeSink.lock) {
                AdStats stats = timeSink.stats;
                synchronized (stats.lock) {
                    stats.impressionCount++;
                }
            }
        }
    }

    @Override
    public final void onAdClicked() {
        SessionTimer sessionTimer = this.sessionTimer;
        synchronized (sessionTimer.lock) {
            if (sessionTimer.maxTimestamp != -1L) {
                ClickRecord clickRecord = new ClickRecord(sessionTimer);
                // The start time comes from the record's own timer clock; onAdClosed fills the end
                // time later, but only while this is still the last record.
                clickRecord.startTimestamp = clickRecord.timer.clock.elapsedRealtime();
                sessionTimer.pending.add(clickRecord);
                // Grows by one per recorded click, not by elapsed time.
                sessionTimer.accumulatedMillis += 1L;
                TimeSink timeSink = sessionTimer.sink;
                synchronized (timeSink.lock) {
                    AdStats stats = timeSink.stats;
                    synchronized (stats.lock) {
                        stats.clickCount++;
                    }
                }
                // Runs after the stats and sink locks are released but while the SessionTimer lock
                // is still held.
                timeSink.update(sessionTimer);
            }
        }
    }
}
