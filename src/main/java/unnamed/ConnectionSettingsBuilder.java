/*
 * Mutable holder of the raw connection values. It checks nothing, so zero, negative or null values
 * pass through unchanged to whatever reads them.
 */
package unnamed;

/**
 * Values that ConnectionSettings is built from.
 */
public final class ConnectionSettingsBuilder {
    public int maxSize;
    public int retryLimit;
    public int bufferSize;
    public long readTimeout;
    public long connectTimeout;
    public long cacheDuration;
    public long keepAliveDuration;
    public int threadCount;
    public int priority;
    public boolean secure;
    public ConnectionPolicy policy;
    public ExchangeHandler requestHandler;
    public ExchangeHandler responseHandler;
    public Endpoint[] endpoints;
}
