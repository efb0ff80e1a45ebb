/*
 * Returns one constant string, decoded by StringDecoder from the literal in invoke on each call.
 */
package io.bidmachine.analytics.internal.constants;

import io.bidmachine.analytics.internal.util.StringDecoder;

import unnamed.Lambda;
import unnamed.Supplier;

final class ConstantStringSupplier10 extends Lambda implements Supplier {
    public static final ConstantStringSupplier10 INSTANCE = new ConstantStringSupplier10();

    public ConstantStringSupplier10() {
        super(0);
    }

    @Override // unnamed.Supplier
    public final String invoke() {
        // The decoder's output is returned as is, with no caching or null check in this class.
        return StringDecoder.decode("UkFURQ==");
    }
}
