/*
 * The directions a slide effect can move in, each holding the lowercase key that getKey returns,
 * for example "down" for Down.
 */
package io.bidmachine.rendering.model.animation.effect;

import io.bidmachine.util.KeyProvider;

/** The direction in which the element slides */
public enum SlideDirection implements KeyProvider {
    Left("left"),
    Right("right"),
    Up("up"),
    Down("down");

    public final String value;

    SlideDirection(String value) {
        this.value = value;
    }

    @Override
    public final String getKey() {
        return value;
    }
}
