/*
 * Holds the internal dependencies and two volatile slots, factory and instance, which the
 * constructor leaves null.
 */
package unnamed;

public final class LazyComponentHolder {

    public final InternalDependencies dependencies;
    public volatile ComponentFactory factory;

    public volatile ComponentInstance instance;

    public LazyComponentHolder(InternalDependencies internalDependencies) {
        this.dependencies = internalDependencies;
    }
}
