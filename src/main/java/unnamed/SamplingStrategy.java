package unnamed;

/**
 * The strategy a mean-background sampler follows; its configs compare it by identity.
 */
public final class SamplingStrategy {
}
