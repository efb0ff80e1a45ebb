/*
 * Stand-in for a class of the Yandex Mobile Ads SDK (package yads), which is not served: the getters
 * that ThunkDispatcher calls. The ad service is not rebuilt, so each call gives no value (null).
 */
package yads;

public class ev0 {
    public static Object a(ev0 owner) {
        return null;
    }

    public static Object b(ev0 owner) {
        return null;
    }

    public static Object c(ev0 owner) {
        return null;
    }

    public static Object d(ev0 owner) {
        return null;
    }

    public static Object e(ev0 owner) {
        return null;
    }

    public static Object f(ev0 owner) {
        return null;
    }

    public static Object g(ev0 owner) {
        return null;
    }

    public static Object h(ev0 owner) {
        return null;
    }
}
