/*
 * Exposes an EquivalenceMap as a live Set whose behavior depends on kind. Kind 0 treats members as
 * Map.Entry pairs, and any other kind treats members as keys. Every operation reads or changes the
 * backing map directly, so changes show up in both directions. Iteration is handed to
 * EquivalenceMapIterator with mode 0 or 1.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapEntrySetView extends AbstractSet {
    /**
     * 0 selects entry semantics; every other value selects key semantics.
     */
    public final int kind;
    public final EquivalenceMap map;

    public MapEntrySetView(EquivalenceMap map, int kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final void clear() {
        int kind = this.kind;
        EquivalenceMap map = this.map;
        switch (kind) {
            case 0:
                // Both branches clear the whole backing map, so clearing either view empties it.
                map.clear();
                return;
            default:
                map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object o) {
        int kind = this.kind;
        EquivalenceMap map = this.map;
        switch (kind) {
            case 0:
                if (!(o instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) o;
                Object key = entry.getKey();
                // Null keys are never reported as present.
                if (key == null) {
                    return false;
                }
                // A missing mapping and a mapping that returns null both count as absent.
                Object current = map.get(key);
                if (current == null) {
                    return false;
                }
                Object value = entry.getValue();
                // Values match by identity or equals; with k mapped to "b", the entry (k, "a") is
                // not contained but (k, "b") is.
                return value == current || (value != null && value.equals(current));
            default:
                // In key mode, membership is a plain key lookup on the map.
                return map.containsKey(o);
        }
    }

    @Override
    public final boolean isEmpty() {
        int kind = this.kind;
        EquivalenceMap map = this.map;
        switch (kind) {
            case 0:
                return map.isEmpty();
            default:
                return map.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        int kind = this.kind;
        EquivalenceMap map = this.map;
        switch (kind) {
            case 0:
                return new EquivalenceMapIterator(map, 0);
            default:
                return new EquivalenceMapIterator(map, 1);
        }
    }

    @Override
    public final boolean remove(Object o) {
        int kind = this.kind;
        EquivalenceMap map = this.map;
        switch (kind) {
            case 0:
                if (!(o instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) o;
                Object key = entry.getKey();
                // Removes the mapping only when the key currently maps to the entry's value, so a
                // stale entry leaves the map unchanged.
                return key != null && map.remove(key, entry.getValue());
            default:
                // A removal counts as done only when the map returned a non-null previous value.
                return map.remove(o) != null;
        }
    }

    @Override
    public final int size() {
        int kind = this.kind;
        EquivalenceMap map = this.map;
        switch (kind) {
            case 0:
                return map.size();
            default:
                return map.size();
        }
    }
}
