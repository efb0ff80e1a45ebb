/*
 * Presents the keys of a sorted map as a SortedSet. Ordering queries go to that map, and each
 * range view wraps the matching sub-map in a new key set with the same owner, so views follow the
 * live map.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

/**
 * Sorted set view of the keys of a sorted map.
 */
public class SortedKeySet extends GroupedKeySet implements SortedSet {
  public final GroupedMap owner;
  public SortedKeySet(GroupedMap owner, SortedMap sortedMap) {
    super(owner, sortedMap);
	this.owner = owner;
  }

  public SortedMap getSortedMap() {
    // Casts the map held by the parent class; this relies on the constructor having been passed a
    // SortedMap.
    return (SortedMap) backingMap;
  }

  @Override
  public final Comparator comparator() {
    return getSortedMap().comparator();
  }
  
  @Override
  public final Object first() {
    // Throws NoSuchElementException when the map is empty, as SortedMap.firstKey does.
    return getSortedMap().firstKey();
  }

  @Override
  public  SortedSet headSet(Object toElement) {
    // toElement itself is excluded, as headMap defines.
    return new SortedKeySet(owner, getSortedMap().headMap(toElement));
  }
  
  @Override
  public final Object last() {
    return getSortedMap().lastKey();
  }
  
  @Override
  public  SortedSet subSet(Object fromElement, Object toElement) {
    return new SortedKeySet(owner, getSortedMap().subMap(fromElement, toElement));
  }
  
  @Override
  public  SortedSet tailSet(Object fromElement) {
    return new SortedKeySet(owner, getSortedMap().tailMap(fromElement));
  }
}
