/*
 * Returns data mapped from the context of the SDK instance stored in RepositoryFactory, or null
 * when no instance has been set.
 */
package io.bidmachine.rendering.ad.view;

import io.bidmachine.LocationSupplier;
import io.bidmachine.internal.ConfigMapper;
import io.bidmachine.rendering.RepositoryFactory;

import unnamed.LambdaBase;
import unnamed.Supplier;

public final class SdkInfoSupplier extends LambdaBase implements Supplier {

    public static final SdkInfoSupplier INSTANCE = new SdkInfoSupplier(0);

    public SdkInfoSupplier(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        // The volatile field is read once into a local, so the null check and the use see the same
        // value.
        LocationSupplier instance = RepositoryFactory.sdkInstance;
        if (instance != null) {
            return ConfigMapper.map(instance.context);
        }
        return null;
    }
}
