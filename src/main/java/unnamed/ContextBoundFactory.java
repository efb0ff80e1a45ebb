/*
 * Builds a ContextBoundComponent from the default task executor and the Context taken from the
 * stored provider, always passing the fixed argument 7.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundFactory implements InstanceFactory {
    public final ValueProvider contextSupplier;

    public ContextBoundFactory(final ContextProvider contextSupplier) {
        this.contextSupplier = contextSupplier;
    }

    public final ContextBoundComponent create() {
        final TaskExecutor executor = TaskExecutors.DEFAULT;
        NullChecks.checkNotNull(executor);
        // The field is declared as ValueProvider, so it is cast back to ContextProvider here.
        final Context context = ((ContextProvider) this.contextSupplier).getContext();
        return new ContextBoundComponent(executor, context, 7);
    }
}
