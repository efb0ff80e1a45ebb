/*
 * Adds each new instance to a shared static set; equals isn't overridden, so every instance is
 * kept separately.
 */
package unnamed;

import java.util.HashSet;

public final class InstanceRegistry {
    public static final HashSet INSTANCES = new HashSet();

    public InstanceRegistry() {
        INSTANCES.add(this);
    }
}
