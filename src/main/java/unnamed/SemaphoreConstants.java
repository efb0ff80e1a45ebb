/*
 * Holds the shared tuning values and marker symbols for a kotlinx coroutines semaphore.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class SemaphoreConstants {
    /**
     * Read from a system property with a default of 100, within the allowed range 1 to
     * Integer.MAX_VALUE.
     */
    public static final int maxSpinCycles = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 1, Integer.MAX_VALUE);
    public static final Symbol permit = new Symbol("PERMIT");
    public static final Symbol taken = new Symbol("TAKEN");
    public static final Symbol broken = new Symbol("BROKEN");
    public static final Symbol cancelled = new Symbol("CANCELLED");
    /**
     * Read from a system property the same way, with a default of 16.
     */
    public static final int segmentSize = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 1, Integer.MAX_VALUE);
}
