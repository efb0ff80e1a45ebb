package unnamed;

import java.util.HashMap;

/**
 * Bundle of a fixed number of values, read out as a map from index to value.
 */
public abstract class ValueBundle {
    public final int size;

    protected ValueBundle(int size) {
        this.size = size;
    }

    /**
     * A HashMap keyed by index, so its iteration order is not guaranteed.
     */
    public abstract HashMap toMap();
}
