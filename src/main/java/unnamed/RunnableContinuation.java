package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Runs a task after the one before it, whatever that one's result.
 */
public final class RunnableContinuation implements Continuation {
    public final Runnable runnable;

    public RunnableContinuation(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public Object then(Task previous) {
        // Runs even if the previous task failed or was cancelled; its result is never read.
        runnable.run();
        // Returns a completed Task holding null, not null itself.
        return Tasks.forResult(null);
    }
}
