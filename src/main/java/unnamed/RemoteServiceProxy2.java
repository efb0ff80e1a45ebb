/*
 * Sends binder transaction 1 carrying a view wrapper, a name, options and a fixed integer, and
 * returns the binder read from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy2 extends BinderProxyBase {

    // The last argument is not sent; a fixed version number is written instead.
    public final IBinder transactForBinder(ViewWrapper wrapper, String name, RemoteOptions options, int version)
            throws RemoteException {
        Parcel parcel = this.obtainRequest();
        ParcelUtils.writeValue(parcel, wrapper);
        parcel.writeString(name);
        ParcelUtils.writeValue(parcel, options);
        parcel.writeInt(263305000);
        Parcel parcel2 = this.transactAndReply(1, parcel);
        IBinder binder = parcel2.readStrongBinder();
        // The reply parcel is recycled right after the binder is read from it.
        parcel2.recycle();
        return binder;
    }

    public RemoteServiceProxy2(IBinder binder, String address) {
        super(binder, address);
    }
}
