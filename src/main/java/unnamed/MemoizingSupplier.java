/*
 * Supplier that calls its delegate until one call succeeds, then returns the cached value forever.
 */
package unnamed;

import java.util.function.Supplier;

public final class MemoizingSupplier implements Supplier {
    public static final ConstantSupplier ABSENT = new ConstantSupplier(3);
    /**
     * Set to ABSENT once the value is cached; being volatile, a thread that reads ABSENT also sees
     * the value written before it.
     */
    public volatile Supplier delegate;
    public final Object lock = new Object();
    public Object value;

    public MemoizingSupplier(Supplier supplier) {
        // Throws NullPointerException at once for a null supplier.
        supplier.getClass();
        this.delegate = supplier;
    }

    @Override
    public final Object get() {
        Supplier supplier = this.delegate;
        ConstantSupplier constantSupplier = ABSENT;
        if (supplier != constantSupplier) {
            synchronized (this.lock) {
                // Checked again under the lock so two threads racing past the first check still
                // invoke the delegate only once; if the delegate throws, nothing changes and the
                // next call retries.
                if (this.delegate != constantSupplier) {
                    Object result = this.delegate.get();
                    this.value = result;
                    this.delegate = constantSupplier;
                    return result;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Suppliers.memoize(");
        Object current = this.delegate;
        if (current == ABSENT) {
            current = "<supplier that returned " + this.value + ">";
        }
        return builder.append(current).append(")").toString();
    }
}
