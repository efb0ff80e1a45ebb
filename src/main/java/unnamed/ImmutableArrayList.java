/*
 * Fixed list backed by an object array in which only the first length slots count. It serves the
 * base class both through element access and through direct access to the array range from zero to
 * length.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableArrayList extends ImmutableListBase {
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(new Object[0], 0);
    public static final IndexedListIterator EMPTY_VIEW = new IndexedListIterator(EMPTY, 0);
    public final transient Object[] array;
    public final transient int length;

    public ImmutableArrayList(Object[] array, int length) {
        this.array = array;
        this.length = length;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int copyIntoArray(Object[] dest) {
        Object[] source = this.array;
        int i = this.length;
        System.arraycopy(source, 0, dest, 0, i);
        return i;
    }

    @Override
    public final Object get(int i) {
        // The index is checked against length, not the array size, so trailing array slots are
        // never returned; a null element throws instead of being returned.
        IndexChecks.checkElementIndex(i, this.length);
        Object obj = this.array[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Object[] internalArray() {
        return this.array;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return this.length;
    }
}
