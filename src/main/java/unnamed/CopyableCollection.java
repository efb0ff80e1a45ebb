package unnamed;

/**
 * A collection that copies its elements into an array at an offset and returns the offset after
 * them.
 */
public interface CopyableCollection {
    /**
     * E.g. three elements at offset 2 fill target[2..4] and return 5.
     */
    int copyInto(int offset, Object[] target);
}
