package unnamed;

/**
 * Runs tasks after a delay, and can be closed.
 */
public interface DelayedScheduler {
    /**
     * The delay is in milliseconds before the runnable runs.
     */
    void scheduleDelayed(Runnable runnable, long delayMs);

    void close();
}
