/*
 * Read-only random-access list base whose static factories copy arrays, iterables and collections
 * into RegularImmutableList instances after rejecting null elements. Array-based factories return
 * the shared RegularImmutableList.EMPTY for zero elements. Iteration goes through listIterator,
 * which hands out the shared EMPTY_ITERATOR for empty lists. The index-based add, addAll, remove
 * and set methods throw UnsupportedOperationException. equals and hashCode follow the List
 * contract element by element, so these lists compare equal to other List implementations with the
 * same contents. subList and reverse return views that wrap this list rather than copies.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    /**
     * Iterator at position 0 over the shared empty list, returned by listIterator whenever this
     * list is empty.
     */
    public static final ImmutableListIterator EMPTY_ITERATOR;

    public static RegularImmutableList copyOfArray(final Object[] array) {
        int length = array.length;
        // An empty array returns the shared EMPTY without cloning or null-checking.
        if (length == 0) {
            return RegularImmutableList.EMPTY;
        }
        // The clone keeps later writes to the caller's array from reaching the list, and the null
        // check runs on that copy.
        final Object[] array2 = array.clone();
        final int length2 = array2.length;
        Checks.checkNoNulls(length2, array2);
        return fromArray(length2, array2);
    }

    static {
        EMPTY_ITERATOR = new ImmutableListIterator(RegularImmutableList.EMPTY, 0);
    }

    @Override
    public final ReadOnlyIterator unmodifiableListIterator() {
        // Starts at position 0, so the iterator covers the whole list.
        return this.listIterator(0);
    }

    @Override
    public final ImmutableListIterator listIterator(final int n) {
        // The index is checked against size first; an empty list then returns the shared
        // EMPTY_ITERATOR whatever n passed the check.
        ArgumentChecks.checkPositionIndex(n, this.size());
        if (this.isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new ImmutableListIterator(this, n);
    }

    /**
     * Expected size 4, the same value copyOf uses for its own builder.
     */
    public static ImmutableListBuilder builder() {
        return new ImmutableListBuilder(4);
    }

    public static ImmutableList copyOf(final Iterable list) {
        // Collections go through copyOfCollection, which may reuse an existing immutable list; any
        // other iterable is walked exactly once.
        if (list instanceof Collection) {
            return copyOfCollection((Collection)list);
        }
        final Iterator iterator = list.iterator();
        if (!iterator.hasNext()) {
            return RegularImmutableList.EMPTY;
        }
        final Object next = iterator.next();
        // A single element goes through of, which still rejects null; two or more elements are fed
        // to a builder.
        if (!iterator.hasNext()) {
            return of(next);
        }
        final ImmutableListBuilder immutableListBuilder = new ImmutableListBuilder(4);
        immutableListBuilder.add(next);
        while (iterator.hasNext()) {
            immutableListBuilder.add(iterator.next());
        }
        return immutableListBuilder.build();
    }

    public static RegularImmutableList fromArray(final int n, final Object[] array) {
        RegularImmutableList regularImmutableList;
        // n is the number of leading array slots that belong to the list, and zero yields the
        // shared EMPTY.
        if (n == 0) {
            regularImmutableList = RegularImmutableList.EMPTY;
        }
        else {
            regularImmutableList = new RegularImmutableList(array, n);
        }
        return regularImmutableList;
    }

    @Override
    public final void add(final int n, final Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(final int n, final Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean contains(final Object o) {
        // Delegates to indexOf, so null is never reported as contained.
        return this.indexOf(o) >= 0;
    }

    @Override
    public final boolean equals(final Object o) {
        // Two lists are equal when they have the same size and pairwise equal elements in order,
        // compared with ResponseCallback.equal.
        if (o == this) {
            return true;
        }
        if (!(o instanceof List)) {
            return false;
        }
        final List list = (List)o;
        final int size = this.size();
        if (size != list.size()) {
            return false;
        }
        // Random-access lists are compared by index; any other list is compared by walking both
        // iterators in lockstep.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; ++i) {
                if (!ResponseCallback.equal(this.get(i), list.get(i))) {
                    return false;
                }
            }
            return true;
        }
        final Iterator iterator = this.iterator();
        final Iterator iterator2 = list.iterator();
        // The loop returns true only when both iterators run out together; an unequal pair or an
        // early end of the other list falls through to false.
        do {
            if (!iterator.hasNext()) {
                return !iterator2.hasNext();
            }
        } while (iterator2.hasNext() && ResponseCallback.equal(iterator.next(), iterator2.next()));
        return false;
    }

    @Override
    public final int hashCode() {
        final int size = this.size();
        int i = 0;
        int n = 1;
        while (i < size) {
            // List hash: start at 1, multiply by 31 and add each element's hash, letting int
            // overflow wrap. Elements hashing 1 then 2 give (1*31+1)*31+2 = 994.
            n = ~~(n * 31 + this.get(i).hashCode());
            ++i;
        }
        return n;
    }

    @Override
    public int indexOf(final Object o) {
        // Null returns -1 without scanning; otherwise the first index whose element equals o is
        // returned.
        if (o == null) {
            return -1;
        }
        for (int size = this.size(), i = 0; i < size; ++i) {
            if (o.equals(this.get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Iterator iterator() {
        return this.listIterator(0);
    }

    @Override
    public int lastIndexOf(final Object o) {
        if (o == null) {
            return -1;
        }
        // Scans backward from the end, so the last matching index is returned.
        for (int i = this.size() - 1; i >= 0; --i) {
            if (o.equals(this.get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public ListIterator listIterator() {
        return this.listIterator(0);
    }

    @Override
    public final Object remove(final int n) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(final int n, final Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ImmutableList asImmutableList() {
        // The object is already an ImmutableList, so it returns itself; copyOfCollection relies on
        // this for immutable inputs.
        return this;
    }

    @Override
    public int copyIntoArray(final int n, final Object[] array) {
        for (int size = this.size(), i = 0; i < size; ++i) {
            array[n + i] = this.get(i);
        }
        return n + size;
    }

    public ImmutableList reverse() {
        // A list of size 0 or 1 reads the same in reverse, so it is returned unchanged.
        if (this.size() <= 1) {
            return this;
        }
        return new ReversedImmutableList(this);
    }

    @Override
    public ImmutableList subList(final int n, final int n2) {
        // After the bounds check, n3 is the view length: subList(2, 5) on 10 elements gives a
        // 3-element view starting at 2. The full range returns this list, and an empty range
        // returns the shared EMPTY.
        ArgumentChecks.checkPositionIndexes(n, n2, this.size());
        final int n3 = n2 - n;
        if (n3 == this.size()) {
            return this;
        }
        if (n3 == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new SubImmutableList(this, n, n3);
    }

    public static RegularImmutableList of(final Object o) {
        final Object[] array = { o };
        // A null argument is rejected before the one-element array is wrapped.
        Checks.checkNoNulls(1, array);
        return fromArray(1, array);
    }

    /**
     * Stores five Long values in argument order after checking each for null.
     */
    public static RegularImmutableList ofLongs(final Long n, final Long n2, final Long n3, final Long n4, final Long n5) {
        final Object[] array = { n, n2, n3, n4, n5 };
        Checks.checkNoNulls(5, array);
        return fromArray(5, array);
    }

    public static RegularImmutableList of(final Object o, final Object o2) {
        final Object[] array = { o, o2 };
        Checks.checkNoNulls(2, array);
        return fromArray(2, array);
    }

    public static RegularImmutableList of(final Object o, final Object o2, final Object o3) {
        final Object[] array = { o, o2, o3 };
        Checks.checkNoNulls(3, array);
        return fromArray(3, array);
    }

    public static ImmutableListBuilder builderWithExpectedSize(final int n) {
        // A negative expected size is rejected, and the check reports the name "expectedSize".
        Checks.checkNonNegative(n, "expectedSize");
        return new ImmutableListBuilder(n);
    }

    public static ImmutableList copyOfCollection(final Collection collection) {
        if (collection instanceof ImmutableCollection) {
            final ImmutableList asImmutableList = ((ImmutableCollection)collection).asImmutableList();
            // Immutable lists flagged as partial views are copied into a new array through
            // toArray; any other immutable list is returned as it is.
            if (asImmutableList.isPartialView()) {
                final Object[] array = asImmutableList.toArray(ImmutableCollection.EMPTY_ARRAY);
                return fromArray(array.length, array);
            }
            return asImmutableList;
        }
        else {
            // Any other collection is snapshotted with toArray, and that snapshot is checked for
            // nulls.
            final Object[] array2 = collection.toArray();
            final int length = array2.length;
            Checks.checkNoNulls(length, array2);
            return fromArray(length, array2);
        }
    }

    public static RegularImmutableList copyOfSorted(final SelectionComparator selectionComparator, final AbstractCollection abstractCollection) {
        // getClass fails fast with a NullPointerException when the comparator is null.
        selectionComparator.getClass();
        Collection collection = abstractCollection;
        if (abstractCollection == null) {
            final Iterator iterator = abstractCollection.iterator();
            final ArrayList<Object> list = new ArrayList<Object>();
            iterator.getClass();
            while (iterator.hasNext()) {
                list.add(iterator.next());
            }
            collection = list;
        }
        // The sort works on a toArray snapshot, so the source collection keeps its order.
        final Object[] array = collection.toArray();
        final int length = array.length;
        Checks.checkNoNulls(length, array);
        // The sort runs after the null check, so the comparator never sees a null element.
        Arrays.sort(array, selectionComparator);
        return fromArray(length, array);
    }

    public static RegularImmutableList ofStrings(final String s, final String s2, final String s3, final String s4, final String s5, final String s6, final String s7, final String s8, final String s9, final String s10, final String s11, final String s12, final Object... array) {
        // The bound keeps length + 12 within int range: 2147483635 + 12 = 2147483647.
        ArgumentChecks.checkArgument("the total number of elements must fit in an int", array.length <= 2147483635);
        final int n = array.length + 12;
        final Object[] array2 = new Object[n];
        array2[0] = s;
        array2[1] = s2;
        array2[2] = s3;
        array2[3] = s4;
        array2[4] = s5;
        array2[5] = s6;
        array2[6] = s7;
        array2[7] = s8;
        array2[8] = s9;
        array2[9] = s10;
        array2[10] = s11;
        array2[11] = s12;
        // The twelve named strings fill slots 0 to 11 and the varargs follow from slot 12, keeping
        // argument order.
        System.arraycopy(array, 0, array2, 12, array.length);
        // The null check covers every slot, the varargs included.
        Checks.checkNoNulls(n, array2);
        return fromArray(n, array2);
    }
}
