/*
 * Binder interface, extending IInterface, with calls to save a file from a descriptor and a zzcch
 * request, deliver a zzba result, and close a descriptor.
 */
package unnamed;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.ads.internal.util.zzba;
import com.google.android.gms.internal.ads.zzcch;

public interface SafeFileService extends IInterface {

    void saveFile(ParcelFileDescriptor fileDescriptor, zzcch request);

    void onResult(zzba result);

    void closeFile(ParcelFileDescriptor fileDescriptor);
}
