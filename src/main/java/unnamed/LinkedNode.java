package unnamed;

/**
 * A node of the list that a PoolEntry holds.
 */
public final class LinkedNode {
}
