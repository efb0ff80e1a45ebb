/*
 * Size comes from the held set and iteration goes through an unmodifiable view, so later changes
 * to the set show through but removing via the iterator throws.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * A read-only view of a set.
 */
public final class SetWrapper extends AbstractSet {
    public final Set set;

    public SetWrapper(Set set) {
        this.set = set;
    }

    @Override
    public Iterator iterator() {
        return Collections.unmodifiableSet(set).iterator();
    }

    @Override
    public int size() {
        return set.size();
    }
}
