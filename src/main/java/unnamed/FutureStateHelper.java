package unnamed;

import java.util.Set;

/**
 * Sets the shared fields of an AggregateState: its set of seen items once, and the count of
 * futures still running.
 */
public abstract class FutureStateHelper {
    public abstract void initSet(AggregateState holder, Set set);

    /**
     * Lowers remaining by one as a future finishes, returning an int count.
     */
    public abstract int decrement(AggregateState holder);
}
