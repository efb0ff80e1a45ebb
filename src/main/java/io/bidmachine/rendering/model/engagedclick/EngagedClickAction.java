/*
 * Immutable record of one engaged-click action: an int action code, the ClickType profile, an int
 * source code, two optional diff values and an interaction duration in milliseconds. toString
 * renders every field for logging and names the source through SourceNames.nameOf.
 */
package io.bidmachine.rendering.model.engagedclick;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrero.protobuf.SourceNames;

public final class EngagedClickAction {

    /**
     * Numeric code, of which toString names only 1, 2 and 3.
     */
    public final int actionType;
    @NonNull
    public final ClickType profile;
    public final int source;
    /**
     * May be null, which string concatenation in toString prints as "null"; the same holds for
     * ambientDiff.
     */
    @Nullable
    public final Double diffScore;
    @Nullable
    public final Double ambientDiff;
    public final long interactionDurationMs;

    public EngagedClickAction(
            int actionType,
            @NonNull ClickType profile,
            int source,
            @Nullable Double diffScore,
            @Nullable Double ambientDiff,
            long interactionDurationMs
    ) {
        this.actionType = actionType;
        this.profile = profile;
        this.source = source;
        this.diffScore = diffScore;
        this.ambientDiff = ambientDiff;
        this.interactionDurationMs = interactionDurationMs;
    }

    @NonNull
    @Override
    public String toString() {
        String actionTypeName;
        // Codes 1, 2 and 3 become EXPAND, COLLAPSE and VISUAL_DIFF. Any other code, such as 0, is
        // shown as the text "null".
        switch (actionType) {
            case 1:
                actionTypeName = "EXPAND";
                break;
            case 2:
                actionTypeName = "COLLAPSE";
                break;
            case 3:
                actionTypeName = "VISUAL_DIFF";
                break;
            default:
                actionTypeName = "null";
                break;
        }
        return "engagedClickAction - " + actionTypeName
                + ", profile - " + profile
                + ", source - " + SourceNames.nameOf(source)
                + ", diffScore - " + diffScore
                + ", ambientDiff - " + ambientDiff
                + ", interactionDurationMs - " + interactionDurationMs;
    }
}
