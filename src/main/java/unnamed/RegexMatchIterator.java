/*
 * Lazily splits the input text into the ranges that lie between successive matches, yielding
 * IntRange values. A state field drives it: -1 means the next range is not yet computed, 1 means
 * nextRange holds it, and 0 means iteration is over. hasNext and next call findNext on demand, and
 * next resets the state so that each range is produced once.
 */
package unnamed;

import java.util.Iterator;

public final class RegexMatchIterator implements Iterator, CollectionMarker {
    public final RegexInput input;
    public int nextSearchIndex;
    public IntRange nextRange;
    public int position;
    public int state;
    public int stepCount;

    public RegexMatchIterator(RegexInput input) {
        this.input = input;
        this.state = -1;
        // Both cursors start at 0, clamped to the text length.
        this.nextSearchIndex = this.position = RangeUtils.coerceIn(0, 0, input.text.length());
    }

    public final void findNext() {
        RegexInput input = this.input;
        CharSequence charSequence = input.text;
        // A negative search index means the final tail range was already emitted, so iteration
        // ends.
        if (this.nextSearchIndex < 0) {
            this.state = 0;
            this.nextRange = null;
            return;
        }
        int limit = input.limit;
        // Once the piece limit is reached or the search index passes the end, the rest of the text
        // from position becomes the last range and searching stops. For example, with limit 2 the
        // second call returns the remainder. A limit of 0 or less disables the count.
        if (limit > 0 && ++this.stepCount >= limit || this.nextSearchIndex > charSequence.length()) {
            Object rangeConstant = IntRange.f;
            this.nextRange = new IntRange(this.position, charSequence.length() - 1, 1);
            this.nextSearchIndex = -1;
        } else {
            Pair2 match = (Pair2) input.findMatch.invoke(charSequence, this.nextSearchIndex);
            if (match == null) {
                Object rangeConstant = IntRange.f;
                this.nextRange = new IntRange(this.position, charSequence.length() - 1, 1);
                this.nextSearchIndex = -1;
            } else {
                int start = ((Number) match.first).intValue();
                int length = ((Number) match.second).intValue();
                // The range runs from the previous match's end to this match's start; for example,
                // a match at 1 with length 1 then moves position to 2.
                this.nextRange = RangeUtils.until(this.position, start);
                this.position = start + length;
                // An empty match advances one extra character to avoid looping in place
                this.nextSearchIndex = this.position + (length == 0 ? 1 : 0);
            }
        }
        this.state = 1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (this.state == -1) {
            findNext();
        }
        return this.state == 1;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.state == -1) {
            findNext();
        }
        if (this.state == 0) {
            IterationErrors.throwNoSuchElement();
            return null;
        }
        // Hand out the range and set state back to -1 so that the next call searches again.
        IntRange it = this.nextRange;
        this.nextRange = null;
        this.state = -1;
        return it;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
