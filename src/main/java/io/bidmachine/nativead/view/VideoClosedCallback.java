/*
 * Holds the playback position and finished flag from a closed video player screen. It lazily
 * builds a log message and forwards both values with an event payload to w32.a.
 */
package io.bidmachine.nativead.view;

import io.bidmachine.utils.lazy.LazyValue;
import yads.hf4;
import yads.ob3;
import yads.w32;

public final class VideoClosedCallback implements LazyValue, ob3 {
    public final int position;
    public final boolean finished;

    public VideoClosedCallback(int position, boolean finished) {
        this.position = position;
        this.finished = finished;
    }

    @Override
    public Object getValue() {
        // The text is built only when getValue is called. For example, position 5000 with finished
        // true gives "MediaView videoPlayerActivityClosed, position: 5000, finished: true".
        StringBuilder sb = new StringBuilder();
        sb.append("MediaView videoPlayerActivityClosed, position: ");
        sb.append(this.position);
        sb.append(", finished: ");
        sb.append(this.finished);
        return sb.toString();
    }

    @Override
    public void invoke(Object obj) {
        int position = this.position;
        boolean finished = this.finished;
        // The argument must be an hf4, or the cast throws ClassCastException.
        hf4 eventPayload = (hf4) obj;
        w32.a(position, finished, eventPayload);
    }
}
