package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A concurrent map whose entries and keys MapEntrySetViews show.
 */
public class EquivalenceMap extends ConcurrentHashMap {
}
