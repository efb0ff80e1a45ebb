/*
 * Singleton supplier that builds one DefaultValue at construction, keeps it in a LazyHolder and
 * returns that same object from every get call.
 */
package unnamed;

public final class DefaultValueSupplier implements Supplier2 {
    public static final DefaultValueSupplier INSTANCE = new DefaultValueSupplier();
    public final LazyHolder lazyValue;

    public DefaultValueSupplier() {
        DefaultValue value = new DefaultValue();
        this.lazyValue = new LazyHolder(value);
    }

    @Override
    public final Object get() {
        return (DefaultValue) this.lazyValue.value;
    }
}
