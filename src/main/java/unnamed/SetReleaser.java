/*
 * Updates an AggregateState under the holder's own lock: initSet stores the item set only if none
 * is stored yet, and decrement lowers remaining and returns the new count.
 */
package unnamed;

import java.util.Set;

public final class SetReleaser extends FutureStateHelper {
    @Override
    public final void initSet(AggregateState holder, Set set) {
        synchronized (holder) {
            if (holder.itemSet == null) {
                holder.itemSet = set;
            }
        }
    }

    @Override
    public final int decrement(AggregateState holder) {
        int decrement;
        synchronized (holder) {
            decrement = --holder.remaining;
        }

        return decrement;
    }
}
