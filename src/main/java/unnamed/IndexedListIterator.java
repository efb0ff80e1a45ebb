/*
 * Read-only ListIterator over positions 0 to size. index is the cursor between elements, and
 * subclasses supply only elementAt. Navigation changes only the index, and add and set always
 * throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public abstract class IndexedListIterator extends e43 implements ListIterator {
    public final int size;
    public int index;

    public IndexedListIterator(final int size, final int index) {
        super(5);
        h91.V(index, size);
        this.size = size;
        this.index = index;
    }

    @Override
    public final void add(final Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            // next reads at the cursor and then advances, while previous steps back first, so next
            // followed by previous returns the same element. With size 3 and index 3, previous
            // yields elementAt(2).
            return this.elementAt(this.index++);
        }
        IterationErrors.throwNoSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (this.hasPrevious()) {
            return this.elementAt(--this.index);
        }
        IterationErrors.throwNoSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        // At the start the cursor is 0, so this gives -1, as ListIterator requires.
        return this.index - 1;
    }

    @Override
    public final void set(final Object o) {
        throw new UnsupportedOperationException();
    }

    public abstract Object elementAt(final int position);
}
