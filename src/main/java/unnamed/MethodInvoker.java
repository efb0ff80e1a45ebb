/*
 * Wraps one of thirty static accessors on the target class as a no-argument Kotlin function; the
 * index fixed at construction selects it. Each call runs the accessor again, so no result is
 * cached here.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class MethodInvoker implements Function0 {
  public final int index;
  public final yads.m83 target;
  // Each index selects one accessor on the target.
  @Override
  public final Object invoke() {
    // Indices 0 to 28 map to distinct accessors. Any other value, including a negative one, falls
    // through to C2 instead of failing.
    switch (index) {
      case 0:
        // Example: an index of 4 calls c2, and invoke returns whatever c2 yields for the stored
        // target.
        return yads.m83.i2(target);
      case 1:
        return yads.m83.d2(target);
      case 2:
        return yads.m83.g2(target);
      case 3:
        return yads.m83.c1(target);
      case 4:
        return yads.m83.c2(target);
      case 5:
        return yads.m83.b2(target);
      case 6:
        return yads.m83.Z1(target);
      case 7:
        return yads.m83.l2(target);
      case 8:
        return yads.m83.m2(target);
      case 9:
        return yads.m83.n2(target);
      case 10:
        return yads.m83.o2(target);
      case 11:
        return yads.m83.q(target);
      case 12:
        return yads.m83.p2(target);
      case 13:
        return yads.m83.q2(target);
      case 14:
        return yads.m83.e1(target);
      case 15:
        return yads.m83.r2(target);
      case 16:
        return yads.m83.T0(target);
      case 17:
        return yads.m83.s2(target);
      case 18:
        return yads.m83.t2(target);
      case 19:
        return yads.m83.u2(target);
      case 20:
        return yads.m83.v2(target);
      case 21:
        return yads.m83.w2(target);
      case 22:
        return yads.m83.x2(target);
      case 23:
        return yads.m83.r(target);
      case 24:
        return yads.m83.y2(target);
      case 25:
        return yads.m83.f1(target);
      case 26:
        return yads.m83.z2(target);
      case 27:
        return yads.m83.A2(target);
      case 28:
        return yads.m83.B2(target);
      default:
        return yads.m83.C2(target);
    }
  }
  /**
   * The index is not range-checked here; it is only interpreted when invoke runs.
   */
  public MethodInvoker(yads.m83 initTarget, int method) {
    this.index = method;
    this.target = initTarget;
  }
}
