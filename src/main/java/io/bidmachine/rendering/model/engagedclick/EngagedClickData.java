/*
 * Immutable bundle for one engaged click: a timestamp, optional thresholds held in target, a
 * required profile, an optional tracking object and a tracked flag. Every field is final and set
 * once in the constructor, so a changed state needs a new instance.
 */
package io.bidmachine.rendering.model.engagedclick;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.EngagedClickTrackingObjectImpl;

public final class EngagedClickData {

    public final long timestamp;
    @Nullable
    public final EngagedClickThresholds target;
    @NonNull
    public final EngagedClickProfile profile;
    @Nullable
    public final EngagedClickTrackingObjectImpl trackingObject;
    public final boolean tracked;

    public EngagedClickData(
            long timestamp,
            @Nullable EngagedClickThresholds target,
            @NonNull EngagedClickProfile profile,
            @Nullable EngagedClickTrackingObjectImpl trackingObject,
            boolean tracked
    ) {
        this.timestamp = timestamp;
        this.target = target;
        this.profile = profile;
        this.trackingObject = trackingObject;
        this.tracked = tracked;
    }
}
