package unnamed;

import java.util.Set;

/**
 * State shared by the futures of an aggregate: the items seen and how many remain.
 */
public class AggregateState {
    /**
     * Volatile so each future's thread sees the set and count that others wrote.
     */
    public volatile Set itemSet;
    public volatile int remaining;
}
