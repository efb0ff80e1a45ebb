/*
 * Hash node that also keeps a reference to another node and returns it from getParent().
 */
package unnamed;

public final class LinkedNodeWrapper extends HashNode {
    public final HashNode parent;

    public LinkedNodeWrapper(Object value, int hash, HashNode parent) {
        super(value, hash);
        this.parent = parent;
    }

    @Override
    public final NodeEntry getParent() {
        return parent;
    }
}
