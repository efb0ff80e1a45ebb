/*
 * Walks the text of a `CharToken` once from start to end, with position as the only mutable state,
 * and wraps each produced string in a fresh `CharToken`.
 */
package unnamed;

import java.util.Iterator;

// Kind 0 yields the indices of the source text, any other kind yields its characters.
public final class CharSequenceIterator implements Iterator {

    public final CharToken source;
    public int position;
    public final int kind;

    public CharSequenceIterator(CharToken source, int kind) {
        this.kind = kind;
        this.source = source;
        this.position = 0;
    }

    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                // The length is read on every call rather than cached at construction.
                return this.position < this.source.value.length();
            default:
                return this.position < this.source.value.length();
        }
    }

    public final Object next() {
        CharToken charToken = null;
        switch (this.kind) {
            case 0:
                if (this.position < this.source.value.length()) {
                    // Post-increment emits the current index, then advances, so the text "ab"
                    // yields "0" then "1".
                    charToken = new CharToken(String.valueOf(this.position++));
                } else {
                    // Past the end, `IterationErrors.throwNoSuchElement` is called, and the null
                    // after it is returned only if that call returns.
                    IterationErrors.throwNoSuchElement();
                }
                return charToken;
            default:
                if (this.position < this.source.value.length()) {
                    // The text "ab" yields "a" then "b".
                    charToken = new CharToken(String.valueOf(this.source.value.charAt(this.position++)));
                } else {
                    IterationErrors.throwNoSuchElement();
                }
                return charToken;
        }
    }
}
