/*
 * Splits a character sequence into an iterator of pieces, given a TextSplitter.
 */
package unnamed;

import java.util.Iterator;

public interface CharSplitter {
    public Iterator split(TextSplitter parser, CharSequence input);
}
