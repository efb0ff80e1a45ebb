package unnamed;

import java.util.AbstractList;

/**
 * Base of immutable array-backed lists, made with an int kind; subclasses expose their array.
 */
public abstract class ImmutableCollectionBase extends AbstractList {
    public final int kind;

    protected ImmutableCollectionBase(int kind) {
        this.kind = kind;
    }

    public abstract int copyIntoArray(Object[] target);

    /**
     * Elements occupy internalArray() from internalOffset() for internalLength() entries.
     */
    public abstract int internalLength();

    public abstract int internalOffset();

    public abstract Object[] internalArray();
}
