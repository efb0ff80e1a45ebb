/*
 * Stand-in for a class of the Yandex Mobile Ads SDK (package yads), which is not served: the getters that MethodInvoker calls.
 * The ad service is not rebuilt, so each call gives no value (null).
 */
package yads;

public class m83 {
    public static Object A2(m83 owner) {
        return null;
    }

    public static Object B2(m83 owner) {
        return null;
    }

    public static Object C2(m83 owner) {
        return null;
    }

    public static Object T0(m83 owner) {
        return null;
    }

    public static Object Z1(m83 owner) {
        return null;
    }

    public static Object b2(m83 owner) {
        return null;
    }

    public static Object c1(m83 owner) {
        return null;
    }

    public static Object c2(m83 owner) {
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

    public static Object i2(m83 owner) {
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

    public static Object v2(m83 owner) {
        return null;
    }

    public static Object w2(m83 owner) {
        return null;
    }

    public static Object x2(m83 owner) {
        return null;
    }

    public static Object y2(m83 owner) {
        return null;
    }

    public static Object z2(m83 owner) {
        return null;
    }
}
