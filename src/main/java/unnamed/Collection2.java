/*
 * Sequence view over a delegate in one of two modes, going by how drop and take treat count: mode
 * 0 skips the first count elements and mode 1 limits the view to the first count. drop and take
 * merge repeated calls into a single view where the arithmetic allows, instead of stacking
 * wrappers.
 */
package unnamed;

import java.util.Iterator;

public final class Collection2 implements ElementSequence, SliceableSequence {
    public final int count;
    public final ElementSequence delegate;
    public final int mode;

    /**
     * Both modes store the same delegate and count and reject a negative count through
     * ArgumentChecks. A count of zero is accepted.
     */
    public Collection2(ElementSequence sequence, int count, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.delegate = sequence;
                this.count = count;
                if (count < 0) {
                    ArgumentChecks.failWithValue(count, "count must be non-negative, but was ");
                    throw null;
                }
                return;
            default:
                this.delegate = sequence;
                this.count = count;
                if (count < 0) {
                    ArgumentChecks.failWithValue(count, "count must be non-negative, but was ");
                    throw null;
                }
                return;
        }
    }

    @Override
    public final ElementSequence drop(int n) {
        switch (mode) {
            case 0: {
                // Two skips add up: dropping 4 from a view that skips 3 gives one view over the
                // delegate that skips 7. If the sum overflows int and turns negative, the new view
                // wraps this one with n instead.
                int newCount = count + n;
                return newCount < 0 ? new Collection2(this, n, 0) : new Collection2(delegate, newCount, 0);
            }
            default:
                // Dropping within a prefix: an n of count or more leaves an empty sequence.
                // Otherwise the result is the delegate range from n to count, e.g. count 5 and n 2
                // give the range 2 to 5.
                return n >= count ? EmptyElementSequence.INSTANCE : new RangeSequence(delegate, n, count);
        }
    }

    @Override
    public final ElementSequence take(int n) {
        Collection2 self = this;
        switch (mode) {
            case 0: {
                int newCount = count + n;
                // Taking after a skip gives the delegate range from count to count + n, so skip 3
                // then take 2 is the range 3 to 5. On overflow the take wraps this view instead.
                return newCount < 0 ? new Collection2(this, n, 1) : new RangeSequence(delegate, count, newCount);
            }
            default:
                // A take on a prefix keeps the smaller limit: count 5 and n 3 give a new prefix of
                // 3, while an n of 5 or more returns this view unchanged.
                return n < count ? new Collection2(delegate, n, 1) : self;
        }
    }

    @Override
    public final Iterator iterator() {
        switch (mode) {
            case 0:
                // The two MultiIterator2 constructors are told apart by the extra byte argument,
                // which is used for every mode other than 0.
                return new MultiIterator2(this);
            default:
                return new MultiIterator2(this, (byte) 0);
        }
    }
}
