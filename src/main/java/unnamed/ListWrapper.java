/*
 * Reads go to the held list on every call, so its later changes show through, while AbstractList's
 * own add, set and remove throw.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * A read-only view of a list.
 */
public class ListWrapper extends AbstractList {
    public final List list;

    public ListWrapper(List list) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}
