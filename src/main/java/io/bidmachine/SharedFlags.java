/*
 * Holds one process-wide AtomicBoolean that starts false.
 */
package io.bidmachine;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedFlags {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
