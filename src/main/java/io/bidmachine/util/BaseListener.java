package io.bidmachine.util;

/**
 * Common parent of the rendering's listeners.
 */
public interface BaseListener {
}
