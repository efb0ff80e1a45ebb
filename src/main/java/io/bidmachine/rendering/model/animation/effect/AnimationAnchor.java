package io.bidmachine.rendering.model.animation.effect;

import io.bidmachine.util.KeyProvider;

/** What slide offsets are measured against: the element itself or the screen */
public enum AnimationAnchor implements KeyProvider {
    Self("self"),
    Screen("screen");

    public final String value;

    AnimationAnchor(String value) {
        this.value = value;
    }

    /**
     * The key equals value, so "self" and "screen" are the strings this anchor is looked up by.
     */
    @Override
    public final String getKey() {
        return value;
    }
}
