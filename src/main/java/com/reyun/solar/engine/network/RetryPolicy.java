package com.reyun.solar.engine.network;

/**
 * How a request is retried (timeout, count, backoff), as Volley reads it.
 */
public interface RetryPolicy extends com.android.volley.RetryPolicy {
}
