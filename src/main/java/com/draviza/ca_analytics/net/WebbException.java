package com.draviza.ca_analytics.net;

/**
 * Thrown when a request body cannot be built.
 */
public class WebbException extends RuntimeException {

    /**
     * Unchecked, so callers need not catch it; the cause holds the underlying failure.
     */
    public WebbException(Throwable cause) {
        super(cause);
    }
}
