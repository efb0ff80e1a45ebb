/*
 * Turns four static overloads on the target class into one single-argument function; the index
 * fixed at construction picks the overload and the cast applied to the argument.
 */
package unnamed;

public final class ArgDispatcher implements ArgFunction {
  public final int index;
  public final yads.nw2 target;
  public ArgDispatcher(yads.nw2 initTarget, int method) {
    this.index = method;
    this.target = initTarget;
  }

  // Each index casts the argument to the type its overload expects.
  @Override
  public final Object invoke(final Object arg) {
    switch (index) {
      case 0:
        return yads.nw2.a(target, (yads.pp) arg);
      case 1:
        return yads.nw2.a(target, (yads.pf1) arg);
      case 2:
        return yads.nw2.a(target, (yads.r9) arg);
      default:
        // Any index other than 0 to 2 lands here, so the argument must then be this last type or
        // the cast throws ClassCastException.
        return yads.nw2.a(target, (yads.mo2) arg);
    }
  }
}
