package unnamed;

public abstract class AbstractCancellableFuture extends BaseFuture implements ObservableFuture {
    @Override
    public final boolean isCancelled() {
        // Cancellation is detected only by the stored value being a Cancelled marker, so any other
        // completed value reports false.
        return this.value instanceof Cancelled;
    }
}
