/*
 * Holds one process-wide flag, starting false, that callers can test and set atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class InitState {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
