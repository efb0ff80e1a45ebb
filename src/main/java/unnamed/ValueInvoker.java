/*
 * Wraps one of six static accessors on the target class as a no-argument Kotlin function, chosen
 * by the construction-time index.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueInvoker implements Function0 {
  public final int index;
  public final yads.mw2 target;
  // Each index selects one accessor on the target.
  @Override
  public final Object invoke() {
    // Indices 0 to 4 are explicit; any other value, including a negative one, calls a.
    switch (index) {
      case 0:
        return yads.mw2.e(target);
      case 1:
        return yads.mw2.d(target);
      case 2:
        return yads.mw2.f(target);
      case 3:
        return yads.mw2.b(target);
      case 4:
        return yads.mw2.c(target);
      default:
        return yads.mw2.a(target);
    }
  }
  public ValueInvoker(yads.mw2 initTarget, int method) {
    this.index = method;
    this.target = initTarget;
  }
}
