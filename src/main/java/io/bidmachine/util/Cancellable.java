package io.bidmachine.util;

/**
 * A task that can be marked cancelled before it runs.
 */
public interface Cancellable {
    /**
     * Setter only; whether the flag is checked is up to the task.
     */
    void setCancelled(boolean cancelled);
}
