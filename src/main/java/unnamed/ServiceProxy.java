/*
 * Client-side binder proxy: each call builds a parcel, writes any argument and sends it as
 * transaction 2 for requestReset or 3 for setName.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy extends BaseBinderProxy implements RemoteService {
    @Override
    public final void requestReset() throws RemoteException {
        sendTransaction(2, createParcel());
    }

    @Override
    public final void setName(String name) throws RemoteException {
        Parcel parcel = createParcel();
        parcel.writeString(name);
        sendTransaction(3, parcel);
    }

    public ServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
