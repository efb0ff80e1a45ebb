/*
 * When the class loads, runs RegistryBuilder.build on a one-element set holding
 * BaseTypes.defaultType and copies the two resulting maps into new HashMaps.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;

public abstract class TypeRegistry {
    public static final int FLAG = 0;

    static {
        MapPair registries = RegistryBuilder.build(Collections.singleton(BaseTypes.defaultType));
        HashMap map = new HashMap<>();
        HashMap map1 = new HashMap<>();
        map.putAll((HashMap) registries.first);
        map1.putAll((HashMap) registries.second);
    }
}
