package unnamed;

/**
 * A hashed node: its value and hash; getParent gives the node it hangs from, if any.
 */
public abstract class HashNode implements NodeEntry {
    public final Object value;
    public final int hash;

    protected HashNode(Object value, int hash) {
        this.value = value;
        this.hash = hash;
    }

    /**
     * Null for a node that hangs from none.
     */
    public abstract NodeEntry getParent();
}
