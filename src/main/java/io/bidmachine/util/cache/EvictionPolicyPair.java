package io.bidmachine.util.cache;

/**
 * Pair of eviction policies.
 *
 * @property firstPolicy  The first eviction policy.
 * @property secondPolicy The second eviction policy.
 */
public final class EvictionPolicyPair {

    /**
     * Both policies are stored as given; nothing here checks for null or requires them to differ.
     */
    public final EvictionPolicy firstPolicy;
    public final EvictionPolicy secondPolicy;

    /**
     * Creates a new [EvictionPolicyPair].
     *
     * @param firstPolicy  The first eviction policy.
     * @param secondPolicy The second eviction policy.
     */
    public EvictionPolicyPair(EvictionPolicy firstPolicy, EvictionPolicy secondPolicy) {
        this.firstPolicy = firstPolicy;
        this.secondPolicy = secondPolicy;
    }
}
