package io.bidmachine.rendering.internal;

/**
 * Mutes and unmutes the sound of an ad element.
 */
public interface AudioControl {
    /**
     * Integer, not int, so callers may pass null.
     */
    void mute(Integer volume);

    void unmute(Integer volume);
}
