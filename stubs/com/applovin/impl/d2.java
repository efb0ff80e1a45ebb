// Stand-in for an internal class of the AppLovin ad SDK (an ad network's SDK, not served):
// only the members that unnamed.IndexedRunnable calls; they do nothing.
package com.applovin.impl;

public class d2 {
    public static void C(d2 d2) {
    }

    public static void D(d2 d2) {
    }

    public static void E(d2 d2) {
    }

    public static void G(d2 d2) {
    }

    public static void H(d2 d2) {
    }

    public static void I(d2 d2) {
    }

    public static void J(d2 d2) {
    }
}
