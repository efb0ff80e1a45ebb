package unnamed;

/**
 * Writes a value into the given object.
 */
public interface ObjectSink {
    /**
     * The result goes into target itself; nothing is returned to check.
     */
    void writeTo(Object target);
}
