/*
 * Binder proxy for RemoteServiceInterface; all its behavior comes from BaseBinderProxy, given the
 * binder, descriptor and version.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy3 extends BaseBinderProxy implements RemoteServiceInterface {

    public RemoteServiceProxy3(IBinder iBinder, String descriptor, int version) {
        super(iBinder, descriptor, version);
    }
}
