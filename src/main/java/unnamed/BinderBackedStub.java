/*
 * Ties ServiceInterface to a binder-backed proxy; all behavior comes from BaseBinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class BinderBackedStub extends BaseBinderProxy implements ServiceInterface {
    /**
     * Passes the binder, string and int straight to the superclass.
     */
    public BinderBackedStub(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
