/*
 * A linked node that records a waiting thread. The no-argument form stores the current thread;
 * SENTINEL stores none.
 */
package unnamed;

public final class WaiterNode {
    public static final WaiterNode SENTINEL = new WaiterNode(0);
    public volatile WaiterNode next;
    public volatile Thread thread;

    public WaiterNode() {
        // The thread is stored through PendingFuture.ATOMIC_HELPER rather than by a plain field
        // write.
        PendingFuture.ATOMIC_HELPER.putThread(this, Thread.currentThread());
    }

    public WaiterNode(int i) {
    }
}
