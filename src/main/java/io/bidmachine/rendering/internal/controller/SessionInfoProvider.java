/*
 * Shared supplier that maps the config of the SDK instance stored in RepositoryFactory, or returns
 * null when no instance is set. Each call reads the current instance and maps it again.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.LocationSupplier;
import io.bidmachine.internal.ConfigMapper;
import io.bidmachine.rendering.RepositoryFactory;

import unnamed.BaseLambda;
import unnamed.Supplier;

public final class SessionInfoProvider extends BaseLambda implements Supplier {
    public static final SessionInfoProvider INSTANCE = new SessionInfoProvider(0);

    public SessionInfoProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        LocationSupplier sdkInstance = RepositoryFactory.sdkInstance;
        if (sdkInstance != null) {
            return ConfigMapper.map(sdkInstance.config);
        }
        return null;
    }
}
