/*
 * Collects non-null objects into a growable array whose first size slots hold the elements and the
 * rest is spare capacity. Each append path calls ensureCapacity before writing. ensureCapacity
 * sizes the array through newCapacity and reallocates when it must grow or when forceCopy is set.
 * addAll pre-sizes for collections and falls back to the subclass's add for plain iterables.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public abstract class ArrayBuilder
{
    public Object[] contents;
    public boolean forceCopy;
    public int size;

    public ArrayBuilder(final int n) {
        SharedHelpers.checkNonnegative(n, "initialCapacity");
        this.contents = new Object[n];
        this.size = 0;
    }

    /**
     * A negative length means size plus the request overflowed. Growth is 1.5x plus one, or the
     * next power of two above length-1 when that is still short. For example, n=4 and length=10
     * give 7, which is too small, so the result is highestOneBit(9)<<1 = 16. A result that
     * overflows to a negative number is capped at Integer.MAX_VALUE.
     */
    public static int newCapacity(final int n, final int length) {
        if (length < 0) {
            Logger2.reportError("cannot store more than MAX_VALUE elements");
            return 0;
        }
        if (length <= n) {
            return n;
        }
        final int value = n + (n >> 1) + 1;
        int n2 = value;
        if (value < length) {
            n2 = Integer.highestOneBit(length - 1) << 1;
        }
        if (n2 < 0) {
            n2 = Integer.MAX_VALUE;
        }
        return n2;
    }

    public abstract ArrayBuilder add(final Object p0);

    public final void appendAll(final Object... array) {
        final int length = array.length;
        SharedHelpers.checkElementsNotNull(length, array);
        this.ensureCapacity(length);
        System.arraycopy(array, 0, this.contents, this.size, length);
        this.size += length;
    }

    public final void append(final Object o) {
        Objects.requireNonNull(o);
        this.ensureCapacity(1);
        this.contents[this.size++] = o;
    }

    public final void addAll(final Iterable iterable) {
        if (iterable instanceof Collection) {
            final Collection collection = (Collection)iterable;
            this.ensureCapacity(collection.size());
            if (collection instanceof CopyableCollection) {
                // The collection writes its elements from index size onward and returns the new
                // size, which replaces the count.
                this.size = ((CopyableCollection)collection).copyInto(this.size, this.contents);
                return;
            }
        }
        final Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            this.add(iterator.next());
        }
    }

    public final void ensureCapacity(final int n) {
        final Object[] contents = this.contents;
        final int newCapacity = newCapacity(contents.length, this.size + n);
        // forceCopy triggers a copy even without growth, then is cleared so that it causes only
        // one extra copy.
        if (newCapacity > contents.length || this.forceCopy) {
            this.contents = Arrays.copyOf(this.contents, newCapacity);
            this.forceCopy = false;
        }
    }
}
