/*
 * Provides a ProvidedInstance created in the constructor and held in an InstanceHolder. get
 * returns whatever that holder's value is, cast to ProvidedInstance.
 */
package unnamed;

public final class SingletonProvider implements ValueProvider {
    public final InstanceHolder provider;
    /**
     * The shared instance creates its one ProvidedInstance when the class is initialized.
     */
    public static final SingletonProvider INSTANCE = new SingletonProvider();

    public SingletonProvider() {
        ProvidedInstance instance = new ProvidedInstance();
        provider = new InstanceHolder(instance);
    }

    @Override
    public final Object get() {
        return (ProvidedInstance) provider.value;
    }
}
