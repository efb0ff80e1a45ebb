/*
 * Two-way cursor over a ReadOnlyList that supports forward and backward reads. add, remove and set
 * always throw UnsupportedOperationException, so the list cannot be changed through it. The list
 * size is fixed when the iterator is created.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ReadOnlyListIterator implements ListIterator, Iterator {
    public int index;
    public final ReadOnlyList list;
    /**
     * The size is read once at construction, so if the list later changes size, hasNext still
     * compares against this value.
     */
    public final int size;

    public ReadOnlyListIterator(ReadOnlyList list, int index) {
        this.list = list;
        int size = list.size();
        // The index may equal size, which places the cursor after the last element. For a
        // 3-element list, 0 to 3 are accepted and 4 is rejected; for an empty list, only 0 is
        // accepted.
        if (index < 0 || index > size) {
            ErrorThrower.throwIndexOutOfBounds(BoundsMessages.positionMessage(index, size, "index"));
            throw null;
        }
        this.size = size;
        this.index = index;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            // Reads at the cursor and then advances: at index 0 of [a, b] it returns a and leaves
            // the index at 1.
            int i = this.index;
            this.index = i + 1;
            return this.list.get(i);
        }
        ErrorThrower.throwNoSuchElement();
        return null;
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.index;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (hasPrevious()) {
            // Steps back first and then reads: from index 1 it returns element 0 and leaves the
            // index at 0, so next and previous return the same element in turn.
            int i = this.index - 1;
            this.index = i;
            return this.list.get(i);
        }
        ErrorThrower.throwNoSuchElement();
        return null;
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        // At the start of the list this gives -1.
        return this.index - 1;
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
