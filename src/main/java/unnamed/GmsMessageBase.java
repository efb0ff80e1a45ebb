package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Service side of a binder interface: a system transaction (above LAST_CALL_TRANSACTION) goes to
 * Binder first; the others go to dispatchTransaction, after the interface token is checked.
 */
public abstract class GmsMessageBase extends Binder implements IInterface {
    public GmsMessageBase(String descriptor) {
        // Registers this binder under the descriptor, so queryLocalInterface returns it
        // in-process.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // System codes skip the token check; one Binder does not handle still goes to
        // dispatchTransaction.
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Throws SecurityException when the caller's token does not match.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, data, reply, flags);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException;
}
