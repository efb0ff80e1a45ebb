/*
 * Pairs a remote IBinder with an interface descriptor and a version, passing all three straight to
 * BaseBinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class IpcBinderProxy extends BaseBinderProxy {
  public IpcBinderProxy(IBinder remote, String interfaceDescriptor, int version) {
    super(remote, interfaceDescriptor, version);
  }
}
