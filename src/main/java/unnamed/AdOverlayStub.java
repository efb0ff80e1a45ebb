/*
 * Receives overlay calls on the service side of a Binder interface and turns each transaction code
 * into a call on the abstract overlay methods that subclasses implement. asInterface is the
 * client-side entry point: it returns a local implementation when the binder belongs to this
 * process, and otherwise a proxy. dispatchTransaction reads each call's arguments from the
 * incoming parcel in the order the caller wrote them. It then invokes the matching method and
 * writes a no-exception header, plus any result, into the reply.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdOverlayStub extends BinderStubBase implements AdOverlayService {
    public AdOverlayStub() {
        super("com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
    }

    /**
     * A null binder gives null. The descriptor lookup finds an object only when a local
     * implementation was attached under this same interface string; otherwise calls go through a
     * new proxy.
     */
    public static AdOverlayService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
        return iInterfaceQueryLocalInterface instanceof AdOverlayService ? (AdOverlayService) iInterfaceQueryLocalInterface : new AdOverlayProxy(iBinder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Codes 1 to 15 are handled and return true, and any other code returns false.
        switch (code) {
            case 1: {
                // For every code that takes arguments, the reads must follow the order in which
                // the sender wrote them, or later values are taken from the wrong positions in the
                // parcel.
                Bundle savedState = (Bundle) ParcelHelper.readTyped(parcel, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                onCreate(savedState);
                reply.writeNoException();
                return true;
            }
            case 2:
                onRestart();
                reply.writeNoException();
                return true;
            case 3:
                onStart();
                reply.writeNoException();
                return true;
            case 4:
                onResume();
                reply.writeNoException();
                return true;
            case 5:
                onPause();
                reply.writeNoException();
                return true;
            case 6:
                Bundle bundle = (Bundle) ParcelHelper.readTyped(parcel, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                // The bundle read from the request is passed to the implementation. It is then
                // written back after the no-exception header, so the caller receives whatever the
                // implementation put into it.
                onSaveInstanceState(bundle);
                reply.writeNoException();
                ParcelHelper.writeTypedReturnValue(reply, bundle);
                return true;
            case 7:
                onStop();
                reply.writeNoException();
                return true;
            case 8:
                onDestroy();
                reply.writeNoException();
                return true;
            case 9:
                onUserLeaveHint();
                reply.writeNoException();
                return true;
            case 10:
                onBackPressed();
                reply.writeNoException();
                return true;
            case 11: {
                // The boolean travels as an int, 1 for true and 0 for false.
                int result = canClose() ? 1 : 0;
                reply.writeNoException();
                ClassLoader classLoader = ParcelHelper.classLoader;
                reply.writeInt(result);
                return true;
            }
            case 12: {
                // The reads come in this order: request code, result code, then the intent.
                int requestCode = parcel.readInt();
                int resultCode = parcel.readInt();
                Intent intent = (Intent) ParcelHelper.readTyped(parcel, Intent.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                onActivityResult(requestCode, resultCode, intent);
                reply.writeNoException();
                return true;
            }
            case 13:
                // The wrapped object is read but not used
                ObjectHandleStub.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                reply.writeNoException();
                return true;
            case 14:
                onAttachedToWindow();
                reply.writeNoException();
                return true;
            case 15:
                // The reads come in this order: request code, string array, then int array.
                int requestCode = parcel.readInt();
                String[] strArrCreateStringArray = parcel.createStringArray();
                int[] iArrCreateIntArray = parcel.createIntArray();
                ParcelHelper.enforceNoDataAvail(parcel);
                onRequestPermissionsResult(requestCode, strArrCreateStringArray, iArrCreateIntArray);
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
