/*
 * Returns one constant string by running StringDecoder.decode over a fixed literal each time it is
 * invoked.
 */
package io.bidmachine.analytics.internal.constants;

import io.bidmachine.analytics.internal.util.StringDecoder;

import unnamed.Lambda;
import unnamed.Supplier;

final class ConstantStringSupplier03 extends Lambda implements Supplier {
    /**
     * Holds no state, so this single shared instance can serve all callers; the literal matches
     * ConstantStringSupplier01's.
     */
    public static final ConstantStringSupplier03 INSTANCE = new ConstantStringSupplier03();

    public ConstantStringSupplier03() {
        super(0);
    }

    @Override // unnamed.Supplier
    public final String invoke() {
        return StringDecoder.decode("YWRkSW1wcmVzc2lvbkRhdGFMaXN0ZW5lcg==");
    }
}
