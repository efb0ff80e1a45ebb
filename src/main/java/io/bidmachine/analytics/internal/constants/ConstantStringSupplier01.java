/*
 * Supplies one constant string, decoded through StringDecoder from an embedded literal each time
 * invoke runs.
 */
package io.bidmachine.analytics.internal.constants;

import io.bidmachine.analytics.internal.util.StringDecoder;

import unnamed.Lambda;
import unnamed.Supplier;

final class ConstantStringSupplier01 extends Lambda implements Supplier {
    public static final ConstantStringSupplier01 INSTANCE = new ConstantStringSupplier01();

    public ConstantStringSupplier01() {
        super(0);
    }

    @Override // unnamed.Supplier
    public final String invoke() {
        // Nothing is cached, so every call decodes again; ConstantStringSupplier03 holds the
        // identical literal.
        return StringDecoder.decode("YWRkSW1wcmVzc2lvbkRhdGFMaXN0ZW5lcg==");
    }
}
