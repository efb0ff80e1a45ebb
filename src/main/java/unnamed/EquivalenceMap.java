package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A concurrent map whose entry and key views are MapEntrySetViews.
 */
public class EquivalenceMap extends ConcurrentHashMap {
}
