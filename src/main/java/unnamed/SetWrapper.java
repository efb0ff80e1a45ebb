package unnamed;

import java.util.AbstractSet;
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
        Iterator iterator = set.iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public Object next() {
                return iterator.next();
            }
        };
    }

    @Override
    public int size() {
        return set.size();
    }
}
