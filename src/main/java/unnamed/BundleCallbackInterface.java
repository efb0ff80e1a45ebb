/*
 * Binder interface type that declares no methods beyond IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface BundleCallbackInterface extends IInterface {}
