/*
 * Declares two argument-free callbacks, one for cancellation and one for completion.
 */
package unnamed;

public interface LifecycleCallbacks2 {

  void onCancel();

  void onComplete();
}
