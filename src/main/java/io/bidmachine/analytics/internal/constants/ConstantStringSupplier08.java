/*
 * Supplies one constant string, decoded from its embedded literal by StringDecoder on every call.
 */
package io.bidmachine.analytics.internal.constants;

import io.bidmachine.analytics.internal.util.StringDecoder;

import unnamed.Lambda;
import unnamed.Supplier;

final class ConstantStringSupplier08 extends Lambda implements Supplier {
    public static final ConstantStringSupplier08 INSTANCE = new ConstantStringSupplier08();

    public ConstantStringSupplier08() {
        super(0);
    }

    @Override // unnamed.Supplier
    public final String invoke() {
        // Decoded afresh on each call; the class keeps no copy of the result.
        return StringDecoder.decode("QklE");
    }
}
