package unnamed;

import androidx.media3.common.Timeline;

/**
 * A Timeline over the timeline it wraps: the window and period counts are the wrapped one's;
 * subclasses answer the rest, reading the wrapped timeline.
 */
public abstract class WrappingTimeline extends Timeline {
    public final Timeline timeline;

    public WrappingTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public int getWindowCount() {
        // Read on every call, so the counts follow the wrapped timeline's current state.
        return timeline.getWindowCount();
    }

    @Override
    public int getPeriodCount() {
        return timeline.getPeriodCount();
    }
}
