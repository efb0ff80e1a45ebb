/*
 * Abstract Binder base that is also an IInterface and RemoteInterface, holding only a zero
 * constant.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class RemoteStubBinder extends Binder implements RemoteInterface, IInterface {
    public static final int DEFAULT_CODE = 0;

}
