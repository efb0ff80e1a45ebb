/*
 * A sorted-map view over part of a BackingMultimap. Ordering queries and first and last keys go
 * straight to the wrapped SortedMap. headMap, subMap and tailMap wrap the narrower range in a new
 * view that keeps the same parent, so every nested view still refers to the one multimap.
 */
package unnamed;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedMapView extends MapWrapper implements SortedMap {
    public SortedSet cachedKeySet;
    public final BackingMultimap parent;

    public SortedMapView(BackingMultimap parent, SortedMap submap) {
        super(parent, submap);
        this.parent = parent;
    }

    @Override
    public final Comparator comparator() {
        return getMap().comparator();
    }

    /**
     * getKeySet calls this only while no key set is cached, so an override changes the key set
     * type for that view.
     */
    public SortedSet createKeySet() {
        return new SortedKeySet(parent, getMap());
    }

    // Lazily creates and caches the key set view.
    public SortedSet getKeySet() {
        SortedSet keySet = this.cachedKeySet;
        if (keySet == null) {
            keySet = createKeySet();
            this.cachedKeySet = keySet;
        }
        return keySet;
    }

    public SortedMap getMap() {
        return (SortedMap) submap;
    }

    @Override
    public final Object firstKey() {
        return getMap().firstKey();
    }

    @Override
    public SortedMap headMap(Object end) {
        // Each range view builds a fresh SortedMapView with its own empty key set cache rather
        // than sharing this view's cache.
        return new SortedMapView(parent, getMap().headMap(end));
    }

    @Override
    public Set keySet() {
        return getKeySet();
    }

    @Override
    public final Object lastKey() {
        return getMap().lastKey();
    }

    @Override
    public SortedMap subMap(Object fromKey, Object toKey) {
        return new SortedMapView(parent, getMap().subMap(fromKey, toKey));
    }

    @Override
    public SortedMap tailMap(Object fromKey) {
        return new SortedMapView(parent, getMap().tailMap(fromKey));
    }
}
