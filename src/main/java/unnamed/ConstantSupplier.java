package unnamed;

import java.util.function.Supplier;

/**
 * A marker supplier (MemoizingSupplier.ABSENT) that is never asked for a value; id tells the
 * markers apart.
 */
public final class ConstantSupplier implements Supplier {
    public final int id;

    public ConstantSupplier(int id) {
        this.id = id;
    }

    @Override
    public Object get() {
        // Markers are compared by identity and never read, so any get() is an error.
        throw new IllegalStateException();
    }
}
