/*
 * An InstanceFactory whose get builds a new service on every call. The kind decides which provided
 * value is paired with the executor: kind 0 makes a pooled service and kind 1 a holder service.
 * Every other kind makes a context service with a fresh empty HashSet. The two-argument
 * constructor always picks kind 2.
 */
package unnamed;

import android.content.Context;

import java.util.HashSet;

public final class ServiceFactory implements InstanceFactory {
    public final int kind;
    public final InstanceProvider provider;
    public final ExecutorSource factory;

    public ServiceFactory(ExecutorSource factory, InstanceProvider provider, int kind) {
        this.kind = kind;
        this.factory = factory;
        this.provider = provider;
    }

    public ServiceFactory(ContextProvider provider, ExecutorSource factory) {
        this.kind = 2;
        // Kind 2 is not a named case, so it reaches the default branch.
        this.provider = provider;
        this.factory = factory;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        ExecutorSource factory = this.factory;
        InstanceProvider provider = this.provider;
        switch (kind) {
            case 0:
                {
                    TaskExecutor scheduler = factory.executor();
                    // In this branch the provider must be a PoolProvider, or the cast throws
                    // ClassCastException.
                    Pool pool = ((PoolProvider) provider).get();
                    return new PooledService(scheduler, pool);
                }
            case 1:
                {
                    TaskExecutor scheduler = factory.executor();
                    StateHolder holder = (StateHolder) provider.get();
                    return new HolderService(scheduler, holder);
                }
            default:
                {
                    // The context is fetched before the executor. Each call also creates its own
                    // HashSet, so no two services share one.
                    Context context = (Context) provider.get();
                    TaskExecutor scheduler = factory.executor();
                    return new ContextService(context, new HashSet(), scheduler);
                }
        }
    }
}
