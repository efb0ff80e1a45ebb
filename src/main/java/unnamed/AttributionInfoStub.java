/*
 * Connects a Binder to the attribution-info interface in both directions. asInterface turns an
 * incoming IBinder into a usable AttributionInfo, and dispatchTransaction answers calls on the
 * serving side. The replies read their values from the AttributionInfoImpl subclass.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AttributionInfoStub extends GmsMessageBase implements AttributionInfo {

    public AttributionInfoStub(String descriptor) {
        super(descriptor);
    }

    /**
     * Returns null for a null binder, and returns the object itself when queryLocalInterface finds
     * a same-process AttributionInfo. Otherwise it returns a proxy that forwards calls over the
     * binder.
     */
    public static AttributionInfo asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
        if (queryLocalInterface instanceof AttributionInfo) {
            return (AttributionInfo) queryLocalInterface;
        }
        return new AttributionInfoProxy(iBinder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Code 2 replies with the text and code 3 with the item list, each after writeNoException;
        // any other code returns false, meaning the transaction was not handled.
        switch (code) {
            case 2:
                reply.writeNoException();
                reply.writeString(((AttributionInfoImpl) this).text);
                return true;
            case 3:
                AttributionInfoImpl info = (AttributionInfoImpl) this;
                reply.writeNoException();
                reply.writeList(info.items);
                return true;
            default:
                return false;
        }
    }
}
