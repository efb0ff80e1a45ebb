/*
 * Immutable pair that bundles a CacheConfig with a Timer2. Both references are fixed at
 * construction.
 */
package unnamed;

public final class ConfigPair {
    public final CacheConfig first;
    public final Timer2 second;

    public ConfigPair(CacheConfig cacheConfig, Timer2 timer2) {
        this.first = cacheConfig;
        this.second = timer2;
    }
}
