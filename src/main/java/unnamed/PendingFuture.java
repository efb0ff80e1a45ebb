package unnamed;

/**
 * A future that threads wait on in a list of WaiterNodes; ATOMIC_HELPER sets their fields.
 */
public abstract class PendingFuture {
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();

    /** Sets the fields of a WaiterNode. */
    public static final class AtomicHelper {
        public void putThread(WaiterNode waiter, Thread thread) {
            // A plain field write; the one static helper serves every future.
            waiter.thread = thread;
        }
    }
}
