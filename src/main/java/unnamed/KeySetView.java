/*
 * Presents the keys of an IndexedMap as a Set that writes through: remove, removeAll, retainAll
 * and clear change the map, while add and addAll always throw UnsupportedOperationException.
 * Membership, size and bulk checks delegate to the map, and iteration and array copies read keys
 * by index from zero up to the map's size.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class KeySetView implements Set {
    public final IndexedMap map;

    public KeySetView(IndexedMap indexedMap) {
        this.map = indexedMap;
    }

    @Override 
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override 
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override 
    public final void clear() {
        this.map.clear();
    }

    @Override 
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override 
    public final boolean containsAll(Collection collection) {
        return this.map.containsAllOf(collection);
    }

    /**
     * Equal to any Set of the same size whose elements are all keys of the map; a
     * NullPointerException or ClassCastException raised by that lookup counts as not equal rather
     * than escaping.
     */
    @Override 
    public final boolean equals(Object obj) {
        IndexedMap indexedMap = this.map;
        if (this == obj) {
            return true;
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
            try {
                if (indexedMap.size == set.size() && indexedMap.containsAllOf(set)) {
                    return true;
                }
            } catch (NullPointerException | ClassCastException ignored) {
            }
        }
        return false;
    }

    /**
     * Sums the key hash codes, with null counting as zero, so the result matches any other Set
     * holding the same keys; keys "a" and null give 97.
     */
    @Override 
    public final int hashCode() {
        int i = 0;
        SimpleIndexedMap indexedMap = this.map;
        for (int index = indexedMap.size - 1; index >= 0; index--) {
            Object key = indexedMap.keyAt(index);
            i += key == null ? 0 : key.hashCode();
        }
        return i;
    }

    @Override 
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override 
    public final Iterator iterator() {
        return new KeyIterator(this.map, 0);
    }

    /**
     * Returns false without touching the map when the key is absent, shown by a negative index.
     */
    @Override 
    public final boolean remove(Object obj) {
        SimpleIndexedMap indexedMap = this.map;
        int index = indexedMap.indexOf(obj);
        if (index < 0) {
            return false;
        }
        indexedMap.removeAt(index);
        return true;
    }

    @Override 
    public final boolean removeAll(Collection collection) {
        return this.map.removeAllOf(collection);
    }

    @Override 
    public final boolean retainAll(Collection collection) {
        return this.map.retainAllOf(collection);
    }

    @Override 
    public final int size() {
        return this.map.size;
    }

    /**
     * A new array of the same component type is made only when the given one is too small. If it
     * is larger, the slot after the last key is set to null: size 2 into a length-4 array fills
     * slots 0 and 1, nulls slot 2 and leaves slot 3 as it was.
     */
    @Override 
    public final Object[] toArray(Object[] array) {
        SimpleIndexedMap indexedMap = this.map;
        if (array.length < indexedMap.size) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), indexedMap.size);
        }
        int i = 0;
        while (true) {
            int count = indexedMap.size;
            if (i >= count) {
                if (array.length > count) {
                    array[count] = null;
                }
                return array;
            }
            array[i] = indexedMap.keyAt(i);
            i++;
        }
    }

    @Override 
    public final Object[] toArray() {
        SimpleIndexedMap indexedMap = this.map;
        Object[] array = new Object[indexedMap.size];
        for (int i = 0; i < indexedMap.size; i++) {
            array[i] = indexedMap.keyAt(i);
        }
        return array;
    }
}
