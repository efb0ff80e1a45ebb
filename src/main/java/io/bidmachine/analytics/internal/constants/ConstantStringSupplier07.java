/*
 * Produces one constant string on demand by decoding the literal in invoke with StringDecoder.
 */
package io.bidmachine.analytics.internal.constants;

import io.bidmachine.analytics.internal.util.StringDecoder;

import unnamed.Lambda;
import unnamed.Supplier;

final class ConstantStringSupplier07 extends Lambda implements Supplier {
    /**
     * The class has no other field and invoke reads no instance state, so this one object can be
     * reused by every caller.
     */
    public static final ConstantStringSupplier07 INSTANCE = new ConstantStringSupplier07();

    public ConstantStringSupplier07() {
        super(0);
    }

    @Override // unnamed.Supplier
    public final String invoke() {
        return StringDecoder.decode("TGlzdGVuZXI=");
    }
}
