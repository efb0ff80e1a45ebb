/*
 * Callback set for adding, updating and removing state events, plus active, muted and flush
 * controls.
 */
package unnamed;

public interface StateListener {
  void flushPending();
  void onEventUpdated(StateEvent update);
  void setActive(boolean active);
  void onEventRemoved(StateEvent removal);
  void setMuted(boolean muted);
  void onEventAdded(StateEvent event);
}
