/*
 * Global synchronized map with weak keys, so an entry disappears once its key is no longer
 * reachable elsewhere.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class MapRegistry {

    public static final Map cache =
            Collections.synchronizedMap(new WeakHashMap<>());
}
