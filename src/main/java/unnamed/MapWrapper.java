package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * A view of a part (submap) of a BackingMultimap's map of groups.
 */
public class MapWrapper extends AbstractMap {
    public final Map submap;

    public MapWrapper(BackingMultimap parent, Map submap) {
        this.submap = submap;
    }

    @Override
    public Set entrySet() {
        // Entries come straight from the submap, so a setValue on them changes the groups.
        return submap.entrySet();
    }
}
