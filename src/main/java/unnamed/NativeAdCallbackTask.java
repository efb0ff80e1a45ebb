/*
 * Wraps a native-ad listener callback as a Runnable so it can run later. The flag, listener and ad
 * are captured at construction, and mode picks which static helper receives them.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;

public final class NativeAdCallbackTask implements Runnable {
    public final int mode;
    public final boolean flag;
    public final MaxNativeAdListener listener;
    public final MaxAd ad;

    public NativeAdCallbackTask(boolean bool, MaxNativeAdListener l, MaxAd a, int t) {
        this.mode = t;
        this.flag = bool;
        this.listener = l;
        this.ad = a;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        MaxAd ad = this.ad;
        MaxNativeAdListener listener = this.listener;
        boolean flag = this.flag;
        // Mode 0 goes to x2.z and every other mode goes to x2.F, both with the same three
        // arguments.
        switch (mode) {
            case 0:
                com.applovin.impl.x2.z(flag, listener, ad);
                break;
            default:
                com.applovin.impl.x2.F(flag, listener, ad);
                break;
        }

    }
}
