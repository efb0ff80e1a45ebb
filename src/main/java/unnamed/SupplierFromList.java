/*
 * A zero-argument function that returns the value computed by its list's first element, read as a
 * ValueSource. The kind code does not change the result. An empty list makes get(0) throw
 * IndexOutOfBoundsException.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SupplierFromList implements Function0 {
    public final int kind;
    public final List items;

    public SupplierFromList(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        List items = this.items;
        switch (kind) {
            case 0:
                return ((ValueSource) items.get(0)).compute();
            default:
                return ((ValueSource) items.get(0)).compute();
        }
    }
}
