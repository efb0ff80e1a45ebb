package unnamed;

/**
 * Runs tasks after a delay, until it is closed.
 */
public interface DelayedScheduler {
    void scheduleDelayed(Runnable runnable, long delayMs);

    void close();
}
