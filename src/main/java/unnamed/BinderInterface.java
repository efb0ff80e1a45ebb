package unnamed;

import android.os.IInterface;

/**
 * Interface of the remote service that BinderProxy proxies.
 */
public interface BinderInterface extends IInterface {
}
