/*
 * Immutable snapshot of connection settings, filled in one pass from a ConnectionSettingsBuilder.
 * The builder's current field values are copied into public final fields, so later changes to the
 * builder's primitive fields don't reach an instance already built.
 */
package unnamed;

import java.util.Objects;

public final class ConnectionSettings {

  public final int maxSize;
  public final int retryLimit;
  public final int bufferSize;
  public final long readTimeout;
  public final long connectTimeout;
  public final long cacheDuration;
  public final long keepAliveDuration;

  public final int threadCount;
  public final int priority;
  public final boolean secure;
  public final ConnectionPolicy policy;

  public final ExchangeHandler requestHandler;
  public final ExchangeHandler responseHandler;

  public final Endpoint[] endpoints;

  public ConnectionSettings(ConnectionSettingsBuilder builder) {
    this.retryLimit = builder.retryLimit;
    this.maxSize = builder.maxSize;
    this.connectTimeout = builder.connectTimeout;
    this.readTimeout = builder.readTimeout;
    this.cacheDuration = builder.cacheDuration;
    this.keepAliveDuration = builder.keepAliveDuration;
    // The only field checked here: a null policy on the builder makes construction throw
    // NullPointerException.
    this.policy = Objects.requireNonNull(builder.policy);

    this.priority = builder.priority;
    // The array reference is assigned directly, so the builder and this object share the same
    // array and its elements.
    this.endpoints = builder.endpoints;

    this.threadCount = builder.threadCount;
    this.requestHandler = builder.requestHandler;
    this.responseHandler = builder.responseHandler;
    this.secure = builder.secure;
    this.bufferSize = builder.bufferSize;
  }
}
