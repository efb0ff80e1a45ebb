package unnamed;

/**
 * A multimap whose map of groups is shown through SortedMapViews.
 */
public interface BackingMultimap extends GroupedMap {
}
