/*
 * Binder stub that handles only transaction code 1. It takes a Bundle out of the incoming parcel,
 * runs enforceNoDataAvail on the parcel, and passes the Bundle to the subclass through
 * onBundleReceived.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class AbstractBundleStub extends ki4 {
    public AbstractBundleStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Any other code returns false without reading the parcel.
        if (code != 1) {
            return false;
        }
        Parcelable.Creator creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) bj4.a(data);
        enforceNoDataAvail(data);
        onBundleReceived(bundle);
        return true;
    }

    public abstract void onBundleReceived(Bundle bundle);
}
