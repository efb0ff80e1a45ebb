/*
 * Holds a linked list's first node, last node and size. obtain reuses an entry from a pool of up
 * to 20 or creates a new one, and it does not reset the fields of a reused entry.
 */
package unnamed;

import androidx.core.util.Pools;

public final class PoolEntry {
    public static final Pools.SimplePool pool = new Pools.SimplePool(20);
    /**
     * 通过对象池的方式来节省过多的对象申请和销毁
     */
    public static PoolEntry obtain() {
        PoolEntry obj = (PoolEntry) pool.acquire();
        if (obj == null) {
            obj = new PoolEntry();
        }
        return obj;
    }

    public LinkedNode first = null;
    public LinkedNode last = null;

    public int size = 0;
}
