/*
 * Binder stub that handles transaction code 1 by reading a Bundle from the incoming parcel and
 * passing it to onResult. Any other code returns false, so the transaction is reported as not
 * handled here.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class BundleCallbackStub extends BinderStub {
    public BundleCallbackStub(final String s) {
        super(s);
    }

    public abstract void onResult(final Bundle p0);

    @Override
    public final boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        final Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        final Bundle bundle = (Bundle) ParcelHelper.readParcelable(data);
        this.enforceNoDataAvail(data);
        this.onResult(bundle);
        // The reply header is written only after onResult returns.
        reply.writeNoException();
        return true;
    }
}
