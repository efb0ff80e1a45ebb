package io.bidmachine.rendering.internal;

/**
 * A step of the rendering that is posted to run later.
 */
public interface RenderTask extends Runnable {
}
