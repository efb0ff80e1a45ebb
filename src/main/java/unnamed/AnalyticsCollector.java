/*
 * Turns player and media-source callbacks into analytics events. Each callback resolves an
 * EventTime, stores it under its event id and hands an event object to a ListenerSet. Callbacks
 * that carry a window index and period id (loads, format changes, DRM) resolve the time from
 * those. Player callbacks use the tracker's current period or its playing period. The
 * TimelineTracker holds those period ids and a map from period id to timeline, and the timeline
 * and discontinuity callbacks refresh it before they build their event time. setPlayer must run
 * before any callback, because the lookups read the player and check that one is attached.
 */
package unnamed;

import android.os.Looper;
import android.util.SparseArray;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.HandlerWrapper;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;

import java.io.IOException;
import java.util.List;

public final class AnalyticsCollector implements MediaEventListener {
    public final Clock clock;
    public HandlerWrapper handler;
    public ListenerSet listeners;
    public Player player;
    /**
     * Cleared when a position discontinuity arrives with reason 1.
     */
    public boolean pendingDiscontinuity;
    /**
     * Scratch Period that getPeriodByUid fills in getEventTime; the constructor also hands this
     * same object to the tracker.
     */
    public final Timeline.Period period;
    /**
     * Holds the latest EventTime sent under each event id; sendEvent overwrites the entry each
     * time that id fires.
     */
    public final SparseArray eventTimes;
    public final TimelineTracker mediaPeriodQueue;
    /**
     * Scratch Window that createEventTime fills to read a window's default position.
     */
    public final Timeline.Window window;

    public AnalyticsCollector(Clock clock) {
        this.clock = Assertions.checkNotNull(clock);
        // Listeners start on the calling thread's looper, or the main looper if it has none;
        // setPlayer later replaces this set with a copy bound to the player's looper.
        this.listeners = new ListenerSet<>(Util.getCurrentOrMainLooper(), clock, new SimpleEvent(15));
        Timeline.Period period = new Timeline.Period();
        this.period = period;
        this.window = new Timeline.Window();
        this.mediaPeriodQueue = new TimelineTracker(period);
        this.eventTimes = new SparseArray<>();
    }

    /**
     * Builds an EventTime that pairs the event's own timeline, window and period with a snapshot
     * of the player: its current timeline, item index, current period id, position and buffered
     * duration. An empty timeline drops the period id, so an id the tracker does not know ends up
     * as null.
     */
    public final EventTime createEventTime(Timeline timeline, int windowIndex, MediaPeriodId mediaPeriodId) {
        MediaPeriodId eventPeriodId = null;
        if (!timeline.isEmpty()) {
            eventPeriodId = mediaPeriodId;
        }
        long elapsedRealtime = this.clock.elapsedRealtime();
        // The event refers to what the player is showing right now.
        boolean isCurrent = timeline.equals(this.player.getCurrentTimeline()) && windowIndex == this.player.getCurrentMediaItemIndex();
        // Position rules: a content event for the shown window takes the player's content
        // position, and one for another window of a non-empty timeline takes that window's default
        // position. Anything else stays 0. Example: an event for window 2 while the player is on
        // window 0 reports window 2's default position.
        long positionMs = 0;
        if (eventPeriodId == null || !eventPeriodId.isAd()) {
            if (isCurrent) {
                positionMs = this.player.getContentPosition();
            } else if (!timeline.isEmpty()) {
                positionMs = timeline.getWindow(windowIndex, this.window).getDefaultPositionMs();
            }
        } else {
            // An ad event gets the live position only when the player is in that very ad; an event
            // for ad 0 of group 1 while ad 1 of group 1 plays reports 0.
            if (isCurrent && this.player.getCurrentAdGroupIndex() == eventPeriodId.adGroupIndex && this.player.getCurrentAdIndexInAdGroup() == eventPeriodId.adIndexInAdGroup) {
                positionMs = this.player.getCurrentPosition();
            }
        }
        return new EventTime(elapsedRealtime, timeline, windowIndex, eventPeriodId, positionMs, this.player.getCurrentTimeline(), this.player.getCurrentMediaItemIndex(), this.mediaPeriodQueue.currentPeriodId, this.player.getCurrentPosition(), this.player.getTotalBufferedDuration());
    }

    /**
     * Event time for the tracker's current period, used by most player-state callbacks.
     */
    public final EventTime getCurrentEventTime() {
        return this.getEventTime(this.mediaPeriodQueue.currentPeriodId);
    }

    /**
     * Event time for the period the tracker marks as playing, used by the audio, video size,
     * volume, surface size and skip-silence callbacks.
     */
    public final EventTime getCurrentPlaybackEventTime() {
        return this.getEventTime(this.mediaPeriodQueue.playingPeriodId);
    }

    /**
     * Resolves a period id through the tracker's timeline map and finds its window from periodUid.
     * A null or unknown id falls back to the player's current item with no period id.
     */
    public final EventTime getEventTime(MediaPeriodId mediaPeriodId) {
        Assertions.checkNotNull(this.player);
        Timeline timeline;
        if (mediaPeriodId == null) {
            timeline = null;
        } else {
            timeline = (Timeline) this.mediaPeriodQueue.timelineByPeriodId.get(mediaPeriodId);
        }
        if (mediaPeriodId != null && timeline != null) {
            return this.createEventTime(timeline, timeline.getPeriodByUid(mediaPeriodId.periodUid, this.period).windowIndex, mediaPeriodId);
        }
        int currentMediaItemIndex = this.player.getCurrentMediaItemIndex();
        Timeline currentTimeline = this.player.getCurrentTimeline();
        // An item index at or beyond the window count (for example index 0 in a timeline with no
        // windows) is paired with Timeline.EMPTY, so createEventTime never asks for a window that
        // is not there.
        return this.createEventTime(currentMediaItemIndex >= currentTimeline.getWindowCount() ? Timeline.EMPTY : currentTimeline, currentMediaItemIndex, null);
    }

    /**
     * Used by callbacks that report a window index with an optional period id.
     */
    public final EventTime getEventTime(int windowIndex, MediaPeriodId mediaPeriodId) {
        Assertions.checkNotNull(this.player);
        if (mediaPeriodId != null) {
            if ((Timeline) this.mediaPeriodQueue.timelineByPeriodId.get(mediaPeriodId) != null) {
                return this.getEventTime(mediaPeriodId);
            }
            // Unknown period id: the EMPTY timeline makes createEventTime drop the id, leaving
            // only the window index and the player snapshot.
            return this.createEventTime(Timeline.EMPTY, windowIndex, mediaPeriodId);
        }
        Timeline currentTimeline = this.player.getCurrentTimeline();
        // Without a period id, the window index is checked against the current timeline, as in the
        // other overload.
        if (windowIndex >= currentTimeline.getWindowCount()) {
            currentTimeline = Timeline.EMPTY;
        }
        return this.createEventTime(currentTimeline, windowIndex, null);
    }

    @Override
    public final void onDownstreamFormatChanged(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        // Load, format and DRM callbacks time themselves from the reported window and period, not
        // from the tracker's current period.
        EventTime eventTime = this.getEventTime(windowIndex, mediaPeriodId);
        this.sendEvent(eventTime, 1004, new ValueEvent(6, eventTime, mediaLoadData));
    }

    @Override
    public final void onDrmKeysLoaded(int windowIndex, MediaPeriodId mediaPeriodId) {
        this.sendEvent(this.getEventTime(windowIndex, mediaPeriodId), 1025, new PeriodEvent(15));
    }

    @Override
    public final void onDrmSessionAcquired(int windowIndex, MediaPeriodId mediaPeriodId, int state) {
        this.sendEvent(this.getEventTime(windowIndex, mediaPeriodId), 1022, new PeriodEvent(12));
    }

    @Override
    public final void onDrmSessionManagerError(int windowIndex, MediaPeriodId mediaPeriodId, Exception error) {
        this.sendEvent(this.getEventTime(windowIndex, mediaPeriodId), 1024, new PeriodEvent(13));
    }

    @Override
    public final void onDrmSessionReleased(int windowIndex, MediaPeriodId mediaPeriodId) {
        this.sendEvent(this.getEventTime(windowIndex, mediaPeriodId), 1023, new PeriodEvent(16));
    }

    @Override
    public final void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        this.sendEvent(this.getEventTime(windowIndex, mediaPeriodId), 1001, new PeriodEvent(11));
    }

    @Override
    public final void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        this.sendEvent(this.getEventTime(windowIndex, mediaPeriodId), 1002, new PeriodEvent(10));
    }

    @Override
    public final void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        EventTime eventTime = this.getEventTime(windowIndex, mediaPeriodId);
        // Only the error callback packs the load info, load data, exception and cancel flag into
        // its payload; the started, completed and canceled callbacks build their events from a
        // code alone.
        this.sendEvent(eventTime, 1003, new PeriodEvent(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled));
    }

    @Override
    public final void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        this.sendEvent(this.getEventTime(windowIndex, mediaPeriodId), 1000, new PeriodEvent(8));
    }

    @Override
    public final void onUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriodId) {
        this.sendEvent(this.getEventTime(windowIndex, mediaPeriodId), 1027, new PeriodEvent(14));
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        this.sendEvent(this.getCurrentPlaybackEventTime(), 20, new SimpleEvent(4));
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
        this.sendEvent(this.getCurrentPlaybackEventTime(), 21, new SimpleEvent(23));
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
        this.sendEvent(this.getCurrentEventTime(), 13, new StateEvent(25));
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        this.sendEvent(this.getCurrentEventTime(), 27, new SimpleEvent(21));
    }

    /**
     * This list overload shares event id 27 with the CueGroup overload, so both record into the
     * same eventTimes slot.
     */
    @Override
    public final void onCues(List list) {
        EventTime currentEventTime = this.getCurrentEventTime();
        this.sendEvent(currentEventTime, 27, new CuesEvent(0, currentEventTime, list));
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        this.sendEvent(this.getCurrentEventTime(), 29, new SimpleEvent(19));
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
        this.sendEvent(this.getCurrentEventTime(), 30, new SimpleEvent(13));
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        this.sendEvent(this.getCurrentEventTime(), 3, new StateEvent(23));
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        this.sendEvent(this.getCurrentEventTime(), 7, new SimpleEvent(7));
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        this.sendEvent(this.getCurrentEventTime(), 18, new PeriodEvent(17));
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        this.sendEvent(this.getCurrentEventTime(), 1, new StateEvent(27));
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        this.sendEvent(this.getCurrentEventTime(), 14, new SimpleEvent(29));
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        this.sendEvent(this.getCurrentEventTime(), 28, new SimpleEvent(5));
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        this.sendEvent(this.getCurrentEventTime(), 5, new SimpleEvent(14));
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        this.sendEvent(this.getCurrentEventTime(), 12, new StateEvent(22));
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        this.sendEvent(this.getCurrentEventTime(), 4, new SimpleEvent(18));
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
        this.sendEvent(this.getCurrentEventTime(), 6, new SimpleEvent(9));
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        EventTime currentEventTime;
        MediaPeriodId mediaPeriodId;
        // A PlaybackError that names a period is timed against that period; every other error uses
        // the current period.
        if ((playbackException instanceof PlaybackError) && (mediaPeriodId = ((PlaybackError) playbackException).mediaPeriodId) != null) {
            currentEventTime = this.getEventTime(mediaPeriodId);
        } else {
            currentEventTime = this.getCurrentEventTime();
        }
        this.sendEvent(currentEventTime, 10, new PayloadEvent(currentEventTime, playbackException, 15));
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException playbackException) {
        EventTime currentEventTime;
        MediaPeriodId mediaPeriodId;
        if ((playbackException instanceof PlaybackError) && (mediaPeriodId = ((PlaybackError) playbackException).mediaPeriodId) != null) {
            currentEventTime = this.getEventTime(mediaPeriodId);
        } else {
            currentEventTime = this.getCurrentEventTime();
        }
        // Shares event id 10 with onPlayerError, so the stored time is whichever of the two ran
        // last.
        this.sendEvent(currentEventTime, 10, new SimpleEvent(12));
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Event id -1 gives this callback its own eventTimes key, apart from the other state
        // callbacks.
        this.sendEvent(this.getCurrentEventTime(), -1, new SimpleEvent(3));
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        this.sendEvent(this.getCurrentEventTime(), 15, new SimpleEvent(24));
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        if (reason == 1) {
            this.pendingDiscontinuity = false;
        }
        // The current period id is recomputed from the player's new position before the event time
        // is built, so the event reports the period after the jump.
        Player player = Assertions.checkNotNull(this.player);
        TimelineTracker timelineTracker = this.mediaPeriodQueue;
        timelineTracker.currentPeriodId = TimelineTracker.updateCurrentPeriodId(player, timelineTracker.periods, timelineTracker.readingPeriodId, timelineTracker.lastPeriodId);
        EventTime currentEventTime = this.getCurrentEventTime();
        // The payload keeps the old position info, the new position info and the reason.
        this.sendEvent(currentEventTime, 11, new PositionEvent(currentEventTime, oldPosition, reason, newPosition, 0));
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        this.sendEvent(this.getCurrentEventTime(), 8, new SimpleEvent(28));
    }

    @Override
    public final void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        this.sendEvent(this.getCurrentEventTime(), 16, new PeriodEvent(7));
    }

    @Override
    public final void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        this.sendEvent(this.getCurrentEventTime(), 17, new PeriodEvent(20));
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        this.sendEvent(this.getCurrentEventTime(), 9, new PeriodEvent(4));
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        this.sendEvent(this.getCurrentPlaybackEventTime(), 23, new StateEvent(28));
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        this.sendEvent(this.getCurrentPlaybackEventTime(), 24, new PeriodEvent(5));
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        Player player = Assertions.checkNotNull(this.player);
        TimelineTracker timelineTracker = this.mediaPeriodQueue;
        // This step does the same refresh as a discontinuity, then updates the tracker with the
        // player's current timeline rather than the argument. The event time is created only
        // afterwards, so it resolves against the new timeline.
        timelineTracker.currentPeriodId = TimelineTracker.updateCurrentPeriodId(player, timelineTracker.periods, timelineTracker.readingPeriodId, timelineTracker.lastPeriodId);
        timelineTracker.update(player.getCurrentTimeline());
        this.sendEvent(this.getCurrentEventTime(), 0, new StateEvent(26));
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
        this.sendEvent(this.getCurrentEventTime(), 19, new PeriodEvent(18));
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        this.sendEvent(this.getCurrentEventTime(), 2, new SimpleEvent(2));
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        EventTime currentPlaybackEventTime = this.getCurrentPlaybackEventTime();
        this.sendEvent(currentPlaybackEventTime, 25, new PayloadEvent(currentPlaybackEventTime, videoSize, 16));
    }

    @Override
    public final void onVolumeChanged(float volume) {
        this.sendEvent(this.getCurrentPlaybackEventTime(), 22, new StateEvent(29));
    }

    // Remembers the event time per event id, then notifies the listeners.
    public final void sendEvent(EventTime eventTime, int eventId, ListenerSet.Event event) {
        // A later event with the same id replaces the stored time.
        this.eventTimes.put(eventId, eventTime);
        this.listeners.sendEvent(eventId, event);
    }

    // Attaches the player; listeners are moved to the given looper.
    public final void setPlayer(Player player, Looper looper) {
        // A player may be attached only if none is attached yet or the tracker holds no periods.
        Assertions.checkState(this.player == null || this.mediaPeriodQueue.periods.isEmpty());
        this.player = Assertions.checkNotNull(player);
        // The handler is created on the same looper that the listener set is copied to below.
        this.handler = this.clock.createHandler(looper, null);
        this.listeners = this.listeners.copy(looper, new ValueEvent(5, this, player));
    }
}
