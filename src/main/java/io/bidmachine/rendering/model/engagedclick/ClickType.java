/*
 * Kinds of click content, each holding a snake_case value string, for example "likely_playable"
 * for LIKELY_PLAYABLE.
 */
package io.bidmachine.rendering.model.engagedclick;

import androidx.annotation.NonNull;

public enum ClickType {
    PLAYABLE("playable"),
    LIKELY_PLAYABLE("likely_playable"),
    INTERACTIVE_HTML("interactive_html"),
    REGULAR("regular");

    @NonNull
    public final String value;

    ClickType(@NonNull String value) {
        this.value = value;
    }
}
