package io.bidmachine.rendering.internal;

import io.bidmachine.iab.utils.EventData;

/**
 * Told of the tracking events of an ad element.
 */
public interface AdEventListener {
    /**
     * All tracking events share this one method; eventData tells them apart.
     */
    void onTrackEvent(EventData eventData);
}
