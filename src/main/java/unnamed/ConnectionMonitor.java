package unnamed;

/**
 * Holds the connection type that NetworkStateCallback records: 0 no network, 1 cellular,
 * 2 any other network.
 */
public final class ConnectionMonitor {
    /**
     * Volatile so a type written by the network callback is seen on other threads.
     */
    public volatile int connectionType;
}
