/*
 * Stand-in for a class of the Yandex Mobile Ads SDK (package yads), which is not served: the getters that ValueInvoker calls.
 * The ad service is not rebuilt, so each call gives no value (null).
 */
package yads;

public class mw2 {
    public static Object a(mw2 owner) {
        return null;
    }

    public static Object b(mw2 owner) {
        return null;
    }

    public static Object c(mw2 owner) {
        return null;
    }

    public static Object d(mw2 owner) {
        return null;
    }

    public static Object e(mw2 owner) {
        return null;
    }

    public static Object f(mw2 owner) {
        return null;
    }
}
