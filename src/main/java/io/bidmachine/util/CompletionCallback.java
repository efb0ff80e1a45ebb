package io.bidmachine.util;

/**
 * Told once how a task such as opening a deep link ended.
 */
public interface CompletionCallback {
}
