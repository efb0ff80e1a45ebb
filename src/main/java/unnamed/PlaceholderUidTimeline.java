/*
 * Wraps a media3 Timeline so that one chosen period uid appears to callers as the shared
 * placeholderUid, and one chosen window uid appears as Timeline.Window.SINGLE_WINDOW_UID.
 * getIndexOfPeriod maps the placeholder back to the real period uid before delegating. This lets
 * uids handed out by getPeriod and getUidOfPeriod be looked up again in the wrapped timeline.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;

public final class PlaceholderUidTimeline extends WrappingTimeline {
    public static final Object placeholderUid = new Object();
    public final Object windowUid;
    public final Object periodUid;

    public PlaceholderUidTimeline(Timeline t, Object windowUid, Object periodUid) {
        super(t);
        this.windowUid = windowUid;
        this.periodUid = periodUid;
    }

    @Override
    public final Timeline.Window getWindow(int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
        timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
        if (Util.areEqual(window.uid, windowUid)) {
            window.uid = Timeline.Window.SINGLE_WINDOW_UID;
        }
        return window;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // When periodUid is null, the placeholder is passed through unchanged and the wrapped
        // timeline decides its index.
        return timeline.getIndexOfPeriod(placeholderUid.equals(uid) && periodUid != null ? periodUid : uid);
    }

    @Override
    public final Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
        timeline.getPeriod(periodIndex, period, setIds);
        // The uid is rewritten only when setIds is true; with false, the wrapped timeline's uid is
        // returned as it is.
        if (Util.areEqual(period.uid, periodUid) && setIds) {
            period.uid = placeholderUid;
        }
        return period;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        Object uid = timeline.getUidOfPeriod(periodIndex);
        return Util.areEqual(uid, periodUid) ? placeholderUid : uid;
    }
}
