/*
 * Runnable that calls one static method of the target's class with target and payload, chosen by
 * mode: 0 calls a, 1 calls b, and any other value calls c.
 */
package unnamed;

import com.ysocorp.ysonetwork.webview.YNWebToAndroid;

public final class WebCallbackTask implements Runnable {

    // === Fields ===
    public final YNWebToAndroid target;
    public final String payload;
    public final int mode;

    // === Constructor ===
    public WebCallbackTask(YNWebToAndroid target, String payload, int mode) {
        this.target = target;
        this.payload = payload;
        this.mode = mode;
    }

    // === Runnable ===
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                YNWebToAndroid.a(target, payload);
                break;
            case 1:
                YNWebToAndroid.b(target, payload);
                break;
            default:
                YNWebToAndroid.c(target, payload);
                break;
        }
    }
}
