/*
 * Callback that receives one result object and may fail with RemoteException.
 */
package unnamed;

import android.os.RemoteException;

public interface ResultCallback {
    void onResult(Object result) throws RemoteException;
}
