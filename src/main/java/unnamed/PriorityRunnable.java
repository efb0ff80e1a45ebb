package unnamed;

import android.os.Process;
import android.os.StrictMode;

/**
 * Runs a task on a thread of a NamedThreadFactory after applying the factory's priority and
 * thread policy. The id tells what made it (20: NamedThreadFactory).
 */
public final class PriorityRunnable implements Runnable {
    public final int id;
    public final NamedThreadFactory factory;
    public final Runnable runnable;

    public PriorityRunnable(int id, NamedThreadFactory factory, Runnable runnable) {
        this.id = id;
        this.factory = factory;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // Set on the running thread before the task, so the task runs at the factory's priority.
        Process.setThreadPriority(factory.priority);
        // Without a policy, the thread keeps whatever StrictMode policy it already had.
        if (factory.threadPolicy != null) {
            StrictMode.setThreadPolicy(factory.threadPolicy);
        }
        runnable.run();
    }
}
