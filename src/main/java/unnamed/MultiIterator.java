package unnamed;

import java.util.Iterator;

// Read-only iterator over a wrapped iterator; the constructor picks one of three modes.
public final class MultiIterator implements Iterator, qd1 {
    public final Iterator iterator;
    public final int type;
    public int remaining;

    // Pairs each element with its index
    public MultiIterator(Iterator iterator) {
        this.type = 1;
        this.iterator = iterator;
    }

    // Skips the first count elements of the source
    public MultiIterator(Collection2 collection) {
        this.type = 0;
        this.iterator = collection.source.iterator();
        this.remaining = collection.count;
    }

    // Yields at most count elements of the source
    public MultiIterator(Collection2 collection, byte b) {
        this.type = 2;
        this.remaining = collection.count;
        this.iterator = collection.source.iterator();
    }

    @Override
    public boolean hasNext() {
        switch (this.type) {
            case 0:
                // skip the leading elements first
                while (this.remaining > 0 && this.iterator.hasNext()) {
                    this.iterator.next();
                    this.remaining--;
                }
                return this.iterator.hasNext();
            case 1:
                return this.iterator.hasNext();
            default:
                // Stops at the limit even when the source has more elements.
                return this.remaining > 0 && this.iterator.hasNext();
        }
    }

    @Override
    public Object next() {
        switch (this.type) {
            case 0: {
                // skip the first 'remaining' elements
                while (this.remaining > 0 && this.iterator.hasNext()) {
                    this.iterator.next();
                    this.remaining--;
                }
                return this.iterator.next();
            }
            case 1: {
                // pair the element with its index
                int index = this.remaining;
                this.remaining = index + 1;
                if (index < 0) {
                    xx.O();
                    throw null;
                }
                Object value = this.iterator.next();
                return new p61(index, value);
            }
            default: {
                // yield only while elements remain in the limit
                int r = this.remaining;
                // Once the limit is used up, the source is not touched again.
                if (r != 0) {
                    this.remaining = r - 1;
                    return this.iterator.next();
                } else {
                    IterationErrors.noElement();
                    return null;
                }
            }
        }
    }

    @Override
    public void remove() {
        // Every mode rejects removal, so the wrapped source is never changed through this
        // iterator.
        switch (this.type) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
