/*
 * Returns one constant string by handing a fixed encoded literal to StringDecoder on each invoke.
 */
package io.bidmachine.analytics.internal.constants;

import io.bidmachine.analytics.internal.util.StringDecoder;

import unnamed.Lambda;
import unnamed.Supplier;

final class ConstantStringSupplier04 extends Lambda implements Supplier {
    public static final ConstantStringSupplier04 INSTANCE = new ConstantStringSupplier04();

    public ConstantStringSupplier04() {
        super(0);
    }

    @Override // unnamed.Supplier
    public final String invoke() {
        // Mirrors ConstantStringSupplier02's literal; the decoded value is rebuilt per call rather
        // than stored in a field.
        return StringDecoder.decode("cmVtb3ZlSW1wcmVzc2lvbkRhdGFMaXN0ZW5lcg==");
    }
}
