/*
 * Supplies one constant string by passing a fixed literal to StringDecoder each time invoke runs.
 */
package io.bidmachine.analytics.internal.constants;

import io.bidmachine.analytics.internal.util.StringDecoder;

import unnamed.Lambda;
import unnamed.Supplier;

final class ConstantStringSupplier09 extends Lambda implements Supplier {
    /**
     * The only field; callers can share it because invoke reads no instance state.
     */
    public static final ConstantStringSupplier09 INSTANCE = new ConstantStringSupplier09();

    public ConstantStringSupplier09() {
        super(0);
    }

    @Override // unnamed.Supplier
    public final String invoke() {
        return StringDecoder.decode("Q1BN");
    }
}
