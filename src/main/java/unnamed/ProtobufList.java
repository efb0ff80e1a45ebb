package unnamed;

import java.util.AbstractList;

/**
 * List base of protobuf messages that is either mutable or not, fixed at construction.
 */
public abstract class ProtobufList extends AbstractList {
    /**
     * Not final: code outside can clear it after construction.
     */
    public boolean isMutable;

    protected ProtobufList(boolean isMutable) {
        this.isMutable = isMutable;
    }
}
