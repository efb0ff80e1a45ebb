package unnamed;

/**
 * A node of a lock-free list that links back to the segment before it.
 */
public abstract class LinkedSegment extends LockFreeNode {
    /**
     * The back link to prev is handed straight to LockFreeNode's constructor.
     */
    protected LinkedSegment(LinkedSegment prev) {
        super(prev);
    }
}
