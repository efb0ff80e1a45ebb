/*
 * A client-side binder proxy for the measurement event handler interface. onEvent marshals its
 * arguments into a parcel and sends transaction 1 without reading a reply. id sends an empty
 * transaction 2 and reads one int back.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class EventHandlerProxy extends BinderProxy implements EventHandler {
    public EventHandlerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy", 3);
    }

    @Override
    public final void onEvent(long j, Bundle bundle, String str, String str2) {
        Parcel parcel = obtainData();
        // The write order (two strings, then the bundle, then the long) must match the order the
        // receiving side reads in.
        parcel.writeString(str);
        parcel.writeString(str2);
        ParcelHelper.writeBundle(parcel, bundle);
        parcel.writeLong(j);
        transactVoid(1, parcel);
    }

    @Override
    public final int id() {
        Parcel reply = transact(2, obtainData());
        int i = reply.readInt();
        // The reply parcel is recycled only after its int has been read.
        reply.recycle();
        return i;
    }
}
