/*
 * Supplies one constant string, decoded by StringDecoder from the literal below on every invoke
 * call.
 */
package io.bidmachine.analytics.internal.constants;

import io.bidmachine.analytics.internal.util.StringDecoder;

import unnamed.Lambda;
import unnamed.Supplier;

final class ConstantStringSupplier02 extends Lambda implements Supplier {
    public static final ConstantStringSupplier02 INSTANCE = new ConstantStringSupplier02();

    public ConstantStringSupplier02() {
        super(0);
    }

    @Override // unnamed.Supplier
    public final String invoke() {
        // The same encoded literal appears in ConstantStringSupplier04, so both suppliers pass
        // identical input to the decoder.
        return StringDecoder.decode("cmVtb3ZlSW1wcmVzc2lvbkRhdGFMaXN0ZW5lcg==");
    }
}
