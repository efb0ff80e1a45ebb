package io.bidmachine.utils.lazy;

/**
 * A value, such as a log message, that is only built when asked for.
 */
public interface LazyValue {
    /**
     * Builds and returns the value; nothing is built until this is called.
     */
    Object get();
}
