/*
 * Client-side proxy for a remote offline-utilities interface. Each method writes its arguments
 * into a parcel from obtainData and sends it with its own fixed transaction code through transact.
 * The order of arguments in each parcel must match the order in which the remote side reads them,
 * and remote failures surface as RemoteException.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.offline.buffering.zza;

public final class OfflineUtilsProxy extends BinderProxyBase implements OfflineUtilsService {
    public OfflineUtilsProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.offline.IOfflineUtils");
    }

    @Override
    public final void enqueueOfflineTask(RemoteObjectHandle handle, zza request) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, handle);
        ParcelHelper.writeTyped(data, request);
        // Transaction code 6 selects this call on the receiving side, so changing it would send
        // the data to a different remote method.
        transact(6, data);
    }

    @Override
    public final void handleIntent(Intent intent) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeTyped(data, intent);
        transact(1, data);
    }

    @Override
    public final void runOfflineBuffering(String[] strArr, int[] iArr, RemoteObjectHandle handle) throws RemoteException {
        Parcel data = obtainData();
        // The two arrays go before the handle, and the receiver reads them in that order.
        data.writeStringArray(strArr);
        data.writeIntArray(iArr);
        ParcelHelper.writeStrongInterface(data, handle);
        transact(5, data);
    }

    @Override
    public final void showOfflineDialog(RemoteObjectHandle handle) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, handle);
        transact(4, data);
    }

    @Override
    public final void flush() throws RemoteException {
        // This call carries no arguments, so the parcel is sent as obtained.
        transact(3, obtainData());
    }
}
