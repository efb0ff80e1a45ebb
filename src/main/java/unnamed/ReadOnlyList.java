package unnamed;

/**
 * A list that can only be read, walked by a ReadOnlyListIterator.
 */
public interface ReadOnlyList {
    int size();

    /**
     * Valid indices run from 0 to size() - 1.
     */
    Object get(int index);
}
