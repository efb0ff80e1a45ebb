package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * The keys of a map of a GroupedMap, backed by that map: removing a key removes its group.
 */
public class GroupedKeySet extends AbstractSet {
    public final Map backingMap;

    public GroupedKeySet(GroupedMap owner, Map backingMap) {
        // owner is not kept; the view reads backingMap live, so changes show at once.
        this.backingMap = backingMap;
    }

    @Override
    public Iterator iterator() {
        // Removing through this iterator removes the key's group from the map.
        return backingMap.keySet().iterator();
    }

    @Override
    public int size() {
        return backingMap.size();
    }

    @Override
    public boolean contains(Object key) {
        return backingMap.containsKey(key);
    }
}
