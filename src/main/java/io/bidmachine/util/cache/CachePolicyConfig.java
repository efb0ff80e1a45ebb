package io.bidmachine.util.cache;

/**
 * Configuration for cache eviction policies.
 *
 * @property timeWeight      Weight given to file time.
 * @property sizeWeight      Weight given to file size.
 * @property usageWeight     Weight given to file usage frequency.
 * @property fallbackPolicy  Optional custom eviction policy; may be null.
 * @property sizePolicy      Policy for managing cache based on total size.
 * @property frequencyPolicy Policy for managing cache based on file usage frequency.
 * @property agePolicy       Policy for managing cache based on file age.
 */
public final class CachePolicyConfig {

    /**
     * The three weights are stored unchecked, so negative values or ones not summing to 1 pass
     * through unchanged.
     */
    public final double timeWeight;
    public final double sizeWeight;
    public final double usageWeight;
    /**
     * Only this policy is documented as nullable; code reading the other three policies gets no
     * such allowance here.
     */
    public final EvictionPolicy fallbackPolicy;
    public final EvictionPolicy sizePolicy;
    public final EvictionPolicy frequencyPolicy;
    public final EvictionPolicy agePolicy;

    /**
     * Creates a new [CachePolicyConfig].
     *
     * @param timeWeight      Weight given to file time.
     * @param sizeWeight      Weight given to file size.
     * @param usageWeight     Weight given to file usage frequency.
     * @param fallbackPolicy  Optional custom [EvictionPolicy]; may be null.
     * @param sizePolicy      [EvictionPolicy] for managing cache based on total size.
     * @param frequencyPolicy [EvictionPolicy] for managing cache based on file usage frequency.
     * @param agePolicy       [EvictionPolicy] for managing cache based on file age.
     */
    public CachePolicyConfig(double timeWeight,
                             double sizeWeight,
                             double usageWeight,
                             EvictionPolicy fallbackPolicy,
                             EvictionPolicy sizePolicy,
                             EvictionPolicy frequencyPolicy,
                             EvictionPolicy agePolicy) {
        // Values are copied as given with no range or null validation, so any rule about weights
        // or required policies must be enforced by the caller.
        this.timeWeight = timeWeight;
        this.sizeWeight = sizeWeight;
        this.usageWeight = usageWeight;
        this.fallbackPolicy = fallbackPolicy;
        this.sizePolicy = sizePolicy;
        this.frequencyPolicy = frequencyPolicy;
        this.agePolicy = agePolicy;
    }
}
