/*
 * Gives a single constant string, produced by StringDecoder.decode from the embedded literal at
 * each invoke.
 */
package io.bidmachine.analytics.internal.constants;

import io.bidmachine.analytics.internal.util.StringDecoder;

import unnamed.Lambda;
import unnamed.Supplier;

final class ConstantStringSupplier06 extends Lambda implements Supplier {
    public static final ConstantStringSupplier06 INSTANCE = new ConstantStringSupplier06();

    public ConstantStringSupplier06() {
        super(0);
    }

    @Override // unnamed.Supplier
    public final String invoke() {
        // No field keeps the result, so repeated calls repeat the decoding work.
        return StringDecoder.decode("dG9TdHJpbmc=");
    }
}
