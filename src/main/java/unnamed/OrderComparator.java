/*
 * Compares Comparable values in natural order (order 0) or in reverse (any other order), with
 * shared instances for both directions.
 */
package unnamed;

import java.util.Comparator;

public final class OrderComparator implements Comparator {
    public static final OrderComparator NATURAL_ORDER = new OrderComparator(0);
    public static final OrderComparator REVERSE_ORDER = new OrderComparator(1);
    public final int order;

    public OrderComparator(int t) {
        order = t;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        switch (order) {
            case 0:
                Comparable comparable = (Comparable) obj1;
                Comparable comparable2 = (Comparable) obj2;
                // getClass() throws NullPointerException on a null argument, so nulls are never
                // compared.
                comparable.getClass();
                comparable2.getClass();
                return comparable.compareTo(comparable2);
            default:
                Comparable comparable3 = (Comparable) obj1;
                Comparable comparable4 = (Comparable) obj2;
                comparable3.getClass();
                comparable4.getClass();
                // The operands are swapped to reverse the order: compare(1, 2) returns a positive
                // result here.
                return comparable4.compareTo(comparable3);
        }
    }

    @Override
    public final Comparator reversed() {
        switch (order) {
            case 0: return REVERSE_ORDER;
            default: return NATURAL_ORDER;
        }
    }
}
