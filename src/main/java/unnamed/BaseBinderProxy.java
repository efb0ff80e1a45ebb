package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of binder proxies: holds the remote binder, its interface descriptor and a version. Parcels
 * start with the interface descriptor, and each transaction waits for the reply and rethrows the
 * remote exception.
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

    /**
     * Callers write their arguments after the token, then hand the parcel to sendTransaction,
     * which recycles it.
     */
    public final Parcel createParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(interfaceDescriptor);
        return parcel;
    }

    /**
     * Flags 0 makes the call wait for the reply. Both parcels are recycled even when the call
     * throws, so data must not be used afterwards.
     */
    public final void sendTransaction(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Rethrows an exception the remote side wrote into the reply.
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
