/*
 * Adapts a two-argument call to a static a26.a overload on the held target. Variant 0 casts the
 * arguments to an im0 and an unboxed Boolean, and any other variant casts them to two Strings.
 */
package unnamed;

public final class Invoker implements PairFunction {
   public final int variant;
   public final yads.a26 target;

   public Invoker(yads.a26 target, int variant) {
      this.variant = variant;
      this.target = target;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      yads.a26 receiver;
      switch (this.variant) {
         case 0:
            yads.im0 item = (yads.im0)first;
            boolean flag = (Boolean)second;
            receiver = this.target;
            return yads.a26.a(receiver, item, flag);
         default:
            receiver = this.target;
            return yads.a26.a(receiver, (String)first, (String)second);
      }
   }
}
