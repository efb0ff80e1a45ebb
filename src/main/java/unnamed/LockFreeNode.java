/*
 * A doubly linked list node whose next and prev links change only through atomic field updaters,
 * so threads can unlink nodes without locks. A next value equal to ObjectsUtil.SENTINEL reads as
 * no successor, and subclasses decide through isRemoved which nodes count as gone. unlink searches
 * for live neighbours, joins them with compare-and-set, and starts over if either was removed
 * meanwhile.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LockFreeNode {
    /**
     * The updaters find the private volatile fields by their string names, so renaming
     * _next$volatile or _prev$volatile breaks them when the class loads.
     */
    public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeNode.class, Object.class, "_next$volatile");
    public static final AtomicReferenceFieldUpdater prevUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeNode.class, Object.class, "_prev$volatile");

    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    public LockFreeNode(LinkedSegment prev) {
        this._prev$volatile = prev;
    }

    public final void clearPrev() {
        prevUpdater.set(this, null);
    }

    public abstract boolean isRemoved();

    public final LockFreeNode getNext() {
        Object obj = nextUpdater.get(this);
        if (obj != ObjectsUtil.SENTINEL) {
            return (LockFreeNode) obj;
        }
        return null;
    }

    // Links the nearest live neighbours around this node, retrying while they get removed concurrently.
    public final void unlink() {
        LockFreeNode next;
        // A node whose next is null or the sentinel is left untouched.
        while (getNext() == null) {
            return;
        }
        outer:
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = prevUpdater;
            LockFreeNode lockFreeNode = (LockFreeNode) atomicReferenceFieldUpdater.get(this);
            LockFreeNode lockFreeNode2 = lockFreeNode;
            // Walk back past removed predecessors; reaching null means no live predecessor
            // remains.
            while (lockFreeNode2 != null && lockFreeNode2.isRemoved()) {
                lockFreeNode2 = (LockFreeNode) atomicReferenceFieldUpdater.get(lockFreeNode2);
            }
            LockFreeNode next2 = getNext();
            next2.getClass();
            // Walk forward past removed successors, stopping at a node with no successor even if
            // that node is removed.
            while (next2.isRemoved()) {
                next = next2.getNext();
                if (next == null) {
                    break;
                }
                next2 = next;
            }
            while (true) {
                Object obj = atomicReferenceFieldUpdater.get(next2);
                // A successor whose prev is already null keeps null; otherwise its prev is pointed
                // at the live predecessor.
                LockFreeNode lockFreeNode3 = obj == null ? null : lockFreeNode2;
                do {
                    // If the CAS loses a race, it retries while the field still holds obj;
                    // otherwise the enclosing loop reads the field afresh.
                    if (atomicReferenceFieldUpdater.compareAndSet(next2, obj, lockFreeNode3)) {
                        if (lockFreeNode2 != null) {
                            nextUpdater.set(lockFreeNode2, next2);
                        }
                        // Either neighbour may have been removed during the splice, so the whole
                        // search restarts from this node.
                        if (next2.isRemoved() && next2.getNext() != null || lockFreeNode2 != null && lockFreeNode2.isRemoved()) {
                            continue outer;
                        }
                        return;
                    }
                } while (atomicReferenceFieldUpdater.get(next2) == obj);
            }
        }
    }
}
