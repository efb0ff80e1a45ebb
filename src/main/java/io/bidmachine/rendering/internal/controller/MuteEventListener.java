/*
 * Turns mute and unmute notifications into OnMute and OnUnMute events on the event source. The ad
 * spot position is passed both as the event id and as the only element of the argument list, and
 * the listener's tag is the source's tag.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.AdFormListener;
import io.bidmachine.rendering.internal.event.AdEventSource;
import io.bidmachine.rendering.model.EventType;
import unnamed.ListsKt;

public final class MuteEventListener extends AdFormListener {
    @Override
    public final String getTag() {
        return eventSource.tag;
    }

    @Override
    public final void onMute(Integer adSpotPosition) {
        eventSource.onEvent(EventType.OnMute, adSpotPosition, ListsKt.listOf(adSpotPosition));
    }

    @Override
    public final void onUnMute(Integer adSpotPosition) {
        eventSource.onEvent(EventType.OnUnMute, adSpotPosition, ListsKt.listOf(adSpotPosition));
    }

    public MuteEventListener(AdEventSource eventSource) {
        super(eventSource);
    }
}
