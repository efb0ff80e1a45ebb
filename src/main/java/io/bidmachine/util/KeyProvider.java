package io.bidmachine.util;

/**
 * A value that has a string key, such as an enum constant read from or written to a config.
 */
public interface KeyProvider {
    /**
     * A config holds this key, not the enum constant's name.
     */
    String getKey();
}
