package unnamed;

/**
 * Owner of entries that may be frozen: checkMutable throws once it is.
 */
public interface MutableOwner {
    /**
     * Call before every change; it returns normally only while the owner is not frozen.
     */
    void checkMutable();
}
