package unnamed;

/**
 * Computes a value on demand (SupplierFromList).
 */
public interface ValueSource {
    /**
     * Computed on each call; nothing here caches the result.
     */
    Object compute();
}
