/*
 * Receives three kinds of streaming-response calls over Binder and forwards each to the listener
 * method a subclass implements. Each branch reads its typed arguments in the order the sender
 * wrote them, calls the method, and writes a no-exception reply.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.ads.internal.util.zzba;
import com.google.android.gms.internal.ads.zzcch;

public abstract class NonagonResponseStub extends BinderStubBase implements StreamingResponseListener {
    public NonagonResponseStub() {
        super("com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        if (code == 1) {
            ParcelFileDescriptor descriptor = (ParcelFileDescriptor) ParcelHelper.readTyped(parcel, ParcelFileDescriptor.CREATOR);
            ParcelHelper.enforceNoDataAvail(parcel);
            closeFile(descriptor);
            reply.writeNoException();
            return true;
        }
        if (code == 2) {
            zzba result = (zzba) ParcelHelper.readTyped(parcel, zzba.CREATOR);
            ParcelHelper.enforceNoDataAvail(parcel);
            onResult(result);
            reply.writeNoException();
            return true;
        }
        // Any code other than 1, 2 and 3 returns false and is left unhandled.
        if (code != 3) {
            return false;
        }
        // Code 3 reads the descriptor before the details object, and this order must match the
        // sender's.
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) ParcelHelper.readTyped(parcel, ParcelFileDescriptor.CREATOR);
        zzcch details = (zzcch) ParcelHelper.readTyped(parcel, zzcch.CREATOR);
        ParcelHelper.enforceNoDataAvail(parcel);
        saveFile(descriptor, details);
        reply.writeNoException();
        return true;
    }
}
