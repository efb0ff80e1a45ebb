/*
 * Reports the future as cancelled exactly when its stored value field holds a Cancelled instance.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class AbstractCancellableFuture extends BaseFuture implements ListenableFuture {
    @Override
    public final boolean isCancelled() {
        return this.value instanceof Cancelled;
    }
}
