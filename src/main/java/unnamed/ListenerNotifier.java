/*
 * Forwards ad lifecycle events to the listener set held by the base group, using fixed callbacks
 * for ready and closed.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcdf;

import java.util.Set;

public final class ListenerNotifier extends ListenerGroup implements AdLifecycleListener {
  public ListenerNotifier(Set listeners) {
    super(listeners);
  }
  @Override
  public final synchronized void notifyReady() {
    notifyListeners(ReadyCallbacks.READY);
  }
  @Override
  public final void notifyError(zzcdf adError) {
    notifyListeners(new IndexedCallback(adError, 26));
  }
  @Override
  public final void notifyClosed() {
    notifyListeners(ClosedCallbacks.CLOSED);
  }
}
