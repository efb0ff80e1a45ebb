package unnamed;

import android.os.IInterface;

/**
 * Interface of the remote service that BinderBackedStub proxies.
 */
public interface ServiceInterface extends IInterface {
}
