/*
 * Retries an Unsafe compare-and-swap on a field until it succeeds, returning false once the field
 * no longer holds the expected value.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeUtil {
  public static boolean compareAndSetField(
      Unsafe unsafe, FutureState object, long offset, Object expect, Object update) {
    while (!unsafe.compareAndSwapObject(object, offset, expect, update)) {
      if (unsafe.getObject(object, offset) != expect) {
        return false;
      }
    }
    return true;
  }

}
