package unnamed;

/**
 * Base of futures: the stored value, a Cancelled marker once cancelled.
 */
public abstract class BaseFuture {
    /**
     * Volatile so a value or Cancelled set on one thread is seen by readers on another.
     */
    public volatile Object value;
}
