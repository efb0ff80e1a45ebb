/*
 * Immutable list backed by an array whose first length slots hold the elements, always starting at
 * offset 0.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableArrayList2 extends ImmutableCollectionBase {
    public static final ImmutableArrayList2 EMPTY = new ImmutableArrayList2(new Object[0], 0);
    /**
     * Stored as given, not copied; internalArray exposes this same array, so callers must not
     * write to it.
     */
    public final transient Object[] elements;
    public final transient int length;

    public ImmutableArrayList2(Object[] elements, int length) {
        super(2);
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final int copyIntoArray(Object[] target) {
        Object[] source = this.elements;
        int i = this.length;
        // The target must hold at least length slots; the returned count tells the caller how many
        // were written.
        System.arraycopy(source, 0, target, 0, i);
        return i;
    }

    @Override
    public final int internalLength() {
        return this.length;
    }

    @Override
    public final int internalOffset() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final Object get(int index) {
        // Bounds are checked against length, not the array size, so trailing slots stay
        // unreachable; a null slot then fails with NullPointerException.
        StringCodec.checkIndex(index, this.length);
        Object element = this.elements[index];
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
