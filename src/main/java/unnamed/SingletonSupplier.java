/*
 * Supplier that builds one GbraidFlags at construction and wraps it in a dt2. get returns dt2's c
 * field cast to GbraidFlags, and INSTANCE shares one supplier.
 */
package unnamed;

public final class SingletonSupplier implements at2 {
    public static final SingletonSupplier INSTANCE = new SingletonSupplier();
    public final dt2 lazyValue;

    public SingletonSupplier() {
        GbraidFlags flags = new GbraidFlags();
        lazyValue = new dt2(flags);
    }

    @Override // unnamed.at2
    public final Object get() {
        return (GbraidFlags) this.lazyValue.c;
    }
}
