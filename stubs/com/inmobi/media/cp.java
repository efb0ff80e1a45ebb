// Stand-in for an internal class of the InMobi ad SDK (an ad network's SDK, not served):
// only the members that unnamed.CallbackRunnable calls; they do nothing.
package com.inmobi.media;

public class cp {
    public static void a(cp cp) {
    }

    public static void b(cp cp) {
    }

    public static void c(cp cp) {
    }
}
