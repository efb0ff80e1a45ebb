// Stand-in for an executor class of the Vungle ad SDK's internals (an ad network's SDK, not
// served): only the members that unnamed.ExecutorTask calls; they do nothing.
package com.vungle.ads.internal.executor;

public class j {
    public static void a(j executor) {
    }

    public static void b(j executor) {
    }

    public static void c(j executor) {
    }
}
