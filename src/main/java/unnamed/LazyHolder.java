package unnamed;

/**
 * Holds a value made once.
 */
public final class LazyHolder {
    /**
     * May hold null; nothing here checks the value it is given.
     */
    public final Object value;

    public LazyHolder(Object value) {
        this.value = value;
    }
}
