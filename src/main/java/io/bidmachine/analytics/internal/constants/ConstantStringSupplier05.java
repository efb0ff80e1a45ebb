/*
 * Supplies one constant string, decoding a fixed literal with StringDecoder whenever invoke is
 * called.
 */
package io.bidmachine.analytics.internal.constants;

import io.bidmachine.analytics.internal.util.StringDecoder;

import unnamed.Lambda;
import unnamed.Supplier;

final class ConstantStringSupplier05 extends Lambda implements Supplier {
    /**
     * The constructor stays public, so this shared instance is a convenience, not the only one
     * that can exist.
     */
    public static final ConstantStringSupplier05 INSTANCE = new ConstantStringSupplier05();

    public ConstantStringSupplier05() {
        super(0);
    }

    @Override // unnamed.Supplier
    public final String invoke() {
        return StringDecoder.decode("b25JbXByZXNzaW9uU3VjY2Vzcw==");
    }
}
