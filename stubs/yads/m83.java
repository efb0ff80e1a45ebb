/*
 * Stand-in for a class of the Yandex Mobile Ads SDK (package yads), which is not served: the getters
 * that MethodInvoker and ProviderSupplier2 call. The ad service is not rebuilt, so each call gives
 * no value (null).
 */
package yads;

public class m83 {
    public static Object A(m83 owner) {
        return null;
    }

    public static Object A2(m83 owner) {
        return null;
    }

    public static Object B(m83 owner) {
        return null;
    }

    public static Object B2(m83 owner) {
        return null;
    }

    public static Object C(m83 owner) {
        return null;
    }

    public static Object C2(m83 owner) {
        return null;
    }

    public static Object D(m83 owner) {
        return null;
    }

    public static Object E(m83 owner) {
        return null;
    }

    public static Object F(m83 owner) {
        return null;
    }

    public static Object G(m83 owner) {
        return null;
    }

    public static Object H(m83 owner) {
        return null;
    }

    public static Object I(m83 owner) {
        return null;
    }

    public static Object J(m83 owner) {
        return null;
    }

    public static Object K(m83 owner) {
        return null;
    }

    public static Object L(m83 owner) {
        return null;
    }

    public static Object M(m83 owner) {
        return null;
    }

    public static Object N(m83 owner) {
        return null;
    }

    public static Object O(m83 owner) {
        return null;
    }

    public static Object P(m83 owner) {
        return null;
    }

    public static Object Q(m83 owner) {
        return null;
    }

    public static Object R(m83 owner) {
        return null;
    }

    public static Object S(m83 owner) {
        return null;
    }

    public static Object T(m83 owner) {
        return null;
    }

    public static Object T0(m83 owner) {
        return null;
    }

    public static Object Z1(m83 owner) {
        return null;
    }

    public static Object a(m83 owner) {
        return null;
    }

    public static Object b2(m83 owner) {
        return null;
    }

    public static Object c(m83 owner) {
        return null;
    }

    public static Object c1(m83 owner) {
        return null;
    }

    public static Object c2(m83 owner) {
        return null;
    }

    public static Object d(m83 owner) {
        return null;
    }

    public static Object d2(m83 owner) {
        return null;
    }

    public static Object e1(m83 owner) {
        return null;
    }

    public static Object f1(m83 owner) {
        return null;
    }

    public static Object g2(m83 owner) {
        return null;
    }

    public static Object h1(m83 owner) {
        return null;
    }

    public static Object i2(m83 owner) {
        return null;
    }

    public static Object k(m83 owner) {
        return null;
    }

    public static Object l2(m83 owner) {
        return null;
    }

    public static Object m2(m83 owner) {
        return null;
    }

    public static Object n2(m83 owner) {
        return null;
    }

    public static Object o2(m83 owner) {
        return null;
    }

    public static Object p2(m83 owner) {
        return null;
    }

    public static Object q(m83 owner) {
        return null;
    }

    public static Object q2(m83 owner) {
        return null;
    }

    public static Object r(m83 owner) {
        return null;
    }

    public static Object r2(m83 owner) {
        return null;
    }

    public static Object s2(m83 owner) {
        return null;
    }

    public static Object t2(m83 owner) {
        return null;
    }

    public static Object u2(m83 owner) {
        return null;
    }

    public static Object v(m83 owner) {
        return null;
    }

    public static Object v2(m83 owner) {
        return null;
    }

    public static Object w(m83 owner) {
        return null;
    }

    public static Object w2(m83 owner) {
        return null;
    }

    public static Object x(m83 owner) {
        return null;
    }

    public static Object x2(m83 owner) {
        return null;
    }

    public static Object y(m83 owner) {
        return null;
    }

    public static Object y2(m83 owner) {
        return null;
    }

    public static Object z(m83 owner) {
        return null;
    }

    public static Object z2(m83 owner) {
        return null;
    }
}
