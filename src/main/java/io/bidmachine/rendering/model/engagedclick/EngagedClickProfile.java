/*
 * Pairs a ClickType with an int source code. DEFAULT, a REGULAR profile with source 3, is the
 * shared result PlayableDetector.classify returns when no marker matches.
 */
package io.bidmachine.rendering.model.engagedclick;

import androidx.annotation.NonNull;

public final class EngagedClickProfile {

    @NonNull
    public final ClickType type;
    public final int source;

    public EngagedClickProfile(@NonNull ClickType type, int source) {
        this.type = type;
        this.source = source;
    }

    @NonNull
    public static final EngagedClickProfile DEFAULT = new EngagedClickProfile(
            ClickType.REGULAR,
            3
    );
}
