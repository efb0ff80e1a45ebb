package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The remote service that ServiceProxy calls (transaction codes 2 and 3).
 */
public interface RemoteService extends IInterface {
    /**
     * Both calls cross to another process and throw RemoteException if that call fails.
     */
    void requestReset() throws RemoteException;

    void setName(String name) throws RemoteException;
}
