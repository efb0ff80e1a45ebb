package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

/**
 * Calls a Callable after the task before it and gives its result as a Task; id tells the kinds
 * apart (13: SerialExecutor.submitCallable).
 */
public final class DelegatingFunction implements Continuation {
    public final Callable callable;
    public final int id;

    public DelegatingFunction(Callable callable, int id) {
        this.callable = callable;
        this.id = id;
    }

    @Override
    public Object then(Task previous) throws Exception {
        // The previous task's result is not read; an exception from call() is thrown out of then,
        // failing the continued task.
        return Tasks.forResult(callable.call());
    }
}
