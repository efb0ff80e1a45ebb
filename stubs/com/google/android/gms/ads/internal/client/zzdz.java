// Stand-in for an internal type of Google's mobile ads SDK (an ad service, not served): the video
// controller binder that unnamed.UnsupportedVideoController implements; its calls, as that class
// overrides them.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public abstract class zzdz {
    public abstract void zze() throws RemoteException;

    public abstract void zzf() throws RemoteException;

    public abstract void zzg(boolean z) throws RemoteException;

    public abstract boolean zzh() throws RemoteException;

    public abstract int zzi() throws RemoteException;

    public abstract float zzj() throws RemoteException;

    public abstract float zzk() throws RemoteException;

    public abstract void zzl(zzed controller);

    public abstract float zzm() throws RemoteException;

    public abstract boolean zzn() throws RemoteException;

    public abstract zzed zzo();

    public abstract boolean zzp() throws RemoteException;

    public abstract void zzq() throws RemoteException;
}
