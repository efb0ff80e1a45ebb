/*
 * Marks a list as random-access and adds one method that returns an IndexedList for a given size.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedList extends List, RandomAccess {
    IndexedList trimTo(int newSize);
}
