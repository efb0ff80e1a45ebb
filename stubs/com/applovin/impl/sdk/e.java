/*
 * Stand-in for a class of the AppLovin ad SDK (com.applovin.impl.sdk), which is not served: the
 * two tasks that TaskRunnable3 runs on it. The ad service itself is not rebuilt, so they do nothing.
 */
package com.applovin.impl.sdk;

public class e {
    public static void b(e owner) {
    }

    public static void c(e owner) {
    }
}
