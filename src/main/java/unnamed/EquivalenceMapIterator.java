package unnamed;

import java.util.Iterator;

/**
 * Walks the entries (kind 0) or the keys (kind 1) of an EquivalenceMap.
 */
public final class EquivalenceMapIterator implements Iterator {
    public final Iterator iterator;

    public EquivalenceMapIterator(EquivalenceMap map, int kind) {
        // Any kind other than 0 selects the keys. ConcurrentHashMap iterators are weakly
        // consistent, so changes to the map during the walk do not throw
        // ConcurrentModificationException.
        this.iterator = kind == 0 ? map.entrySet().iterator() : map.keySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }

    @Override
    public void remove() {
        // Removes the current mapping from the map itself.
        iterator.remove();
    }
}
