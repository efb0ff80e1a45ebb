/*
 * Wraps a remote IBinder and sends synchronous transactions through it. The caller hands over a
 * filled request parcel and gets back the reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy implements RemoteCallable, IInterface {

  public final IBinder remote;

  public RemoteServiceProxy(IBinder remote) {
    this.remote = remote;
  }

  @Override
  public final IBinder asBinder() {
    return remote;
  }

  /**
   * The request parcel is always recycled, so callers must not reuse it. On success, the caller
   * owns the returned reply and must recycle it.
   */
  public final Parcel transact(int code, Parcel parcel) throws RemoteException {
    Parcel aux = Parcel.obtain();
    try {
      remote.transact(code, parcel, aux, 0);
      // Rethrows any exception the remote side wrote into the reply.
      aux.readException();
      return aux;
    } catch (RuntimeException e) {
      aux.recycle();
      throw e;
    } finally {
      parcel.recycle();
    }
  }
}
