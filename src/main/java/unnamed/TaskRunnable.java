/*
 * A base runnable that calls execute and passes any thrown Exception to onFailure, which by
 * default fails the optional TaskCompletionSource. trySetException leaves an already completed
 * task untouched. With the no-argument constructor, failures are swallowed unless a subclass
 * overrides onFailure.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable
        implements Runnable {
    public final TaskCompletionSource taskCompletionSource;

    public TaskRunnable(TaskCompletionSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }

    public TaskRunnable() {
        this.taskCompletionSource = null;
    }

    public void onFailure(Exception e) {
        if (this.taskCompletionSource != null) {
            this.taskCompletionSource.trySetException(e);
        }
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            this.execute();
        } catch (Exception e) {
            this.onFailure(e);
        }
    }
}
