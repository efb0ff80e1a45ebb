package unnamed;

/**
 * Base of registries; EmptyRegistry extends it.
 */
public abstract class BaseRegistry {
}
