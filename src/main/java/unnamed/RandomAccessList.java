/*
 * A ListWrapper over the given list that adds the RandomAccess marker interface.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessList extends ListWrapper implements RandomAccess {
    public RandomAccessList(List list) {
        super(list);
    }
}
