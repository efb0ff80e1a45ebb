package unnamed;

/**
 * Gives a value on each call.
 */
public interface ValueSupplier {
    /**
     * Each call may give a different object; callers can't count on getting the same one.
     */
    Object get();
}
