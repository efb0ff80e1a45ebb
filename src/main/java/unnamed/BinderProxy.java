/*
 * Concrete binder proxy that passes its IBinder and string straight to BaseBinderProxy and adds
 * BinderInterface.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy extends BaseBinderProxy implements BinderInterface {

    public BinderProxy(final IBinder iBinder, final String s) {
        super(iBinder, s);
    }
}
