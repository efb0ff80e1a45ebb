package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base of binder proxies: holds the remote binder, its interface descriptor and a version.
 */
public abstract class BaseBinderProxy implements IInterface {
    public final IBinder remote;
    public final String interfaceDescriptor;
    public final int version;

    public BaseBinderProxy(IBinder remote, String interfaceDescriptor) {
        this(remote, interfaceDescriptor, 0);
    }

    public BaseBinderProxy(IBinder remote, String interfaceDescriptor, int version) {
        this.remote = remote;
        this.interfaceDescriptor = interfaceDescriptor;
        this.version = version;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
