package unnamed;

/**
 * A map from keys to groups of values whose key views are GroupedKeySets.
 */
public interface GroupedMap {
}
