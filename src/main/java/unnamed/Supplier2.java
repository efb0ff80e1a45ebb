package unnamed;

/**
 * Supplies a value.
 */
public interface Supplier2 {
    /**
     * Nothing here rules out a null result; callers must handle it.
     */
    Object get();
}
