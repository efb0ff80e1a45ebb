// Stand-in for the analytics client of the Vungle ad SDK's internals (an ad network's SDK, not
// served): only the member that unnamed.ExecutorTask calls; it does nothing.
package com.vungle.ads.internal;

import com.vungle.ads.internal.executor.j;

public class AnalyticsClient {
    public static void a(j executor) {
    }
}
