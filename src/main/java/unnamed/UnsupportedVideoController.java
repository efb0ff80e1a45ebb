/*
 * Video controller in which every playback and query method throws RemoteException, while a single
 * controller reference can still be stored and read. zzl and zzo share one lock, and the field is
 * also volatile, so a value stored by one thread is visible to another.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzdz;
import com.google.android.gms.ads.internal.client.zzed;

public final class UnsupportedVideoController extends zzdz {
    /**
     * Only zzl writes this and only zzo reads it here. It stays null until zzl is first called.
     */
    public volatile zzed videoController;
    public final Object lock = new Object();

    @Override
    public final void zze() throws RemoteException {
        // Every other operation fails in this same way, so callers must handle RemoteException
        // rather than expect a value.
        throw new RemoteException();
    }

    @Override
    public final void zzf() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void zzg(boolean z) throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean zzh() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final int zzi() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float zzj() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float zzk() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void zzl(zzed controller) {
        // The write happens under the same lock that zzo reads under.
        synchronized (this.lock) {
            this.videoController = controller;
        }
    }

    @Override
    public final float zzm() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean zzn() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final zzed zzo() {
        // Returns whatever zzl last stored, or null if it was never called.
        zzed controller;
        synchronized (this.lock) {
            controller = this.videoController;
        }
        return controller;
    }

    @Override
    public final boolean zzp() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void zzq() throws RemoteException {
        throw new RemoteException();
    }
}
