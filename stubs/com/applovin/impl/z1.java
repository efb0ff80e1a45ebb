// Stand-in for an internal class of the AppLovin ad SDK (an ad network's SDK, not served):
// only the members that unnamed.CallbackRunnable2 calls; they do nothing.
package com.applovin.impl;

public class z1 {
    public static void C(z1 z1) {
    }

    public static void D(z1 z1) {
    }

    public static void E(z1 z1) {
    }

    public static void F(z1 z1) {
    }
}
