/*
 * Supplies the Context stored in a ContextModule, passing it through Checks.checkNotNull before
 * returning; get and getContext return the same value, get serving callers typed against
 * InstanceProvider.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider implements InstanceProvider {

    public final ContextModule contextSource;

    public ContextProvider(ContextModule contextSource) {
        this.contextSource = contextSource;
    }

    public final Context getContext() {
        Context context = contextSource.context;
        Checks.checkNotNull(context);
        return context;
    }

    @Override
    public final Object get() {
        Context context = this.contextSource.context;
        Checks.checkNotNull(context);
        return context;
    }
}
