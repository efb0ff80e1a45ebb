/*
 * Adapts an OpenMeasurementDelegate to NativeCustomFormatAd.DisplayOpenMeasurement, forwarding
 * each call across the remote interface. Every RemoteException is logged through zzo.zzg with an
 * empty message and swallowed, so the constructor never throws and start() returns false when the
 * call fails.
 */
package unnamed;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

public final class NativeMeasurementWrapper implements NativeCustomFormatAd.DisplayOpenMeasurement {

    public final OpenMeasurementDelegate measurement;

    public NativeMeasurementWrapper(OpenMeasurementDelegate measurement) {
        this.measurement = measurement;
        try {
            measurement.zzr();
        } catch (RemoteException remoteException) {
            zzo.zzg("", remoteException);
        }
    }

    @Override
    public final void setView(View view) {
        try {
            // The view is wrapped in a RemoteObjectWrapper before it is handed across the remote
            // interface.
            this.measurement.setTrackedView(new RemoteObjectWrapper(view));
        } catch (RemoteException e) {
            zzo.zzg("", e);
        }
    }

    @Override
    public final boolean start() {
        try {
            return this.measurement.zzp();
        } catch (RemoteException e) {
            zzo.zzg("", e);
            return false;
        }
    }

}
