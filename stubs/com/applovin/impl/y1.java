// Stand-in for an internal class of the AppLovin ad SDK (an ad network's SDK, not served):
// only the members that unnamed.DeferredCall calls; they do nothing.
package com.applovin.impl;

public class y1 {
    public static void c(y1 y1, String value) {
    }

    public static void m(y1 y1, String value) {
    }
}
