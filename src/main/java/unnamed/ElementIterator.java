/*
 * Iterator over the slots of a BuilderMap that yields entries, keys or values depending on kind.
 * Each next() first checks for modification and bounds-checks index against map.length. It then
 * records the slot in lastIndex, builds the result and calls advance() to reposition index for the
 * following call. The constructor records map.modCount and calls advance() once before the first
 * next().
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

public final class ElementIterator extends MapIteratorBase implements Iterator, MutableIteratorMarker {
    // 0 yields entries, 1 keys, any other value the values.
    public final int kind;

    public ElementIterator(BuilderMap map, int kind) {
        super(0);
        this.kind = kind;
        this.map = map;
        int initialPos = -1;
        // lastIndex stays -1 until the first next() sets it to the slot just returned.
        this.lastIndex = initialPos;
        // This snapshot is taken before advance(), so it reflects the map as the iterator first
        // finds it.
        this.expectedModCount = map.modCount;
        advance();
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0: {
                checkForModification();
                int pos = index;
                BuilderMap map = (BuilderMap) this.map;
                // Running past map.length throws NoSuchElementException through IterationErrors
                // before index or lastIndex change.
                if (pos >= map.length) {
                    IterationErrors.throwNoSuchElement();
                    return null;
                }
                index = pos + 1;
                lastIndex = pos;
                EntryRef entry = new EntryRef(map, pos);
                advance();
                return entry;
            }
            case 1: {
                checkForModification();
                int pos = index;
                BuilderMap map = (BuilderMap) this.map;
                if (pos >= map.length) {
                    IterationErrors.throwNoSuchElement();
                    return null;
                }
                index = pos + 1;
                lastIndex = pos;
                Object key = map.keys[pos];
                advance();
                return key;
            }
            default: {
                checkForModification();
                int pos = index;
                BuilderMap map = (BuilderMap) this.map;
                if (pos >= map.length) {
                    IterationErrors.throwNoSuchElement();
                    return null;
                }
                index = pos + 1;
                lastIndex = pos;
                Object[] values = map.values;
                // If map.values is null this throws NullPointerException after index and lastIndex
                // have already moved on.
                Objects.requireNonNull(values);
                Object result = values[pos];
                advance();
                return result;
            }
        }
    }
}
