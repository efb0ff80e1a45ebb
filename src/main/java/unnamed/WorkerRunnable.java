/*
 * Runnable that checks whether it is running on the thread stored in the dispatcher's g field. On
 * that thread it calls i with -1 and a no-op listener event, then j. On any other thread it does
 * nothing. Both type values follow the same path.
 */
package unnamed;

public final class WorkerRunnable implements Runnable {
    public final int type;
    public final io.bidmachine.media3.common.util.l dispatcher;

    public WorkerRunnable(io.bidmachine.media3.common.util.l dispatcher, int type) {
        this.type = type;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        int i = this.type;
        io.bidmachine.media3.common.util.l dispatcher = this.dispatcher;
        switch (i) {
            case 0:
                // getClass() here acts as a null check and throws NullPointerException if
                // dispatcher is null.
                dispatcher.getClass();
                if (Thread.currentThread() == ((Thread) dispatcher.g)) {
                    dispatcher.i(-1, NoOpListenerEvent.INSTANCE);
                    dispatcher.j();
                    return;
                }
                return;
            default:
                dispatcher.getClass();
                if (Thread.currentThread() == ((Thread) dispatcher.g)) {
                    dispatcher.i(-1, NoOpListenerEvent.INSTANCE);
                    dispatcher.j();
                    return;
                }
                return;
        }
    }
}
