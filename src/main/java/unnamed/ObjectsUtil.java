package unnamed;

/**
 * Shared marker objects.
 */
public final class ObjectsUtil {
    /** Marks the next link of a lock-free list's closed tail. */
    public static final Object SENTINEL = new Object();

    /**
     * No instances; SENTINEL, a plain Object, equals nothing but itself.
     */
    private ObjectsUtil() {
    }
}
