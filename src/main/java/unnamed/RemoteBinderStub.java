/*
 * Base for Binder objects that answer remote calls by passing incoming transactions to a
 * subclass's dispatchTransaction. The constructor attaches this object under the given descriptor.
 * In modes 0 and 1, onTransact either lets Binder handle codes above the user range or checks the
 * interface token before dispatching. Any other mode leaves every code to Binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteBinderStub extends Binder implements IInterface {
    public final int mode;

    public RemoteBinderStub(String descriptor, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                // attachInterface makes queryLocalInterface return this object for a matching
                // descriptor. Both branches do the same thing.
                attachInterface(this, descriptor);
                break;
            default:
                attachInterface(this, descriptor);
                break;
        }
    }

    /**
     * Receives only the code and the data parcel, not reply or flags. Returning false reports the
     * code as not handled.
     */
    public abstract boolean dispatchTransaction(int code, Parcel data);

    @Override
    public IBinder asBinder() {
        switch (mode) {
            default:
                return this;
        }
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean shouldDispatch;
        switch (mode) {
            case 0:
                // Codes above the user range are offered to Binder first.
                if (code > 16777215) {
                    // If Binder's own handling returns false, the code still falls through to
                    // dispatchTransaction.
                    shouldDispatch = super.onTransact(code, data, reply, flags);
                } else {
                    // enforceInterface reads the token the caller wrote and throws
                    // SecurityException if it does not match this descriptor, so a mismatched call
                    // never reaches dispatchTransaction.
                    data.enforceInterface(getInterfaceDescriptor());
                    shouldDispatch = false;
                }
                if (!shouldDispatch) {
                    shouldDispatch = dispatchTransaction(code, data);
                }
                return shouldDispatch;
            case 1:
                if (code > 16777215) {
                    shouldDispatch = super.onTransact(code, data, reply, flags);
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                    shouldDispatch = false;
                }
                if (!shouldDispatch) {
                    shouldDispatch = dispatchTransaction(code, data);
                }
                return shouldDispatch;
            default:
                // In any mode other than 0 or 1, no code ever reaches dispatchTransaction.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
