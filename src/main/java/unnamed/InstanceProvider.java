package unnamed;

/**
 * Provides an instance.
 */
public interface InstanceProvider {
    /**
     * Returns a plain Object, so the caller is left to cast it.
     */
    Object get();
}
